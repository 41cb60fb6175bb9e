/*
 * Binds StaredAddressActivity's list: inject looks up the required android.R.id.list view, stores
 * it in listView and attaches the click forwarder that calls onAddressClick. reset clears the
 * field so the activity no longer holds the view.
 */
package com.ixvatia.parkme.ui.address;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class StaredAddressActivity$$ViewInjector<T extends StaredAddressActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onAddressClick'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    ((android.widget.AdapterView) view).setOnItemClickListener(
      new StaredAddressActivity$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
