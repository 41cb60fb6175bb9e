/*
 * Screen where the user types feedback and sends it to TeslaService. onCreate binds the views
 * first and then has the object graph inject the service and Session. The text watcher enables OK
 * only while the field is non-empty. OK starts a FeedbackTask that sends the session token and the
 * text in the background, then shows a toast and closes the screen. Page start and end are
 * reported to analytics in onResume and onPause.
 */
package com.ixvatia.parkme.ui.info;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ixvatia.base.LoadingDialogTask;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.tesla.TeslaService;
import com.github.kevinsawicki.wishlist.Toaster;
import com.umeng.analytics.MobclickAgent;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity {

    private static final String PAGE_NAME = "Feedback";

    @Inject
    TeslaService teslaService;
    @Inject
    Session session;

    @InjectView(R.id.etFeedback)
    EditText mEtFeedback;
    @InjectView(R.id.btnOk)
    Button mBtnOk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.inject(this);
        setTitle(R.string.title_activity_feedback);
        leftButton.setImageResource(R.drawable.nav_ico_back);
        leftButton.setVisibility(View.VISIBLE);
        // teslaService and session are null until this line runs; they are read only later, when
        // FeedbackTask runs after a click.
        App.getInstance().getObjectGraph().inject(this);
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    @OnTextChanged(R.id.etFeedback)
    void onFeedbackChanged(CharSequence text) {
        // Example: an empty field gives length 0 and disables OK; typing one character gives
        // length 1 and enables it.
        mBtnOk.setEnabled(text.length() > 0);
    }

    @OnClick(R.id.btnOk)
    void onSubmit() {
        String text = mEtFeedback.getText().toString();
        // Shows a hint instead of sending empty text if OK is clicked while the field is empty.
        if (text.length() < 1) {
            Toaster.showShort(this, R.string.giveMeYourExperience);
        } else {
            new FeedbackTask(this).execute(text);
        }
    }

    class FeedbackTask extends LoadingDialogTask<String, Void> {

        protected FeedbackTask(Activity activity) {
            super(activity);
        }

        @Override
        protected void onResult(Void aVoid) {
            super.onResult(aVoid);
            Toaster.showShort(FeedbackActivity.this, R.string.feedbackSuccess);
            FeedbackActivity.this.finish();
        }

        @Override
        protected Void runTask(String... params) throws Exception {
            checkResult(teslaService.feedBack(session.getToken(), params[0]));
            return null;
        }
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
}
