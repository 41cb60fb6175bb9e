/*
 * Binds the four filter labels in the popup's layout to FilterPopupWindow's handlers. inject looks
 * up each view by id, failing if one is missing, and attaches a debouncing click listener that
 * calls onAll, onGround, onUnderground or onRoad on the target. reset does nothing, since no view
 * references are stored on the target.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class FilterPopupWindow$$ViewInjector<T extends FilterPopupWindow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string names the handler in the error raised when tvAll is absent.
    view = finder.findRequiredView(source, R.id.tvAll, "method 'onAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAll();
      }
    });
    view = finder.findRequiredView(source, R.id.tvGround, "method 'onGround'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onGround();
      }
    });
    view = finder.findRequiredView(source, R.id.tvUnderground, "method 'onUnderground'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUnderground();
      }
    });
    view = finder.findRequiredView(source, R.id.tvRoad, "method 'onRoad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onRoad();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
