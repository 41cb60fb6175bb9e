/*
 * Looks up the six text views of one coupon row inside the inflated item view and stores them on
 * the renderer; reset nulls the same six fields. Each lookup runs findRequiredView and then
 * castView, so a missing id or a view of the wrong type stops binding with an error that names the
 * field.
 */
package com.ixvatia.parkme.ui.wallet;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class MyCouponsActivity$CouponRenderer$$ViewInjector<T extends MyCouponsActivity.CouponRenderer> implements ButterKnife.Injector<T> {
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mTvAmount = finder.castView(finder.findRequiredView(source, R.id.tvAmount, "field 'mTvAmount'"), R.id.tvAmount, "field 'mTvAmount'");
    target.mTvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'mTvName'"), R.id.tvName, "field 'mTvName'");
    target.mTvExpiration = finder.castView(finder.findRequiredView(source, R.id.tvExpiration, "field 'mTvExpiration'"), R.id.tvExpiration, "field 'mTvExpiration'");
    target.mTvFrom = finder.castView(finder.findRequiredView(source, R.id.tvFrom, "field 'mTvFrom'"), R.id.tvFrom, "field 'mTvFrom'");
    target.mTvExpirationTag = finder.castView(finder.findRequiredView(source, R.id.tvExpirationTag, "field 'mTvExpirationTag'"), R.id.tvExpirationTag, "field 'mTvExpirationTag'");
    target.mTvMoneyTag = finder.castView(finder.findRequiredView(source, R.id.tvMoneyTag, "field 'mTvMoneyTag'"), R.id.tvMoneyTag, "field 'mTvMoneyTag'");
  }

  /**
   * Clears the references so the renderer no longer holds the row's views.
   */
  public void reset(T target) {
    target.mTvAmount = null;
    target.mTvName = null;
    target.mTvExpiration = null;
    target.mTvFrom = null;
    target.mTvExpirationTag = null;
    target.mTvMoneyTag = null;
  }
}
