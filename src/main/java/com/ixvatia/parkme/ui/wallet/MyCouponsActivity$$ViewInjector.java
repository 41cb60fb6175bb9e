/*
 * Binds the activity's list view through the platform list id and attaches the click listener that
 * calls onCouponItem; reset clears the field. findRequiredView fails with an error if the layout
 * lacks that id.
 */
package com.ixvatia.parkme.ui.wallet;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class MyCouponsActivity$$ViewInjector<T extends MyCouponsActivity> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView' and method 'onCouponItem'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
    ((AdapterView<?>) view).setOnItemClickListener(new MyCouponsActivity$$ViewInjector$1(this, target));
  }

  public void reset(T target) {
    target.listView = null;
  }
}
