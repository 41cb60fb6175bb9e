/*
 * Binds the eight views the activity reads from its layout into its fields and connects the back
 * button's click to onLeft. inject looks up each id in source through finder, which fails with the
 * given description when the view is missing, then casts the view into the field's type. The
 * activity runs inject only after setContentView, so every id can be found. reset sets the same
 * fields back to null.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class IllegalListActivity$$ViewInjector<T extends IllegalListActivity > implements ButterKnife.Injector<T > {
  @Override
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View btnTitleLeft = finder.findRequiredView(source, R.id.btnTitleLeft, "field 'mBtnTitleLeft' and method 'onLeft'");
    target.mBtnTitleLeft = finder.castView(btnTitleLeft, R.id.btnTitleLeft, "field 'mBtnTitleLeft'");
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so one
    // quick double tap calls onLeft only once.
    btnTitleLeft.setOnClickListener(new DebouncingOnClickListener(){

      @Override
      public void doClick(View view)
      {
        target.onLeft();
      }
    });

    View tvCarPlate = finder.findRequiredView(source, R.id.tvCarPlate, "field 'mTvCarPlate'");
    target.mTvCarPlate = finder.castView(tvCarPlate, R.id.tvCarPlate, "field 'mTvCarPlate'");

    View tvQueryCity = finder.findRequiredView(source, R.id.tvQueryCity, "field 'mTvQueryCity'");
    target.mTvQueryCity = finder.castView(tvQueryCity, R.id.tvQueryCity, "field 'mTvQueryCity'");

    // The list and its empty label use framework ids, not app ids, so the layout must declare them
    // as android:id/list and android:id/empty.
    View list = finder.findRequiredView(source, android.R.id.list, "field 'mList'");
    target.mList = finder.castView(list, android.R.id.list, "field 'mList'");

    View empty = finder.findRequiredView(source, android.R.id.empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(empty, android.R.id.empty, "field 'mEmpty'");

    View tvNotHandled = finder.findRequiredView(source, R.id.tvNotHandled, "field 'mTvNotHandled'");
    target.mTvNotHandled = finder.castView(tvNotHandled, R.id.tvNotHandled, "field 'mTvNotHandled'");

    View tvDeduction = finder.findRequiredView(source, R.id.tvDeduction, "field 'mTvDeduction'");
    target.mTvDeduction = finder.castView(tvDeduction, R.id.tvDeduction, "field 'mTvDeduction'");

    View tvFine = finder.findRequiredView(source, R.id.tvFine, "field 'mTvFine'");
    target.mTvFine = finder.castView(tvFine, R.id.tvFine, "field 'mTvFine'");
  }

  /**
   * reset covers the same eight fields that inject sets, so a reset activity keeps no reference to
   * its old views.
   */
  @Override
  public void reset(T target) {
    target.mBtnTitleLeft = null;
    target.mTvCarPlate = null;
    target.mTvQueryCity = null;
    target.mList = null;
    target.mEmpty = null;
    target.mTvNotHandled = null;
    target.mTvDeduction = null;
    target.mTvFine = null;
  }
}
