/*
 * Sends a click on the OK button to onOk, which validates the form and starts the add or modify
 * task; the debouncing base class drops clicks that follow too closely.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IllegalQueryPatternActivity$$ViewInjector$5 extends DebouncingOnClickListener {
	final IllegalQueryPatternActivity$$ViewInjector injector;
	final IllegalQueryPatternActivity activity;

	IllegalQueryPatternActivity$$ViewInjector$5(IllegalQueryPatternActivity$$ViewInjector injector, IllegalQueryPatternActivity activity)
	{
		this.injector = injector;
		this.activity = activity;
	}

	@Override public void doClick(View view)
	{
		activity.onOk();
	}
}
