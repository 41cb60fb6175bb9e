package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener for ivSlid, attached by the view injector. It forwards the clicked view to
 * onSlid, which ignores it.
 */
class ToPickCarFragment$$ViewInjector$3 extends DebouncingOnClickListener {
    final /* synthetic */ ToPickCarFragment$$ViewInjector this$0;
    final /* synthetic */ ToPickCarFragment val$target;

    ToPickCarFragment$$ViewInjector$3(final ToPickCarFragment$$ViewInjector toPickCarFragment$$ViewInjector, final ToPickCarFragment val$target) {
        this.this$0 = toPickCarFragment$$ViewInjector;
        this.val$target = val$target;
    }

    @Override
    public void doClick(final View view) {
        this.val$target.onSlid(view);
    }
}
