/*
 * Passes each focus change of the plate field to the activity's onCodeFocusChange, which shows the
 * plate keyboard when focus arrives and hides it when focus leaves.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;

class IllegalQueryPatternActivity$$ViewInjector$2 implements View.OnFocusChangeListener {
	final IllegalQueryPatternActivity$$ViewInjector injector;
	final IllegalQueryPatternActivity activity;

	IllegalQueryPatternActivity$$ViewInjector$2(IllegalQueryPatternActivity$$ViewInjector injector, IllegalQueryPatternActivity activity)
	{
		this.injector = injector;
		this.activity = activity;
	}

	@Override public void onFocusChange(View view, boolean hasFocus)
	{
		activity.onCodeFocusChange(hasFocus);
	}
}
