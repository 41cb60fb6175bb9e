/*
 * Binds the three text views of a simple order row into a SimpleOrderInfoRenderer. The ids match
 * those of the full row, which does no harm because each lookup searches only the row root passed
 * as source. reset clears the three references.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class MyOrdersActivity$SimpleOrderInfoRenderer$$ViewInjector<T extends MyOrdersActivity.SimpleOrderInfoRenderer> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvParkName, "field 'mTvParkName'");
    target.mTvParkName = finder.castView(view, R.id.tvParkName, "field 'mTvParkName'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tvAmount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'mTvOrderStatus'");
  }

  @Override public void reset(T target) {
    target.mTvParkName = null;
    target.mTvAmount = null;
    target.mTvOrderStatus = null;
  }
}
