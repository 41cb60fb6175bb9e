/*
 * Click handler for the back-to-home button on the payment result screen. The debouncing base
 * drops rapid repeat clicks, and each accepted click calls the fragment's onGoHomeClick.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JustPayOrderPayResultFragment$$ViewInjector$2 extends DebouncingOnClickListener {
  final JustPayOrderPayResultFragment$$ViewInjector injector;
  final JustPayOrderPayResultFragment fragment;

  JustPayOrderPayResultFragment$$ViewInjector$2(JustPayOrderPayResultFragment$$ViewInjector injector, JustPayOrderPayResultFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onGoHomeClick();
  }
}
