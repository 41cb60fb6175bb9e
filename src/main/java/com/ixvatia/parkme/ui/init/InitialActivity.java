/*
 * Splash screen that waits 500 ms and then starts the Intent its Wizard yields, finishing itself
 * so Back does not return here. The Wizard comes as a Parcelable extra written by createIntent and
 * read back in onCreate under the same key. onResume and onPause bracket the visit with analytics
 * page start and end events tagged by TAG.
 */
package com.ixvatia.parkme.ui.init;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ixvatia.base.Wizard;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.umeng.analytics.MobclickAgent;

public class InitialActivity extends Activity {

    private static final String TAG = "InitialActivity";

    private static final String WIZARD_KEY = "WIZARD";

    Wizard wizard;

    public static Intent createIntent(Wizard wizard) {
        Intent intent = new Intent(App.getInstance(), InitialActivity.class);
        intent.putExtra(WIZARD_KEY, wizard);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial);

        // A launch without the extra falls back to an InitialWizard that wraps an Intent for
        // MainActivity.
        wizard = getIntent().getParcelableExtra(WIZARD_KEY);
        if (wizard == null)
            wizard = new InitialWizard(new Intent(this, MainActivity.class));

        // Show this screen briefly before moving on to the wizard's target
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(wizard.toIntent());
                finish();
            }
        }, 500);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
