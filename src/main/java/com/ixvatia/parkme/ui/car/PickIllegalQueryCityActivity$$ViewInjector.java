/*
 * Binds the activity's sticky list view by id and clears it again on reset.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PickIllegalQueryCityActivity$$ViewInjector<T extends PickIllegalQueryCityActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup, so a layout without R.id.list fails here with a message naming mList.
    view = finder.findRequiredView(source, R.id.list, "field 'mList'");
    target.mList = finder.<StickyListHeadersListView>castView(view, R.id.list, "field 'mList'");
  }

  @Override public void reset(T target) {
    target.mList = null;
  }
}
