// Stand-in for umeng social's WXCallbackActivity: WeChat's callback screen; with no WeChat here it logs and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("WXCallbackActivity", "WeChat callback " + getIntent());
        finish();
    }
}
