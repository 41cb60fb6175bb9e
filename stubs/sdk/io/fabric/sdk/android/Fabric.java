// Stand-in for Fabric: starting kits is only logged.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class Fabric {
    public static void with(Context context, Crashlytics... kits) {
        Log.d("Fabric", "started with " + kits.length + " kit(s)");
    }
}
