/*
 * Binds the settings screen's two rows to click handlers: inject looks up each required view by id
 * in source and sets a debouncing listener that calls the matching method on target. The handlers
 * therefore cannot be private, and reset has nothing to undo because no view fields are assigned.
 */
package com.ixvatia.parkme.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class SettingsActivity$$ViewInjector<T extends SettingsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvAboutUs, "method 'onAboutUsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAboutUsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvFeedback, "method 'onFeedbackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onFeedbackClicked();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
