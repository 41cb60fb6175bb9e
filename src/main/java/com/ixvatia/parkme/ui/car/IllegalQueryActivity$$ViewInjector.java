/*
 * Binds the activity's list: inject finds android.R.id.list in source, stores it in mList and
 * installs the item-click listener. reset clears mList again. The description string names the
 * field and method to report when the view cannot be found.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

public class IllegalQueryActivity$$ViewInjector<T extends IllegalQueryActivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'mList' and method 'onQueryItem'");
    target.mList = finder.castView(view, android.R.id.list, "field 'mList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new IllegalQueryActivity$$ViewInjector$1(this, target));
  }

  @Override public void reset(T target) {
    target.mList = null;
  }
}
