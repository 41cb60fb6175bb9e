/*
 * Click listener for the WeChat share frame that calls ShareAppActivity.onWechatShare, with the
 * debouncing base class ignoring rapid repeat clicks.
 */
package com.ixvatia.parkme.ui.info;

class ShareAppActivity$$ViewInjector$1 extends butterknife.internal.DebouncingOnClickListener {
  final ShareAppActivity$$ViewInjector injector;
  final ShareAppActivity activity;
  ShareAppActivity$$ViewInjector$1(ShareAppActivity$$ViewInjector injector , ShareAppActivity activity) {
    this.injector = injector;
    this.activity = activity;
    
  }
  @Override public void doClick(android.view.View p0) {
    activity.onWechatShare();
  }
}
