/*
 * Binds SignInActivity's four views from its layout and routes their clicks and text edits to the
 * activity's handlers. inject looks up each view by id, stores it in the target field, then
 * attaches a listener; reset only clears the fields. btnFetchVerify and btnOk are stored before
 * the text watchers are added. That lets the activity's text handlers, which touch both buttons,
 * run as soon as any text changes.
 */
package com.ixvatia.parkme.ui.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixvatia.parkme.R;

public class SignInActivity$$ViewInjector<T extends SignInActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // inject must run after setContentView.
    view = finder.findRequiredView(source, R.id.btnFetchVerify, "field 'btnFetchVerify' and method 'onFetchVerify'");
    target.btnFetchVerify = finder.castView(view, R.id.btnFetchVerify, "field 'btnFetchVerify'");
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap does
    // not request two codes.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onFetchVerify(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btnOk, "field 'btnOk' and method 'onOk'");
    target.btnOk = finder.castView(view, R.id.btnOk, "field 'btnOk'");
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onOk(v);
      }
    });
    view = finder.findRequiredView(source, R.id.etMobile, "field 'etMobile' and method 'onMobileChanged'");
    target.etMobile = finder.castView(view, R.id.etMobile, "field 'etMobile'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      // Only onTextChanged is forwarded. The handler therefore runs on every edit, including text
      // the activity sets itself.
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onMobileChanged(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
    view = finder.findRequiredView(source, R.id.etVerify, "field 'etVerify' and method 'onVerifyChanged'");
    target.etVerify = finder.castView(view, R.id.etVerify, "field 'etVerify'");
    ((TextView) view).addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onVerifyChanged(s);
      }
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }
      @Override public void afterTextChanged(Editable s) {
      }
    });
  }

  /**
   * The listeners stay on the views; only the field references are dropped.
   */
  @Override public void reset(T target) {
    target.btnFetchVerify = null;
    target.btnOk = null;
    target.etMobile = null;
    target.etVerify = null;
  }
}
