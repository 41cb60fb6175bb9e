// Stand-in for umeng update's UmengUpdateAgent: there is no update server, so a check only logs.
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {
    public static void update(Context context) {
        Log.d("UmengUpdateAgent", "update check: no update server, nothing to update");
    }
}
