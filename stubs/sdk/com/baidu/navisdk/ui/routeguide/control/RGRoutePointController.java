// Stand-in for the Baidu navigation SDK's RGRoutePointController: puts a picked point into the route (a via
// point before the end, or the new end) and shows the route again.
package com.baidu.navisdk.ui.routeguide.control;

import com.baidu.navisdk.R;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class RGRoutePointController {
    private static final RGRoutePointController INSTANCE = new RGRoutePointController();

    public static RGRoutePointController getInstance() {
        return INSTANCE;
    }

    public void addViaPoint(GeoPoint point) {
        RoutePlanModel route = route();
        route.nodes.add(route.nodes.size() - 1, route.takePointSelectNode(point,
                JarUtils.getResources().getString(R.string.nsdk_string_rg_pick_via_point)));
        RGViewController.getInstance().restoreRouteGuideView();
    }

    public void setEndPoint(GeoPoint point) {
        RoutePlanModel route = route();
        route.nodes.set(route.nodes.size() - 1, route.takePointSelectNode(point,
                JarUtils.getResources().getString(R.string.nsdk_string_rg_pick_end_point)));
        RGViewController.getInstance().restoreRouteGuideView();
    }

    private static RoutePlanModel route() {
        return (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
    }
}
