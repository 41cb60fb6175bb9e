/*
 * Debounced click listener for a car row's delete area that sends each accepted click to the
 * renderer's onDeleteClicked, which starts a delete task for the car shown in that row.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCarsActivity$CarRender$$ViewInjector$3 extends DebouncingOnClickListener {
  final MyCarsActivity$CarRender$$ViewInjector injector;

  final MyCarsActivity.CarRender target;

  MyCarsActivity$CarRender$$ViewInjector$3(MyCarsActivity$CarRender$$ViewInjector injector, MyCarsActivity.CarRender target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onDeleteClicked();
  }
}
