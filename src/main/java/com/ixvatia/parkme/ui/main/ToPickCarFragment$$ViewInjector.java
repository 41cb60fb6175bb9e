/*
 * Binds ToPickCarFragment's views and click handlers from an inflated layout. inject looks up each
 * id with findRequiredView, which fails with the given description if the id is missing, and casts
 * the view into the matching field. For the four clickable ids it attaches one of the $1 to $4
 * listeners, each holding the target. reset nulls every view field that inject set, so the
 * fragment keeps no references to a destroyed view hierarchy. inject must run before any code uses
 * these fields.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class ToPickCarFragment$$ViewInjector<T extends ToPickCarFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        // One lookup serves both the field and the onPickCar listener, so its description names
        // both and the error says which binding needed the missing id.
        View view = finder.findRequiredView(source, R.id.btnBottomAction, "field 'btnBottomAction' and method 'onPickCar'");
        target.btnBottomAction = finder.castView(view, R.id.btnBottomAction, "field 'btnBottomAction'");
        view.setOnClickListener(new ToPickCarFragment$$ViewInjector$1(this, target));
        // castView converts the view to the field's declared type; the id and description are
        // passed again so that a type mismatch reports which field failed.
        target.llParkInfoPanel = finder.castView(finder.findRequiredView(source, R.id.llParkInfoPanel, "field 'llParkInfoPanel'"), R.id.llParkInfoPanel, "field 'llParkInfoPanel'");
        target.mRlParkInfoRow = finder.castView(finder.findRequiredView(source, R.id.rlParkInfoRow, "field 'mRlParkInfoRow'"), R.id.rlParkInfoRow, "field 'mRlParkInfoRow'");
        target.tvParkName = finder.castView(finder.findRequiredView(source, R.id.tvParkName, "field 'tvParkName'"), R.id.tvParkName, "field 'tvParkName'");
        View view1 = finder.findRequiredView(source, R.id.btnCallAdmin, "field 'btnCallAdmin' and method 'onCallAdmin'");
        target.btnCallAdmin = finder.castView(view1, R.id.btnCallAdmin, "field 'btnCallAdmin'");
        view1.setOnClickListener(new ToPickCarFragment$$ViewInjector$2(this, target));
        target.mTvParkingDuration = finder.castView(finder.findRequiredView(source, R.id.tvParkingDuration, "field 'mTvParkingDuration'"), R.id.tvParkingDuration, "field 'mTvParkingDuration'");
        target.mTvParkAdmin = finder.castView(finder.findRequiredView(source, R.id.tvParkAdmin, "field 'mTvParkAdmin'"), R.id.tvParkAdmin, "field 'mTvParkAdmin'");
        target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.progress_wheel, "field 'mProgressBar'"), R.id.progress_wheel, "field 'mProgressBar'");
        ((View) finder.findRequiredView(source, R.id.ivSlid, "method 'onSlid'")).setOnClickListener(new ToPickCarFragment$$ViewInjector$3(this, target));
        ((View) finder.findRequiredView(source, R.id.llLeftBtn, "method 'onProfile'")).setOnClickListener(new ToPickCarFragment$$ViewInjector$4(this, target));
    }

    @Override
    public void reset(final T target) {
        // Only the eight view fields are cleared; the click listeners live on the views, so the
        // ivSlid and llLeftBtn bindings have no field to reset.
        target.btnBottomAction = null;
        target.llParkInfoPanel = null;
        target.mRlParkInfoRow = null;
        target.tvParkName = null;
        target.btnCallAdmin = null;
        target.mTvParkingDuration = null;
        target.mTvParkAdmin = null;
        target.mProgressBar = null;
    }
}
