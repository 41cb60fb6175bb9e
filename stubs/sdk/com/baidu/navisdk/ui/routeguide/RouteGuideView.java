// Stand-in for the Baidu navigation SDK's route guidance view (layout nsdk_layout_rg_guide_view): shows the route
// of a launchNavigator bundle, buttons to pick a via point or a new end point, and the guidance map, which draws
// nothing and passes taps to the BNMapObservers. RGViewController runs it.
package com.baidu.navisdk.ui.routeguide;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.control.RGViewController;
import com.baidu.navisdk.util.jar.JarUtils;

public class RouteGuideView extends FrameLayout {
    public RouteGuideView(Activity activity, Bundle route) {
        super(activity);
        JarUtils.inflate(activity, R.layout.nsdk_layout_rg_guide_view, this);
        ((RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel")).setRoute(route);
        BNMapController.getInstance().setMapView(findViewById(R.id.rg_map));
        RGViewController.getInstance().attach(activity, this);
    }
}
