/*
 * Debounced click listener for the llLeftBtn view that calls ToParkFragment.onProfile, which opens
 * the profile through the host callback when one is attached.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToParkFragment$$ViewInjector$3 extends DebouncingOnClickListener {
  final ToParkFragment$$ViewInjector injector;
  final ToParkFragment fragment;

   ToParkFragment$$ViewInjector$3(ToParkFragment$$ViewInjector injector, ToParkFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onProfile();
  }
}
