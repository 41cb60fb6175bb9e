/*
 * Click listener on the left button that forwards each debounced tap to onProfile, which asks the
 * host activity to open the profile while it is still attached.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToPickCarFragment$$ViewInjector$4 extends DebouncingOnClickListener {
    final ToPickCarFragment$$ViewInjector injector;
    final ToPickCarFragment target;

    ToPickCarFragment$$ViewInjector$4(final ToPickCarFragment$$ViewInjector injector, final ToPickCarFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onProfile();
    }
}
