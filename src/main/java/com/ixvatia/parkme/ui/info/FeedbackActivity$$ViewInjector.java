/*
 * Binds FeedbackActivity's views from the inflated layout: the feedback EditText gets a text
 * watcher and the OK button a click listener, and both are stored in fields. inject must follow
 * setContentView, since findRequiredView throws when an id is absent. reset clears only the two
 * fields.
 */
package com.ixvatia.parkme.ui.info;

import com.ixvatia.parkme.R;

public class FeedbackActivity$$ViewInjector<T extends com.ixvatia.parkme.ui.info.FeedbackActivity> implements butterknife.ButterKnife.Injector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.etFeedback, "field 'mEtFeedback' and method 'onFeedbackChanged'");
    target.mEtFeedback = finder.castView(view, R.id.etFeedback, "field 'mEtFeedback'");
    ((android.widget.TextView) view ).addTextChangedListener(new FeedbackActivity$$ViewInjector$1(this, target));
    view = finder.findRequiredView(source, R.id.btnOk, "field 'mBtnOk' and method 'onSubmit'");
    target.mBtnOk = finder.castView(view, R.id.btnOk, "field 'mBtnOk'");
    view.setOnClickListener(new FeedbackActivity$$ViewInjector$2(this, target));
  }
  @Override public void reset(T target) {
    target.mEtFeedback = null;
    target.mBtnOk = null;
  }
}
