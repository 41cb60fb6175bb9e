/*
 * Debounced click listener for the btnScanQr view that calls ToParkFragment.toScan, which starts
 * QR scanning or, when no car code is set, asks for a car first.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToParkFragment$$ViewInjector$4 extends DebouncingOnClickListener {
  final ToParkFragment$$ViewInjector injector;
  final ToParkFragment fragment;

   ToParkFragment$$ViewInjector$4(ToParkFragment$$ViewInjector injector, ToParkFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.toScan();
  }
}
