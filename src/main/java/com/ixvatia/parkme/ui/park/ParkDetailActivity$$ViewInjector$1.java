/*
 * Click listener for the upload-number view: once the debouncing base class lets a click through,
 * doClick calls onUploadStallNumber on the activity that ParkDetailActivity$$ViewInjector.inject
 * passed in.
 */
package com.ixvatia.parkme.ui.park;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ParkDetailActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final ParkDetailActivity$$ViewInjector injector;
  final ParkDetailActivity target;

  ParkDetailActivity$$ViewInjector$1(ParkDetailActivity$$ViewInjector injector, ParkDetailActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onUploadStallNumber();
  }
}
