// Stand-in for umeng analytics' AnalyticsConfig: the channel is only logged.
package com.umeng.analytics;

import android.util.Log;

public class AnalyticsConfig {
    public static void setChannel(String channel) {
        Log.d("AnalyticsConfig", "channel " + channel);
    }
}
