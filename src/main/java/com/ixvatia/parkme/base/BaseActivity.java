/*
 * Base activity that puts a custom title bar, with a title and left and right image buttons, into
 * the action bar. Button clicks go to two empty hooks that subclasses override. onPause and
 * onResume also report to the Umeng analytics agent.
 */
package com.ixvatia.parkme.base;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatia.parkme.R;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("AndroidLintRegistered")
public class BaseActivity extends FragmentActivity {
    /**
     * These views are assigned only in onCreate and only when an action bar exists. The setters
     * below depend on that.
     */
    TextView titleView;
    protected ImageButton leftButton;
    protected ImageButton rightButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an action bar no title bar is inflated, and the title and button fields stay
        // null.
        if (getActionBar() != null) {
            View view = LayoutInflater.from(this).inflate(R.layout.title_bar_normal, null);
            titleView = (TextView) view.findViewById(R.id.tvTitle);
            leftButton = (ImageButton) view.findViewById(R.id.btnTitleLeft);
            rightButton = (ImageButton) view.findViewById(R.id.btnTitleRight);
            // Clicks go to protected hooks, so subclasses react by overriding onTitleLeftClick or
            // onTitleRightClick instead of attaching listeners.
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTitleLeftClick();
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onTitleRightClick();
                }
            });
            // Fills the action bar's full width and height with the inflated layout.
            getActionBar().setCustomView(view, new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT));
        }
    }

    protected void showToast(CharSequence message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Each onPause is paired with an onResume report, so the analytics agent can time every
        // screen visit.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Keeps the activity's own title in step with the custom title view, and makes the view
        // visible when text is set.
        super.setTitle(title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTitle(int title) {
        super.setTitle(title);
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Setting an icon also makes the button visible.
     */
    public void setLeftIcon(int res) {
        leftButton.setImageResource(res);
        leftButton.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int res) {
        rightButton.setImageResource(res);
        rightButton.setVisibility(View.VISIBLE);
    }

    protected void onTitleLeftClick() {
    }

    protected void onTitleRightClick() {

    }
}
