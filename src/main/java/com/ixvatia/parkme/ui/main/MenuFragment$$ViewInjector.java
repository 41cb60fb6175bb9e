/*
 * Binds MenuFragment's two text fields and seven click listeners to views found in the given
 * source, and clears the fields again on reset.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class MenuFragment$$ViewInjector<T extends MenuFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here; the
   * quoted strings name the field or method for that failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.tvMobile = finder.castView(finder.findRequiredView(source, R.id.tvMobile, "field 'tvMobile'"), R.id.tvMobile, "field 'tvMobile'");
    target.tvCarPlate = finder.castView(finder.findRequiredView(source, R.id.tvCarPlate, "field 'tvCarPlate'"), R.id.tvCarPlate, "field 'tvCarPlate'");
    // One local view is reused for each clickable id; each id gets its own listener instance
    // holding the target, which forwards the click to the matching fragment method.
    View view;
    view = finder.findRequiredView(source, R.id.tvMyOrder, "method 'onMyOrder'");
    view.setOnClickListener(new MenuFragment$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.tvMyCoupons, "method 'onMyCoupons'");
    view.setOnClickListener(new MenuFragment$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.tvMyAddresses, "method 'onMyAddresses'");
    view.setOnClickListener(new MenuFragment$$ViewInjector$3(this, target));
    view = finder.findRequiredView(source, R.id.tvMyCars, "method 'onMyCars'");
    view.setOnClickListener(new MenuFragment$$ViewInjector$4(this, target));
    view = finder.findRequiredView(source, R.id.tvIllegalQuery, "method 'onIllegalQuery'");
    view.setOnClickListener(new MenuFragment$$ViewInjector$5(this, target));
    view = finder.findRequiredView(source, R.id.tvShare, "method 'onShare'");
    view.setOnClickListener(new MenuFragment$$ViewInjector$6(this, target));
    view = finder.findRequiredView(source, R.id.tvSetting, "method 'onSetting'");
    view.setOnClickListener(new MenuFragment$$ViewInjector$7(this, target));
  }

  /**
   * Only the two fields are nulled; the click listeners stay set on their views.
   */
  @Override public void reset(T target) {
    target.tvMobile = null;
    target.tvCarPlate = null;
  }
}
