/*
 * Click handler for the share button on the payment result screen. ButterKnife's debouncing base
 * filters out rapid repeat clicks, and each accepted click calls the fragment's onShareClick.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JustPayOrderPayResultFragment$$ViewInjector$1 extends DebouncingOnClickListener {
  final JustPayOrderPayResultFragment$$ViewInjector injector;
  final JustPayOrderPayResultFragment fragment;

  JustPayOrderPayResultFragment$$ViewInjector$1(JustPayOrderPayResultFragment$$ViewInjector injector, JustPayOrderPayResultFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View v) {
    fragment.onShareClick();
  }
}
