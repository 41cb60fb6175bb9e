// Stand-in for umeng social's UMWXHandler: the WeChat platform handler; adding it is only logged.
package com.umeng.socialize.weixin.controller;

import android.content.Context;
import android.util.Log;

public class UMWXHandler {
    private final String appId;
    private boolean toCircle;

    public UMWXHandler(Context context, String appId, String appSecret) {
        this.appId = appId;
    }

    public void setToCircle(boolean toCircle) {
        this.toCircle = toCircle;
    }

    public void addToSocialSDK() {
        Log.d("UMWXHandler", "WeChat handler added, appId=" + appId + ", circle=" + toCircle);
    }
}
