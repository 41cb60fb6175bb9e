/*
 * Binds the activity's view fields and listeners from a layout source found through ButterKnife's
 * Finder. inject looks up each id with findRequiredView, which fails with the given description if
 * the view is absent, and casts the view to the field's type. For the plate field, spinner, city
 * label and OK button it also attaches the listener classes that call back into the activity.
 * reset clears the view fields again.
 */
package com.ixvatia.parkme.ui.car;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;

public class IllegalQueryPatternActivity$$ViewInjector<T extends IllegalQueryPatternActivity>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		View view;
		target.mRgCarType = finder.castView(finder.findRequiredView(source, R.id.rgCarType, "field 'mRgCarType'"),
				R.id.rgCarType, "field 'mRgCarType'");
		// The plate field carries both a click and a focus listener, so one lookup serves the
		// field and both methods.
		view = finder.findRequiredView(source, R.id.etCarPlate, "field 'mEtCarPlate', method 'onCodeClicked', and method 'onCodeFocusChange'");
		target.mEtCarPlate = finder.castView(view, R.id.etCarPlate, "field 'mEtCarPlate'");
		view.setOnClickListener(new IllegalQueryPatternActivity$$ViewInjector$1(this, target));
		view.setOnFocusChangeListener(new IllegalQueryPatternActivity$$ViewInjector$2(this, target));
		// Selecting an entry calls onCarSelected with its position, including the trailing
		// add-new-plate entry.
		view = finder.findRequiredView(source, R.id.spCarPlate, "field 'mSpCarPlate' and method 'onCarSelected'");
		target.mSpCarPlate = finder.castView(view, R.id.spCarPlate, "field 'mSpCarPlate'");
		((AdapterView) view).setOnItemSelectedListener(new IllegalQueryPatternActivity$$ViewInjector$3(this, target));
		target.mEtEngineNum = finder.castView(finder.findRequiredView(source, R.id.etEngineNum, "field 'mEtEngineNum'"),
				R.id.etEngineNum, "field 'mEtEngineNum'");
		target.mEtChassisNum = finder.castView(finder.findRequiredView(source, R.id.etChassisNum, "field 'mEtChassisNum'"),
				R.id.etChassisNum, "field 'mEtChassisNum'");
		view = finder.findRequiredView(source, R.id.tvCity, "field 'mTvCity' and method 'onCityClicked'");
		target.mTvCity = finder.castView(view, R.id.tvCity, "field 'mTvCity'");
		view.setOnClickListener(new IllegalQueryPatternActivity$$ViewInjector$4(this, target));
		target.mKeyboardview = finder.castView(finder.findRequiredView(source, R.id.keyboardview, "field 'mKeyboardview'"),
				R.id.keyboardview, "field 'mKeyboardview'");
		target.mRbBig = finder.castView(finder.findRequiredView(source, R.id.rbBig, "field 'mRbBig'"),
				R.id.rbBig, "field 'mRbBig'");
		target.mRbSmall = finder.castView(finder.findRequiredView(source, R.id.rbSmall, "field 'mRbSmall'"),
				R.id.rbSmall, "field 'mRbSmall'");
		// The OK button is looked up only for its click listener and has no field.
		view = finder.findRequiredView(source, R.id.btnOk, "method 'onOk'");
		view.setOnClickListener(new IllegalQueryPatternActivity$$ViewInjector$5(this, target));
	}

	@Override public void reset(T target)
	{
		// Only the fields are cleared; the listeners set in inject stay on their views.
		target.mRgCarType = null;
		target.mEtCarPlate = null;
		target.mSpCarPlate = null;
		target.mEtEngineNum = null;
		target.mEtChassisNum = null;
		target.mTvCity = null;
		target.mKeyboardview = null;
		target.mRbBig = null;
		target.mRbSmall = null;
	}
}
