/*
 * Forwards list item clicks to StaredAddressActivity.onAddressClick, passing only the row
 * position; the parent, view and id are ignored, and the stored injector is never read.
 */
package com.ixvatia.parkme.ui.address;

import android.view.View;
import android.widget.AdapterView;

class StaredAddressActivity$$ViewInjector$1 implements AdapterView.OnItemClickListener {
  final StaredAddressActivity$$ViewInjector injector;
  final StaredAddressActivity activity;

  StaredAddressActivity$$ViewInjector$1(StaredAddressActivity$$ViewInjector injector, StaredAddressActivity activity) {
    this.injector = injector;
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    this.activity.onAddressClick(position);
  }
}
