/*
 * Shows the About screen with a back button and two rows that open the EULA and contact screens,
 * and reports page start and end to MobclickAgent on resume and pause.
 */
package com.ixvatia.parkme.ui.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class AboutUsActivity extends BaseActivity {

    private static final String PAGE_NAME = "AboutUs";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.inject(this);

        setTitle(R.string.title_activity_about_us);
        // leftButton comes from BaseActivity; it gets the back icon and is made visible here.
        leftButton.setImageResource(R.drawable.nav_ico_back);
        leftButton.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(PAGE_NAME);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(PAGE_NAME);
    }

    @OnClick(R.id.tvEula)
    void onEulaClicked() {
        // Each row starts a new activity on top, so back returns to this screen.
        startActivity(new Intent(this, EulaActivity.class));
    }

    @OnClick(R.id.tvContactUs)
    void onContactUsClicked() {
        startActivity(new Intent(this, ContactUsActivity.class));
    }
}
