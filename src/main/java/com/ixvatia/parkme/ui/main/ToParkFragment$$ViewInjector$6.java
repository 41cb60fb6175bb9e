/*
 * Debounced click listener for the ibOtherOption view that calls ToParkFragment.toggleOptionPanel,
 * which shows the park option popup along the bottom of the fragment.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToParkFragment$$ViewInjector$6 extends DebouncingOnClickListener {
  final ToParkFragment$$ViewInjector injector;
  final ToParkFragment fragment;

   ToParkFragment$$ViewInjector$6(ToParkFragment$$ViewInjector injector, ToParkFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.toggleOptionPanel();
  }
}
