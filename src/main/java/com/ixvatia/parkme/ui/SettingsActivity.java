/*
 * Settings screen that only navigates: onCreate inflates the layout, binds the click handlers
 * through ButterKnife and sets up the title bar. Each row's handler starts its own activity, and
 * the title bar's back icon closes this one.
 */
package com.ixvatia.parkme.ui;

import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.ui.info.AboutUsActivity;
import com.ixvatia.parkme.ui.info.FeedbackActivity;

/**
 * 设置：进入关于我们和意见反馈。
 */
public class SettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // This must follow setContentView, because the bound views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);

        setTitle(R.string.title_activity_settings);
        setLeftIcon(R.drawable.nav_ico_back);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @OnClick(R.id.tvAboutUs)
    void onAboutUsClicked() {
        startActivity(new Intent(this, AboutUsActivity.class));
    }

    @OnClick(R.id.tvFeedback)
    void onFeedbackClicked() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }
}
