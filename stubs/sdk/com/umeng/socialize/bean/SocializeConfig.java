// Stand-in for umeng social's SocializeConfig: the SSO handler is only logged.
package com.umeng.socialize.bean;

import android.util.Log;

import com.umeng.socialize.sso.SinaSsoHandler;

public class SocializeConfig {
    public void setSsoHandler(SinaSsoHandler handler) {
        Log.d("SocializeConfig", "sso handler " + handler.getClass().getSimpleName());
    }
}
