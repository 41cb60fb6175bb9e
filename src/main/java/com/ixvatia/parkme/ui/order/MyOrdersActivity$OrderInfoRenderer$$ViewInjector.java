/*
 * Binds the five text views of a full order row into an OrderInfoRenderer. source is the row root
 * passed in by the renderer's inflate, so lookups stay inside that one row.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class MyOrdersActivity$OrderInfoRenderer$$ViewInjector<T extends MyOrdersActivity.OrderInfoRenderer> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Every id is required; a row layout missing one throws at inflate time, naming the field from
    // the description string.
    view = finder.findRequiredView(source, R.id.tvParkName, "field 'mTvParkName'");
    target.mTvParkName = finder.castView(view, R.id.tvParkName, "field 'mTvParkName'");
    view = finder.findRequiredView(source, R.id.tvStartDate, "field 'mTvStartDate'");
    target.mTvStartDate = finder.castView(view, R.id.tvStartDate, "field 'mTvStartDate'");
    view = finder.findRequiredView(source, R.id.tvEndDate, "field 'mTvEndDate'");
    target.mTvEndDate = finder.castView(view, R.id.tvEndDate, "field 'mTvEndDate'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tvAmount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'mTvOrderStatus'");
  }

  @Override public void reset(T target) {
    // reset only clears the references; the row views themselves are left untouched.
    target.mTvParkName = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mTvAmount = null;
    target.mTvOrderStatus = null;
  }
}
