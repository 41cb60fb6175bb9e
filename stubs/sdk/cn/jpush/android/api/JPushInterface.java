// Stand-in for the JPush client's JPushInterface: no push service; init gives this install a registration id
// (kept in SharedPreferences) and broadcasts it to the app as the JPush service would. Custom messages are
// delivered by whoever plays the service (the host launcher) as ACTION_MESSAGE_RECEIVED broadcasts.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    public static void init(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String regId = prefs.getString(KEY_REGISTRATION_ID, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_REGISTRATION_ID, regId).apply();
        }
        Log.d("JPush", "registered: " + regId);
        String pkg = context.getPackageName();
        context.sendBroadcast(new Intent(ACTION_REGISTRATION_ID).setPackage(pkg).addCategory(pkg)
                .putExtra(EXTRA_REGISTRATION_ID, regId));
    }

    public static void setDebugMode(boolean debugMode) {
        Log.d("JPush", "setDebugMode " + debugMode);
    }

    public static String getRegistrationID(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_REGISTRATION_ID, "");
    }
}
