/*
 * Click listener for the row's car plate text that calls onEditPattern on its renderer. Through
 * DebouncingOnClickListener, taps that come before the listener re-enables itself are dropped, so
 * a quick double tap opens one edit screen.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IllegalQueryActivity$IllegalOverviewRenderer$$ViewInjector$2
        extends DebouncingOnClickListener {
    final IllegalQueryActivity$IllegalOverviewRenderer$$ViewInjector injector;
    final IllegalQueryActivity.IllegalOverviewRenderer renderer;

    IllegalQueryActivity$IllegalOverviewRenderer$$ViewInjector$2(IllegalQueryActivity$IllegalOverviewRenderer$$ViewInjector injector, IllegalQueryActivity.IllegalOverviewRenderer renderer) {
        this.injector = injector;
        this.renderer = renderer;
    }

    @Override
    public void doClick(View view) {
        renderer.onEditPattern();
    }
}
