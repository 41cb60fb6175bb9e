/*
 * Checked-change listener for the cbAuthType compound button that passes the new state to
 * ToParkFragment.onAuthTypeChanged, which maps true to auth type 2 and false to 1.
 */
package com.ixvatia.parkme.ui.main;

import android.widget.CompoundButton;

class ToParkFragment$$ViewInjector$2 implements CompoundButton.OnCheckedChangeListener {
  final ToParkFragment$$ViewInjector injector;
  final ToParkFragment fragment;

   ToParkFragment$$ViewInjector$2(ToParkFragment$$ViewInjector injector, ToParkFragment fragment) {
    this.injector = injector;
    this.fragment = fragment;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    fragment.onAuthTypeChanged(isChecked);
  }
}
