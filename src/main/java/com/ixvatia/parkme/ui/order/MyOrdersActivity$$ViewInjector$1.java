/*
 * Item click handler for the orders list. It has no debouncing base and forwards only the clicked
 * position to the activity's onOrderItemClick, ignoring the view and id.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;
import android.widget.AdapterView;

class MyOrdersActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final MyOrdersActivity$$ViewInjector injector;
  final MyOrdersActivity activity;

  MyOrdersActivity$$ViewInjector$1(MyOrdersActivity$$ViewInjector injector, MyOrdersActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
    activity.onOrderItemClick(position);
  }
}
