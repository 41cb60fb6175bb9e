/*
 * Binds the location button's click to the fragment's onMyLocationClick through a debouncing
 * listener, so that rapid repeated taps fire once; the button is required and finding it fails if
 * it is absent.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class ParkMapFragment$$ViewInjector<T extends ParkMapFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnMyLocation, "method 'onMyLocationClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onMyLocationClick();
      }
    });
  }

  /**
   * Nothing is unbound here: only a click listener was set, and no view field on the target needs
   * clearing.
   */
  @Override public void reset(T target) {
  }
}
