/*
 * Binds the payment result fragment's views. inject looks up six views by id in the given source,
 * casts each one into its fragment field and attaches the two debounced button listeners; reset
 * later clears the six field references.
 */
package com.ixvatia.parkme.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class JustPayOrderPayResultFragment$$ViewInjector<T extends JustPayOrderPayResultFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting the description string when the id is absent,
    // so a layout that lacks any of these ids stops injection at that lookup.
    view = finder.findRequiredView(source, R.id.tvParkName, "field 'mTvParkName'");
    target.mTvParkName = finder.castView(view, R.id.tvParkName, "field 'mTvParkName'");
    view = finder.findRequiredView(source, R.id.tvParkAdmin, "field 'mTvParkAdmin'");
    target.mTvParkAdmin = finder.castView(view, R.id.tvParkAdmin, "field 'mTvParkAdmin'");
    view = finder.findRequiredView(source, R.id.tvOrderStatus, "field 'mTvOrderStatus'");
    target.mTvOrderStatus = finder.castView(view, R.id.tvOrderStatus, "field 'mTvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tvAmount, "field 'mTvAmount'");
    target.mTvAmount = finder.castView(view, R.id.tvAmount, "field 'mTvAmount'");
    view = finder.findRequiredView(source, R.id.tvCouponDiscount, "field 'mTvCouponDiscount'");
    target.mTvCouponDiscount = finder.castView(view, R.id.tvCouponDiscount, "field 'mTvCouponDiscount'");
    view = finder.findRequiredView(source, R.id.llCouponPanel, "field 'mLlCouponPanel'");
    target.mLlCouponPanel = finder.castView(view, R.id.llCouponPanel, "field 'mLlCouponPanel'");
    // The two buttons are not stored in fields; they only receive listeners, so reset has nothing
    // to clear for them and their listeners stay on the views.
    view = finder.findRequiredView(source, R.id.btnShareCoupon, "method 'onShareClick'");
    view.setOnClickListener(new JustPayOrderPayResultFragment$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.btnBackToHome, "method 'onGoHomeClick'");
    view.setOnClickListener(new JustPayOrderPayResultFragment$$ViewInjector$2(this, target));
  }

  @Override public void reset(T target) {
    target.mTvParkName = null;
    target.mTvParkAdmin = null;
    target.mTvOrderStatus = null;
    target.mTvAmount = null;
    target.mTvCouponDiscount = null;
    target.mLlCouponPanel = null;
  }
}
