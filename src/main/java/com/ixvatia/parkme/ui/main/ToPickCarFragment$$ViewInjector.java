package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

/**
 * Binds ToPickCarFragment's view fields and click handlers by resource id. Each view id must exist
 * in the inflated layout.
 */
public class ToPickCarFragment$$ViewInjector<T extends ToPickCarFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T t, final Object o) {
        // Buttons with handlers are looked up once, and that same view gets both the typed field
        // and its listener.
        View view = finder.findRequiredView(o, R.id.btnBottomAction, "field 'btnBottomAction' and method 'onPickCar'");
        t.btnBottomAction = finder.castView(view, R.id.btnBottomAction, "field 'btnBottomAction'");
        view.setOnClickListener(new ToPickCarFragment$$ViewInjector$1(this, t));
        // Each description string names the field it binds, so a failed lookup or cast can report
        // which field failed.
        t.llParkInfoPanel = finder.castView(finder.findRequiredView(o, R.id.llParkInfoPanel, "field 'llParkInfoPanel'"), R.id.llParkInfoPanel, "field 'llParkInfoPanel'");
        t.mRlParkInfoRow = finder.castView(finder.findRequiredView(o, R.id.rlParkInfoRow, "field 'mRlParkInfoRow'"), R.id.rlParkInfoRow, "field 'mRlParkInfoRow'");
        t.tvParkName = finder.castView(finder.findRequiredView(o, R.id.tvParkName, "field 'tvParkName'"), R.id.tvParkName, "field 'tvParkName'");
        View view1 = finder.findRequiredView(o, R.id.btnCallAdmin, "field 'btnCallAdmin' and method 'onCallAdmin'");
        t.btnCallAdmin = finder.castView(view1, R.id.btnCallAdmin, "field 'btnCallAdmin'");
        view1.setOnClickListener(new ToPickCarFragment$$ViewInjector$2(this, t));
        t.mTvParkingDuration = finder.castView(finder.findRequiredView(o, R.id.tvParkingDuration, "field 'mTvParkingDuration'"), R.id.tvParkingDuration, "field 'mTvParkingDuration'");
        t.mTvParkAdmin = finder.castView(finder.findRequiredView(o, R.id.tvParkAdmin, "field 'mTvParkAdmin'"), R.id.tvParkAdmin, "field 'mTvParkAdmin'");
        t.mProgressBar = finder.castView(finder.findRequiredView(o, R.id.progress_wheel, "field 'mProgressBar'"), R.id.progress_wheel, "field 'mProgressBar'");
        ((View) finder.findRequiredView(o, R.id.ivSlid, "method 'onSlid'")).setOnClickListener(new ToPickCarFragment$$ViewInjector$3(this, t));
        ((View) finder.findRequiredView(o, R.id.llLeftBtn, "method 'onProfile'")).setOnClickListener(new ToPickCarFragment$$ViewInjector$4(this, t));
    }

    /**
     * Only the view fields are nulled here. Listeners set on the views stay attached.
     */
    @Override
    public void reset(final T t) {
        t.btnBottomAction = null;
        t.llParkInfoPanel = null;
        t.mRlParkInfoRow = null;
        t.tvParkName = null;
        t.btnCallAdmin = null;
        t.mTvParkingDuration = null;
        t.mTvParkAdmin = null;
        t.mProgressBar = null;
    }
}
