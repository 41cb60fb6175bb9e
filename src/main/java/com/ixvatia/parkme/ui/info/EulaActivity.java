/*
 * Shows the EULA text, read from a raw resource into a TextView during onCreate, under a back
 * button, and reports page start and end to MobclickAgent.
 */
package com.ixvatia.parkme.ui.info;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;

import timber.log.Timber;

public class EulaActivity extends BaseActivity {

    private static final String PAGE_NAME = "Eula";

    @InjectView(R.id.tvEula)
    TextView mTvEula;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eula);
        ButterKnife.inject(this);

        setTitle(R.string.title_activity_eula);
        leftButton.setImageResource(R.drawable.nav_ico_back);
        leftButton.setVisibility(View.VISIBLE);

        // Reading happens on the calling thread in onCreate; try-with-resources closes the stream,
        // which the reader wraps, on success or failure.
        try (InputStream is = getResources().openRawResource(R.raw.eula)) {
            BufferedReader reader;
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            StringBuilder eula = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips any line terminator, so each line gets "\n": "a\r\nb" becomes
                // "a\nb\n", and a non-empty text ends with a newline.
                eula.append(line).append("\n");
            }
            mTvEula.setText(eula.toString());
        } catch (UnsupportedEncodingException e) {
            Timber.e(e, "read eula fail");
        } catch (IOException e) {
            Timber.e(e, "read eula fail");
        }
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
}
