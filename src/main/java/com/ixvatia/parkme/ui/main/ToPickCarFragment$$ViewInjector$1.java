/*
 * Click listener for the bottom action button that forwards each tap to the fragment's onPickCar,
 * which starts the scan activity; the debouncing base class calls doClick and filters rapid repeat
 * taps.
 */
package com.ixvatia.parkme.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToPickCarFragment$$ViewInjector$1 extends DebouncingOnClickListener {
    final ToPickCarFragment$$ViewInjector injector;
    final ToPickCarFragment target;

    ToPickCarFragment$$ViewInjector$1(final ToPickCarFragment$$ViewInjector injector, final ToPickCarFragment target) {
        this.injector = injector;
        this.target = target;
    }

    @Override
    public void doClick(final View view) {
        this.target.onPickCar();
    }
}
