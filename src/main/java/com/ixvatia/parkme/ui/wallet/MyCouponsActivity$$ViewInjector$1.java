/*
 * An item click listener set on the coupon list. It passes only the clicked position to
 * onCouponItem on the activity it was built with, and ignores the view and row id.
 */
package com.ixvatia.parkme.ui.wallet;

import android.view.View;
import android.widget.AdapterView;

class MyCouponsActivity$$ViewInjector$1 implements android.widget.AdapterView.OnItemClickListener {
  final MyCouponsActivity$$ViewInjector injector;
  final MyCouponsActivity target;

  MyCouponsActivity$$ViewInjector$1(MyCouponsActivity$$ViewInjector injector, MyCouponsActivity target) {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    target.onCouponItem(position);
  }
}
