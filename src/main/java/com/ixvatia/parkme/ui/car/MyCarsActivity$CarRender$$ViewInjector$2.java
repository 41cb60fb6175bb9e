/*
 * Debounced click listener for a car row's set-default area that sends each accepted click to the
 * renderer's onSetDefaultClicked, which starts a task only for non-default cars.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyCarsActivity$CarRender$$ViewInjector$2 extends DebouncingOnClickListener {
  final MyCarsActivity$CarRender$$ViewInjector injector;

  final MyCarsActivity.CarRender target;

  MyCarsActivity$CarRender$$ViewInjector$2(MyCarsActivity$CarRender$$ViewInjector injector, MyCarsActivity.CarRender target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onSetDefaultClicked();
  }
}
