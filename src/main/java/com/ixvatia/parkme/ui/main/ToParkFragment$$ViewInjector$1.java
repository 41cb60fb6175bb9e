/*
 * Click listener for the bottom action button that passes each click to
 * ToParkFragment.onBtmAction; the debouncing base class drops rapid repeated clicks.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToParkFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final ToParkFragment$$ViewInjector injector;
  final ToParkFragment fragment;

   ToParkFragment$$ViewInjector$1(ToParkFragment$$ViewInjector injector, ToParkFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onBtmAction();
  }
}
