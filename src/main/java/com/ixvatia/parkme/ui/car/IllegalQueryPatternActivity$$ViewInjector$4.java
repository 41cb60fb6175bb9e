/*
 * Sends a click on the city label to onCityClicked, which opens the city picker for a result; the
 * debouncing base class drops clicks that follow too closely.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IllegalQueryPatternActivity$$ViewInjector$4 extends DebouncingOnClickListener {
	final IllegalQueryPatternActivity$$ViewInjector injector;
	final IllegalQueryPatternActivity activity;

	IllegalQueryPatternActivity$$ViewInjector$4(IllegalQueryPatternActivity$$ViewInjector injector, IllegalQueryPatternActivity activity)
	{
		this.injector = injector;
		this.activity = activity;
	}

	@Override public void doClick(View view)
	{
		activity.onCityClicked();
	}
}
