/*
 * Navigation-engine init listener held by ParkDetailActivity: only a successful init sets the
 * activity's engineInitialized flag to true, while the start and failure callbacks leave it
 * untouched.
 */
package com.ixvatia.parkme.ui.park;

import com.baidu.navisdk.BNaviEngineManager;

class ParkDetailActivity$1 implements BNaviEngineManager.NaviEngineInitListener {
  final ParkDetailActivity activity;

  ParkDetailActivity$1(ParkDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void engineInitSuccess() {
    this.activity.engineInitialized = true;
  }

  @Override
  public void engineInitStart() {
  }

  @Override
  public void engineInitFail() {
  }
}
