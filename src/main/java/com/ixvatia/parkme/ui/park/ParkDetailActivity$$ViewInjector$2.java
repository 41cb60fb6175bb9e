/*
 * Click listener for the title bar's left button: once the debouncing base class lets a click
 * through, doClick calls onHeadLeft, which finishes the activity passed in by inject.
 */
package com.ixvatia.parkme.ui.park;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParkDetailActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final ParkDetailActivity$$ViewInjector injector;
  final ParkDetailActivity target;

  ParkDetailActivity$$ViewInjector$2(ParkDetailActivity$$ViewInjector injector, ParkDetailActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onHeadLeft();
  }
}
