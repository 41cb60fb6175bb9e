/*
 * Binds one car row's views to a CarRender and wires its three click targets. inject finds each
 * view by id, casts it to the field's declared type and, for the more, set-default and delete
 * targets, attaches the matching numbered listener class that forwards to the renderer. The
 * description string passed with each lookup names the field or method that needs the view, so a
 * missing view fails with that name. reset nulls the fields, but the click listeners stay on the
 * views.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class MyCarsActivity$CarRender$$ViewInjector<T extends MyCarsActivity.CarRender> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvCarPlate, "field 'mTvCarPlate'");
    target.mTvCarPlate = finder.castView(view, R.id.tvCarPlate, "field 'mTvCarPlate'");
    view = finder.findRequiredView(source, R.id.tvCarType, "field 'mTvCarType'");
    target.mTvCarType = finder.castView(view, R.id.tvCarType, "field 'mTvCarType'");
    view = finder.findRequiredView(source, R.id.ibMore, "field 'mIbMore' and method 'onMoreClicked'");
    target.mIbMore = finder.castView(view, R.id.ibMore, "field 'mIbMore'");
    // The listener goes on the same view object that was just cast and stored in mIbMore.
    view.setOnClickListener(new MyCarsActivity$CarRender$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.llOprPanel, "field 'mLLOprPanel'");
    target.mLLOprPanel = finder.castView(view, R.id.llOprPanel, "field 'mLLOprPanel'");
    view = finder.findRequiredView(source, R.id.flSetDefault, "field 'mFlSetDefault' and method 'onSetDefaultClicked'");
    target.mFlSetDefault = finder.castView(view, R.id.flSetDefault, "field 'mFlSetDefault'");
    view.setOnClickListener(new MyCarsActivity$CarRender$$ViewInjector$2(this, target));
    // mDivider1 is declared as a plain View, so no cast step is needed.
    target.mDivider1 = finder.findRequiredView(source, R.id.divider1, "field 'mDivider1'");
    // flDelete has no field on the renderer; only its click listener is attached.
    view = finder.findRequiredView(source, R.id.flDelete, "method 'onDeleteClicked'");
    view.setOnClickListener(new MyCarsActivity$CarRender$$ViewInjector$3(this, target));
  }

  @Override public void reset(T target) {
    target.mTvCarPlate = null;
    target.mTvCarType = null;
    target.mIbMore = null;
    target.mLLOprPanel = null;
    target.mFlSetDefault = null;
    target.mDivider1 = null;
  }
}
