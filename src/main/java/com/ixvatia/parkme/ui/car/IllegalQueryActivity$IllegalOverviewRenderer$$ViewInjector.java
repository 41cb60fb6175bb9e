/*
 * Binds the four views of one overview row to its renderer's fields and wires the two clickable
 * ones. The subscribe frame and the plate text each get a field plus a click listener. The checked
 * text and the statistics text get only a field. reset nulls every field that inject sets.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class IllegalQueryActivity$IllegalOverviewRenderer$$ViewInjector<T extends IllegalQueryActivity.IllegalOverviewRenderer>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.flSubscribe, "field 'mFlSubscribe' and method 'onSubscribeChanged'");
        target.mFlSubscribe = finder.castView(view, R.id.flSubscribe, "field 'mFlSubscribe'");
        view.setOnClickListener(new IllegalQueryActivity$IllegalOverviewRenderer$$ViewInjector$1(this, target));
        // No listener goes on the checked text itself; taps reach onSubscribeChanged through the
        // surrounding frame.
        view = finder.findRequiredView(source, R.id.ctvSubscribe, "field 'mCtvSubscribe'");
        target.mCtvSubscribe = finder.castView(view, R.id.ctvSubscribe, "field 'mCtvSubscribe'");
        view = finder.findRequiredView(source, R.id.tvCarPlate, "field 'mTvCarPlate' and method 'onEditPattern'");
        target.mTvCarPlate = finder.castView(view, R.id.tvCarPlate, "field 'mTvCarPlate'");
        view.setOnClickListener(new IllegalQueryActivity$IllegalOverviewRenderer$$ViewInjector$2(this, target));
        view = finder.findRequiredView(source, R.id.tvIllegalStatic, "field 'mTvIllegalStatic'");
        target.mTvIllegalStatic = finder.castView(view, R.id.tvIllegalStatic, "field 'mTvIllegalStatic'");
    }

    @Override
    public void reset(T target) {
        target.mFlSubscribe = null;
        target.mCtvSubscribe = null;
        target.mTvCarPlate = null;
        target.mTvIllegalStatic = null;
    }
}
