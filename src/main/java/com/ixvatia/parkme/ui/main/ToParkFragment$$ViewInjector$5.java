/*
 * Debounced click listener for the flSearch view that calls ToParkFragment.toSearch, opening
 * address search; the chosen address then triggers a park search around it.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToParkFragment$$ViewInjector$5 extends DebouncingOnClickListener {
  final ToParkFragment$$ViewInjector injector;
  final ToParkFragment fragment;

   ToParkFragment$$ViewInjector$5(ToParkFragment$$ViewInjector injector, ToParkFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.toSearch();
  }
}
