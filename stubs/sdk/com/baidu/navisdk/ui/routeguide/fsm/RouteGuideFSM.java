// Stand-in for the Baidu navigation SDK's RouteGuideFSM: the guidance's state lives in RGViewController here,
// so events are only logged.
package com.baidu.navisdk.ui.routeguide.fsm;

import android.util.Log;

public class RouteGuideFSM {
    private static final RouteGuideFSM INSTANCE = new RouteGuideFSM();

    public static RouteGuideFSM getInstance() {
        return INSTANCE;
    }

    public void run(String event) {
        Log.i("RouteGuideFSM", event);
    }
}
