/*
 * Routes a click on the plate field to onCodeClicked, which shows the plate keyboard; the
 * debouncing base class drops clicks that follow too closely before doClick runs.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IllegalQueryPatternActivity$$ViewInjector$1 extends DebouncingOnClickListener {
	final IllegalQueryPatternActivity$$ViewInjector injector;
	final IllegalQueryPatternActivity activity;

	IllegalQueryPatternActivity$$ViewInjector$1(IllegalQueryPatternActivity$$ViewInjector injector, IllegalQueryPatternActivity activity)
	{
		this.injector = injector;
		this.activity = activity;
	}

	@Override public void doClick(View view)
	{
		activity.onCodeClicked();
	}
}
