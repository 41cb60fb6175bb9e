// Stand-in for the Baidu navigation SDK's BaiduNaviManager: the engine has nothing to load, so initEngine
// reports start and then (on the main thread) success; launchNavigator hands the route to the app as a Bundle
// (RoutePlanModel's keys) for the guidance view (ui.routeguide.RouteGuideView).
package com.baidu.navisdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.baidu.navisdk.model.RoutePlanModel;

public class BaiduNaviManager {
    public interface OnStartNavigationListener {
        void onJumpToNavigator(Bundle bundle);

        void onJumpToDownloader();
    }

    private static final BaiduNaviManager INSTANCE = new BaiduNaviManager();
    private boolean engineInitialized;

    public static BaiduNaviManager getInstance() {
        return INSTANCE;
    }

    public boolean checkEngineStatus(Context context) {
        return engineInitialized;
    }

    /** The data path and the authorisation listener (the app passes none) are not needed here. */
    public void initEngine(Activity activity, String sdcardPath,
                           final BNaviEngineManager.NaviEngineInitListener listener, Object authListener) {
        listener.engineInitStart();
        new Handler(Looper.getMainLooper()).post(() -> {
            engineInitialized = true;
            listener.engineInitSuccess();
        });
    }

    /** Routing mode, GPS and strategy choose nothing here: the route is start to end. */
    public void launchNavigator(Activity activity, double startLatitude, double startLongitude, String startName,
                                double endLatitude, double endLongitude, String endName,
                                int calcMode, boolean gpsNavi, int strategy, OnStartNavigationListener listener) {
        Bundle route = new Bundle();
        route.putDouble(RoutePlanModel.START_LATITUDE, startLatitude);
        route.putDouble(RoutePlanModel.START_LONGITUDE, startLongitude);
        route.putString(RoutePlanModel.START_NAME, startName);
        route.putDouble(RoutePlanModel.END_LATITUDE, endLatitude);
        route.putDouble(RoutePlanModel.END_LONGITUDE, endLongitude);
        route.putString(RoutePlanModel.END_NAME, endName);
        listener.onJumpToNavigator(route);
    }
}
