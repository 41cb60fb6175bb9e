/*
 * Handles the navigation SDK's callback once a route is ready: onJumpToNavigator copies the SDK's
 * bundle into an intent for BaiduNaviActivity and starts it from the owning activity, while
 * onJumpToDownloader does nothing.
 */
package com.ixvatia.parkme.ui.park;

import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.ui.navi.BaiduNaviActivity;

class ParkDetailActivity$2 implements BaiduNaviManager.OnStartNavigationListener {
  final ParkDetailActivity activity;

  ParkDetailActivity$2(ParkDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onJumpToNavigator(Bundle bundle) {
    Intent intent = new Intent(App.getInstance(), BaiduNaviActivity.class);
    intent.putExtras(bundle);
    this.activity.startActivity(intent);
  }

  @Override
  public void onJumpToDownloader() {
  }
}
