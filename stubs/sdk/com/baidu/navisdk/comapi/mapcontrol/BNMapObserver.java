// Stand-in for the Baidu navigation SDK's BNMapObserver: hears taps on the guidance map.
package com.baidu.navisdk.comapi.mapcontrol;

import android.view.MotionEvent;

public interface BNMapObserver {
    void onSingleTap(MotionEvent event);
}
