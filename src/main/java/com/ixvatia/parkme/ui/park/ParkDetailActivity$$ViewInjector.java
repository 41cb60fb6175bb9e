/*
 * Binds ParkDetailActivity's view fields and click handlers to the views of a laid-out source.
 * inject looks up each view by id, casts it into the matching field, and attaches the three
 * debounced listeners from the $1, $2 and $3 classes; reset clears the ten view fields again.
 * ParkDetailActivity.onCreate reaches it through ButterKnife.inject right after setContentView, so
 * every id here must exist in that layout.
 */
package com.ixvatia.parkme.ui.park;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class ParkDetailActivity$$ViewInjector<T extends com.ixvatia.parkme.ui.park.ParkDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field and
    // method that needed the view, so the error points at the right binding.
    view = finder.findRequiredView(source, R.id.tvUploadNumber, "field 'mTvUploadNumber' and method 'onUploadStallNumber'");
    target.mTvUploadNumber = finder.castView(view, R.id.tvUploadNumber, "field 'mTvUploadNumber'");
    // The same view fills the field and receives the listener, so a tap on the upload-number text
    // opens the stall-count dialog.
    view.setOnClickListener(new ParkDetailActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.btnTitleLeft, "field 'mBtnTitleLeft' and method 'onHeadLeft'");
    target.mBtnTitleLeft = finder.castView(view, R.id.btnTitleLeft, "field 'mBtnTitleLeft'");
    view.setOnClickListener(new ParkDetailActivity$$ViewInjector$2(this, target));
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tvParkName, "field 'mTvParkName'");
    target.mTvParkName = finder.castView(view, R.id.tvParkName, "field 'mTvParkName'");
    view = finder.findRequiredView(source, R.id.tvParkAddress, "field 'mTvParkAddress'");
    target.mTvParkAddress = finder.castView(view, R.id.tvParkAddress, "field 'mTvParkAddress'");
    view = finder.findRequiredView(source, R.id.rlParkInfo, "field 'mRlParkInfo'");
    target.mRlParkInfo = finder.castView(view, R.id.rlParkInfo, "field 'mRlParkInfo'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tvType, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tvStallNumber, "field 'mTvStallNumber'");
    target.mTvStallNumber = finder.castView(view, R.id.tvStallNumber, "field 'mTvStallNumber'");
    view = finder.findRequiredView(source, R.id.tvEmptyStallNumber, "field 'mTvEmptyStallNumber'");
    target.mTvEmptyStallNumber = finder.castView(view, R.id.tvEmptyStallNumber, "field 'mTvEmptyStallNumber'");
    view = finder.findRequiredView(source, R.id.tvChargeStandard, "field 'mTvChargeStandard'");
    target.mTvChargeStandard = finder.castView(view, R.id.tvChargeStandard, "field 'mTvChargeStandard'");
    // The navigation button gets only a click handler and no field, so reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.btnNavi, "method 'onNavi'");
    view.setOnClickListener(new ParkDetailActivity$$ViewInjector$3(this, target));
  }

  /**
   * Only the fields are nulled; the listeners set on the views stay attached.
   */
  @Override public void reset(T target) {
    target.mTvUploadNumber = null;
    target.mBtnTitleLeft = null;
    target.mTvTitle = null;
    target.mTvParkName = null;
    target.mTvParkAddress = null;
    target.mRlParkInfo = null;
    target.mTvType = null;
    target.mTvStallNumber = null;
    target.mTvEmptyStallNumber = null;
    target.mTvChargeStandard = null;
  }
}
