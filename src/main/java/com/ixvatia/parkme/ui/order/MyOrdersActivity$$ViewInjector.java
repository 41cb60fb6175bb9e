/*
 * Binds the orders list: one lookup of android.R.id.list fills listView and, cast to AdapterView,
 * receives the item click handler. reset clears only the field and leaves the listener set.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class MyOrdersActivity$$ViewInjector<T extends MyOrdersActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onOrderItemClick'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new MyOrdersActivity$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
