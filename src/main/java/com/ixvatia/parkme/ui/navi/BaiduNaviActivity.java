/*
 * Hosts route guidance: onCreate builds a RouteGuideView from the launching intent's extras and
 * adds it to the naviContainer view of the inflated layout. The title bar's back icon finishes the
 * activity.
 */
package com.ixvatia.parkme.ui.navi;

import android.os.Bundle;
import android.view.ViewGroup;

import com.baidu.navisdk.ui.routeguide.RouteGuideView;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;

/**
 * 导航页：extras 是 BaiduNaviManager 在 onJumpToNavigator 中交出的路线 Bundle，原样交给导航 SDK 的路线引导视图显示。
 */
public class BaiduNaviActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_navi);
        setTitle(R.string.title_activity_baidu_navi);
        setLeftIcon(R.drawable.nav_ico_back);

        ((ViewGroup) findViewById(R.id.naviContainer))
                .addView(new RouteGuideView(this, getIntent().getExtras()));
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }
}
