/*
 * Click listener on the slide icon that forwards each debounced tap, with the tapped view, to
 * onSlid, which toggles the park info row between visible and gone.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToPickCarFragment$$ViewInjector$3 extends DebouncingOnClickListener {
    final ToPickCarFragment$$ViewInjector injector;
    final ToPickCarFragment target;

    ToPickCarFragment$$ViewInjector$3(final ToPickCarFragment$$ViewInjector injector, final ToPickCarFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onSlid(view);
    }
}
