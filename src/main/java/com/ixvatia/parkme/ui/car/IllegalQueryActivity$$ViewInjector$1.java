/*
 * Item-click listener for the activity's list. It passes only the clicked position to onQueryItem
 * and ignores the parent, view and id.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;
import android.widget.AdapterView;

class IllegalQueryActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final IllegalQueryActivity$$ViewInjector injector;
  final IllegalQueryActivity target;

  IllegalQueryActivity$$ViewInjector$1(IllegalQueryActivity$$ViewInjector injector, IllegalQueryActivity activity) {
    this.injector = injector;
    this.target = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.target.onQueryItem(position);
  }
}
