// Stand-in for umeng analytics' MobclickAgent: sends nothing; session and page calls are logged, online
// parameters come from system properties umeng.<key> ("" when unset).
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void setDebugMode(boolean debugMode) {
        Log.d(TAG, "setDebugMode " + debugMode);
    }

    public static void openActivityDurationTrack(boolean track) {
        Log.d(TAG, "openActivityDurationTrack " + track);
    }

    /**
     * Only logs: unlike umeng, no uncaught-exception handler is installed, so crashes go uncaught.
     */
    public static void setCatchUncaughtExceptions(boolean catchExceptions) {
        Log.d(TAG, "setCatchUncaughtExceptions " + catchExceptions);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "session resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.d(TAG, "session pause " + context.getClass().getSimpleName());
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "page end " + page);
    }

    /** 在线参数即系统属性 umeng.<key>，getConfigParams 每次直接读取。 */
    public static void updateOnlineConfig(Context context) {
        // Unlike umeng, nothing is fetched from a server; current properties are only logged.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("umeng.")) {
                Log.d(TAG, "online param " + name.substring(6) + "=" + System.getProperty(name));
            }
        }
    }

    public static String getConfigParams(Context context, String key) {
        return System.getProperty("umeng." + key, "");
    }
}
