package com.ixvatia.parkme.ui.car;

import android.view.View;
import android.widget.AdapterView;

class IllegalQueryPatternActivity$$ViewInjector$3 implements AdapterView.OnItemSelectedListener {
	final IllegalQueryPatternActivity$$ViewInjector injector;
	final IllegalQueryPatternActivity activity;

	IllegalQueryPatternActivity$$ViewInjector$3(IllegalQueryPatternActivity$$ViewInjector injector, IllegalQueryPatternActivity activity)
	{
		this.injector = injector;
		this.activity = activity;
	}

	/**
	 * The position counts every spinner entry, including the final "add new plate" entry. An empty selection
	 * changes nothing.
	 */
	@Override public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id)
	{
		activity.onCarSelected(position);
	}

	@Override public void onNothingSelected(AdapterView<?> adapterView)
	{
	}
}
