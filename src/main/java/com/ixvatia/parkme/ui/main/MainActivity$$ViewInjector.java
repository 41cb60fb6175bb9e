/*
 * ButterKnife injector for MainActivity: inject looks up the drawer, the message panel and the
 * message text by id, failing if any is missing, and stores them in the activity's fields; it also
 * routes btnClearMsg clicks through a debouncing listener to hideMsgPanel, while reset clears the
 * three fields again.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

/**
 * Binds the views and the click listener of {@link MainActivity}.
 */
public class MainActivity$$ViewInjector<T extends  MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mDrawerLayout = finder.castView(finder.findRequiredView(source, R.id.drawerLayout, "field 'mDrawerLayout'"), R.id.drawerLayout, "field 'mDrawerLayout'");
    target.mLlMsgPanel = finder.castView(finder.findRequiredView(source, R.id.llMsgPanel, "field 'mLlMsgPanel'"), R.id.llMsgPanel, "field 'mLlMsgPanel'");
    target.mTvMsg = finder.castView(finder.findRequiredView(source, R.id.tvMsg, "field 'mTvMsg'"), R.id.tvMsg, "field 'mTvMsg'");
    ((View) finder.findRequiredView(source, R.id.btnClearMsg, "method 'hideMsgPanel'")).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.hideMsgPanel();
        }
      });
  }

  /**
   * The click listener set on btnClearMsg is left in place here.
   */
  @Override public void reset(T target) {
    target.mDrawerLayout = null;
    target.mLlMsgPanel = null;
    target.mTvMsg = null;
  }
}
