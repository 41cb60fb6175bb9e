package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

/**
 * Binds a renderer's six row views. source must contain tvPoint, tvFine, tvDatetime,
 * ctvHandleStatus, tvAct and tvArea.
 */
public class IllegalListActivity$IllegalDetailRenderer$$ViewInjector<T extends IllegalListActivity.IllegalDetailRenderer > implements ButterKnife.Injector<T > {
  @Override
  public void inject(ButterKnife.Finder finder, T view, Object source) {
    // One local is reused for every lookup and only holds the view being cast.
    View nullViewIllegalDetailRenderer = finder.findRequiredView(source, R.id.tvPoint, "field 'mTvPoint'");
    view.mTvPoint = finder.castView(nullViewIllegalDetailRenderer, R.id.tvPoint, "field 'mTvPoint'");
    // tvFine also exists in the activity layout. Searching within source picks the row's view.
    nullViewIllegalDetailRenderer = finder.findRequiredView(source, R.id.tvFine, "field 'mTvFine'");
    view.mTvFine = finder.castView(nullViewIllegalDetailRenderer, R.id.tvFine, "field 'mTvFine'");
    nullViewIllegalDetailRenderer = finder.findRequiredView(source, R.id.tvDatetime, "field 'mTvDatetime'");
    view.mTvDatetime = finder.castView(nullViewIllegalDetailRenderer, R.id.tvDatetime, "field 'mTvDatetime'");
    nullViewIllegalDetailRenderer = finder.findRequiredView(source, R.id.ctvHandleStatus, "field 'mCtvHandleStatus'");
    view.mCtvHandleStatus = finder.castView(nullViewIllegalDetailRenderer, R.id.ctvHandleStatus, "field 'mCtvHandleStatus'");
    nullViewIllegalDetailRenderer = finder.findRequiredView(source, R.id.tvAct, "field 'mTvAct'");
    view.mTvAct = finder.castView(nullViewIllegalDetailRenderer, R.id.tvAct, "field 'mTvAct'");
    nullViewIllegalDetailRenderer = finder.findRequiredView(source, R.id.tvArea, "field 'mTvArea'");
    view.mTvArea = finder.castView(nullViewIllegalDetailRenderer, R.id.tvArea, "field 'mTvArea'");
  }

  @Override
  public void reset(T renderer) {
    // Clears the row fields so the renderer stops holding the row's views.
    renderer.mTvPoint = null;
    renderer.mTvFine = null;
    renderer.mTvDatetime = null;
    renderer.mCtvHandleStatus = null;
    renderer.mTvAct = null;
    renderer.mTvArea = null;
  }
}
