/*
 * Forwards each change of the feedback field's text to FeedbackActivity.onFeedbackChanged. The
 * before and after hooks do nothing.
 */
package com.ixvatia.parkme.ui.info;

class FeedbackActivity$$ViewInjector$1 implements android.text.TextWatcher {
  final FeedbackActivity$$ViewInjector injector;
  final FeedbackActivity activity;
  FeedbackActivity$$ViewInjector$1(FeedbackActivity$$ViewInjector injector , FeedbackActivity activity) {
    this.injector = injector;
    this.activity = activity;
    
  }
  /**
   * p0 is the field's whole current text, so its length decides the button state.
   */
  @Override public void onTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
    activity.onFeedbackChanged(p0);
  }
  @Override public void beforeTextChanged(java.lang.CharSequence p0, int p1, int p2, int p3) {
    
  }
  @Override public void afterTextChanged(android.text.Editable p0) {
    
  }
}
