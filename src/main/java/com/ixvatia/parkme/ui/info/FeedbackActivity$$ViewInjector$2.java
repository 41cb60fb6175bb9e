/*
 * Click listener for the submit button that calls FeedbackActivity.onSubmit; the debouncing base
 * class ignores rapid repeat clicks.
 */
package com.ixvatia.parkme.ui.info;

class FeedbackActivity$$ViewInjector$2 extends butterknife.internal.DebouncingOnClickListener {
  final FeedbackActivity$$ViewInjector injector;
  final FeedbackActivity activity;
  FeedbackActivity$$ViewInjector$2(FeedbackActivity$$ViewInjector injector , FeedbackActivity activity) {
    this.injector = injector;
    this.activity = activity;
    
  }
  @Override public void doClick(android.view.View p0) {
    activity.onSubmit();
  }
}
