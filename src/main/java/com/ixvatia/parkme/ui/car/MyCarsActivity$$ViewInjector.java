/*
 * Binds listView to the view with the platform list id, which findRequiredView requires to exist;
 * reset nulls the field so the activity no longer holds that view.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.ButterKnife;

public class MyCarsActivity$$ViewInjector<T extends MyCarsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, android.R.id.list, "field 'listView'");
    target.listView = finder.castView(view, android.R.id.list, "field 'listView'");
  }

  @Override public void reset(T target) {
    target.listView = null;
  }
}
