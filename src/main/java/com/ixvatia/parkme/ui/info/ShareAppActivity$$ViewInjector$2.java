/*
 * Click listener for the Weibo share frame that calls ShareAppActivity.onWeiboShare, with the
 * debouncing base class ignoring rapid repeat clicks.
 */
package com.ixvatia.parkme.ui.info;

class ShareAppActivity$$ViewInjector$2 extends butterknife.internal.DebouncingOnClickListener {
  final ShareAppActivity$$ViewInjector injector;
  final ShareAppActivity activity;
  ShareAppActivity$$ViewInjector$2(ShareAppActivity$$ViewInjector injector , ShareAppActivity activity) {
    this.injector = injector;
    this.activity = activity;
    
  }
  @Override public void doClick(android.view.View p0) {
    activity.onWeiboShare();
  }
}
