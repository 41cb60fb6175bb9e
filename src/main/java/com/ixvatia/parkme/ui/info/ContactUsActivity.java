/*
 * Shows contact details from the layout under a back button, calls ViewUtil.stripUnderlines on
 * each value's text once views are bound, and reports page start and end to MobclickAgent.
 */
package com.ixvatia.parkme.ui.info;

import android.os.Bundle;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvatia.base.utils.ViewUtil;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class ContactUsActivity extends BaseActivity {
    private static final String PAGE_NAME = "ContactUs";

    @InjectView(R.id.telValue)
    TextView mTelValue;
    @InjectView(R.id.mailValue)
    TextView mMailValue;
    @InjectView(R.id.businessCorpValue)
    TextView mBusinessCorpValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        ButterKnife.inject(this);

        setTitle(R.string.contactUs);
        leftButton.setImageResource(R.drawable.nav_ico_back);
        leftButton.setVisibility(View.VISIBLE);

        // The casts hold only if the layout gives these views spannable text; a plain string would
        // throw ClassCastException here. They run after ButterKnife.inject, which is when the
        // fields stop being null.
        ViewUtil.stripUnderlines((Spannable) mTelValue.getText());
        ViewUtil.stripUnderlines((Spannable) mMailValue.getText());
        ViewUtil.stripUnderlines((Spannable) mBusinessCorpValue.getText());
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

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        // Back finishes the screen, returning to whichever activity opened it.
        finish();
    }
}
