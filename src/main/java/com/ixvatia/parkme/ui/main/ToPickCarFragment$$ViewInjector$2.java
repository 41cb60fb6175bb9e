/*
 * Click listener for the call-admin button that forwards each debounced tap to the fragment's
 * onCallAdmin, which dials the merchant's phone number.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToPickCarFragment$$ViewInjector$2 extends DebouncingOnClickListener {
    final ToPickCarFragment$$ViewInjector injector;
    final ToPickCarFragment target;

    ToPickCarFragment$$ViewInjector$2(final ToPickCarFragment$$ViewInjector injector, final ToPickCarFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onCallAdmin();
    }
}
