/*
 * TypeToken subclass whose getType gives List<IllegalQueryCity>, so Gson parses the raw city list
 * into typed objects for LoadIllegalQueryCityTask.
 */
package com.ixvatia.parkme.ui.car;

import com.ixvatia.parkme.bean.IllegalQueryCity;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class IllegalQueryPatternActivity$LoadIllegalQueryCityTask$1 extends
		TypeToken<List<IllegalQueryCity>> {
	final IllegalQueryPatternActivity.LoadIllegalQueryCityTask task;

	IllegalQueryPatternActivity$LoadIllegalQueryCityTask$1(IllegalQueryPatternActivity
			.LoadIllegalQueryCityTask task)
	{
		this.task = task;
	}
}
