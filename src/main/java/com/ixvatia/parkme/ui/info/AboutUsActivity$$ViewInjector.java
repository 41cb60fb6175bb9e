/*
 * Wires the two About screen rows to their click handlers; nothing is stored on the activity, so
 * reset has nothing to clear.
 */
package com.ixvatia.parkme.ui.info;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class AboutUsActivity$$ViewInjector<T extends AboutUsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvEula, "method 'onEulaClicked'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(
      View p0
    ) {
      target.onEulaClicked();
    } });
    view = finder.findRequiredView(source, R.id.tvContactUs, "method 'onContactUsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() { @Override public void doClick(
      View p0
    ) {
      target.onContactUsClicked();
    } });
  }

  @Override public void reset(T target) {
  }
}
