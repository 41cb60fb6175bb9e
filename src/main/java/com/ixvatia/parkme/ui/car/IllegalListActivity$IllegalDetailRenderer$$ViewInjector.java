/*
 * Binds the six text and status views of one list row into an IllegalDetailRenderer, looking each
 * id up in the row view given as source. The renderer's inflate runs this on each newly inflated
 * row, so the fields are set before render uses them. A missing id fails through findRequiredView
 * with the field name, and reset clears every field again.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class IllegalListActivity$IllegalDetailRenderer$$ViewInjector<T extends IllegalListActivity.IllegalDetailRenderer > implements ButterKnife.Injector<T > {
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source) {
    // One local view variable is reused for all six lookups.
    View view = finder.findRequiredView(source, R.id.tvPoint, "field 'mTvPoint'");
    target.mTvPoint = finder.castView(view, R.id.tvPoint, "field 'mTvPoint'");
    view = finder.findRequiredView(source, R.id.tvFine, "field 'mTvFine'");
    target.mTvFine = finder.castView(view, R.id.tvFine, "field 'mTvFine'");
    view = finder.findRequiredView(source, R.id.tvDatetime, "field 'mTvDatetime'");
    target.mTvDatetime = finder.castView(view, R.id.tvDatetime, "field 'mTvDatetime'");
    view = finder.findRequiredView(source, R.id.ctvHandleStatus, "field 'mCtvHandleStatus'");
    target.mCtvHandleStatus = finder.castView(view, R.id.ctvHandleStatus, "field 'mCtvHandleStatus'");
    view = finder.findRequiredView(source, R.id.tvAct, "field 'mTvAct'");
    target.mTvAct = finder.castView(view, R.id.tvAct, "field 'mTvAct'");
    view = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    target.mTvArea = finder.castView(view, R.id.tvArea, "field 'mTvArea'");
  }

  @Override
  public void reset(T renderer) {
    renderer.mTvPoint = null;
    renderer.mTvFine = null;
    renderer.mTvDatetime = null;
    renderer.mCtvHandleStatus = null;
    renderer.mTvAct = null;
    renderer.mTvArea = null;
  }
}
