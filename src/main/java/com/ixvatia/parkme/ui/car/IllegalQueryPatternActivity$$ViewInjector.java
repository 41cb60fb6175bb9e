package com.ixvatia.parkme.ui.car;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixvatia.parkme.R;
import com.ixvatia.widget.CarPlateKeyboardView;
import com.ixvatia.widget.KeyboardlessEditText;

/**
 * Binds every view field of the activity and wires its click, focus and selection listeners.
 */
public class IllegalQueryPatternActivity$$ViewInjector<T extends IllegalQueryPatternActivity>
		implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, T target, Object source)
	{
		View view;
		// findRequiredView throws if the id is missing from the layout. The string names the field
		// or method in that error.
		target.mRgCarType = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.rgCarType, "field 'mRgCarType'"),
				R.id.rgCarType, "field 'mRgCarType'");
		// The plate field gets both a click and a focus listener, each routed to the activity.
		view = (View) finder.findRequiredView(source, R.id.etCarPlate, "field 'mEtCarPlate', method 'onCodeClicked', and method 'onCodeFocusChange'");
		target.mEtCarPlate = (KeyboardlessEditText) finder.castView(view, R.id.etCarPlate, "field 'mEtCarPlate'");
		view.setOnClickListener(new IllegalQueryPatternActivity$$ViewInjector$1(this, target));
		view.setOnFocusChangeListener(new IllegalQueryPatternActivity$$ViewInjector$2(this, target));
		view = (View) finder.findRequiredView(source, R.id.spCarPlate, "field 'mSpCarPlate' and method 'onCarSelected'");
		target.mSpCarPlate = (Spinner) finder.castView(view, R.id.spCarPlate, "field 'mSpCarPlate'");
		((AdapterView) view).setOnItemSelectedListener(new IllegalQueryPatternActivity$$ViewInjector$3(this, target));
		target.mEtEngineNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etEngineNum, "field 'mEtEngineNum'"),
				R.id.etEngineNum, "field 'mEtEngineNum'");
		target.mEtChassisNum = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etChassisNum, "field 'mEtChassisNum'"),
				R.id.etChassisNum, "field 'mEtChassisNum'");
		view = (View) finder.findRequiredView(source, R.id.tvCity, "field 'mTvCity' and method 'onCityClicked'");
		target.mTvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'mTvCity'");
		view.setOnClickListener(new IllegalQueryPatternActivity$$ViewInjector$4(this, target));
		target.mKeyboardview = (CarPlateKeyboardView) finder.castView((View) finder.findRequiredView(source, R.id.keyboardview, "field 'mKeyboardview'"),
				R.id.keyboardview, "field 'mKeyboardview'");
		target.mRbBig = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbBig, "field 'mRbBig'"),
				R.id.rbBig, "field 'mRbBig'");
		target.mRbSmall = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.rbSmall, "field 'mRbSmall'"),
				R.id.rbSmall, "field 'mRbSmall'");
		// btnOk has no field; only its click listener is set.
		view = (View) finder.findRequiredView(source, R.id.btnOk, "method 'onOk'");
		view.setOnClickListener(new IllegalQueryPatternActivity$$ViewInjector$5(this, target));
	}

	/**
	 * Clears view references only; the listeners set in inject stay on the views.
	 */
	@Override public void reset(T target)
	{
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
