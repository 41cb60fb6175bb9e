/*
 * Binds the fragment's layout views to its fields and connects its listeners. inject looks up each
 * view by id in source, casts it into the matching field, and attaches callbacks to the amount box
 * and the two clickable views that route into the fragment's handlers; reset nulls all nine view
 * fields.
 */
package com.ixvatia.parkme.ui.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class JustPayOrderDetailFragment$$ViewInjector<T extends JustPayOrderDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source; the quoted text names the field or
    // method the view was sought for, for use in that error.
    view = finder.findRequiredView(source, R.id.tvParkName, "field 'mTvParkName'");
    target.mTvParkName = finder.castView(view, R.id.tvParkName, "field 'mTvParkName'");
    view = finder.findRequiredView(source, R.id.tvParkAdmin, "field 'mTvParkAdmin'");
    target.mTvParkAdmin = finder.castView(view, R.id.tvParkAdmin, "field 'mTvParkAdmin'");
    view = finder.findRequiredView(source, R.id.etAmount, "field 'mEtAmount' and method 'onAmountChanged'");
    target.mEtAmount = finder.castView(view, R.id.etAmount, "field 'mEtAmount'");
    ((TextView)view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onAmountChanged(p0);
      }
      @Override public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
      @Override public void afterTextChanged(Editable p0) {
      }
    });
    view = finder.findRequiredView(source, R.id.btnAliPay, "field 'mBtnAlipay' and method 'onAlipay'");
    target.mBtnAlipay = finder.castView(view, R.id.btnAliPay, "field 'mBtnAlipay'");
    // The debouncing listener blocks further clicks until a re-enable it posts has run, so a quick
    // double tap reaches onAlipay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onAlipay();
      }
    });
    view = finder.findRequiredView(source, R.id.llPayPanel, "field 'mLlPayPanel'");
    target.mLlPayPanel = finder.castView(view, R.id.llPayPanel, "field 'mLlPayPanel'");
    view = finder.findRequiredView(source, R.id.llCouponPanel, "field 'mLlCouponPanel'");
    target.mLlCouponPanel = finder.castView(view, R.id.llCouponPanel, "field 'mLlCouponPanel'");
    view = finder.findRequiredView(source, R.id.tvCouponDiscount, "field 'mTvCouponDiscount'");
    target.mTvCouponDiscount = finder.castView(view, R.id.tvCouponDiscount, "field 'mTvCouponDiscount'");
    view = finder.findRequiredView(source, R.id.tvChangeCoupon, "field 'mTvChangeCoupon' and method 'onChangeCoupon'");
    target.mTvChangeCoupon = finder.castView(view, R.id.tvChangeCoupon, "field 'mTvChangeCoupon'");
    // Same debounced wiring, routing taps on the change-coupon text to onChangeCoupon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onChangeCoupon();
      }
    });
    view = finder.findRequiredView(source, R.id.tvMoneyUnit, "field 'mTvMoneyUnit'");
    target.mTvMoneyUnit = finder.castView(view, R.id.tvMoneyUnit, "field 'mTvMoneyUnit'");
  }

  /**
   * Only the fields are nulled; the text watcher and click listeners remain set on the views
   * themselves.
   */
  @Override public void reset(T target) {
    target.mTvParkName = null;
    target.mTvParkAdmin = null;
    target.mEtAmount = null;
    target.mBtnAlipay = null;
    target.mLlPayPanel = null;
    target.mLlCouponPanel = null;
    target.mTvCouponDiscount = null;
    target.mTvChangeCoupon = null;
    target.mTvMoneyUnit = null;
  }
}
