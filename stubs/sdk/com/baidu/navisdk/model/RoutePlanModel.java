// Stand-in for the Baidu navigation SDK's RoutePlanModel: the route being guided (start, via points, end; set
// from a launchNavigator bundle) and the node being picked on the map.
package com.baidu.navisdk.model;

import android.os.Bundle;

import com.baidu.navisdk.model.datastruct.RoutePlanNode;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class RoutePlanModel {
    public static final String START_LATITUDE = "START_LATITUDE";
    public static final String START_LONGITUDE = "START_LONGITUDE";
    public static final String START_NAME = "START_NAME";
    public static final String END_LATITUDE = "END_LATITUDE";
    public static final String END_LONGITUDE = "END_LONGITUDE";
    public static final String END_NAME = "END_NAME";

    /** Start first, end last, via points between in the order added. */
    public final List<RoutePlanNode> nodes = new ArrayList<>();
    private RoutePlanNode pointSelectNode = new RoutePlanNode(null, null);

    public void setRoute(Bundle route) {
        nodes.clear();
        nodes.add(new RoutePlanNode(new GeoPoint(route.getDouble(START_LATITUDE), route.getDouble(START_LONGITUDE)),
                route.getString(START_NAME)));
        nodes.add(new RoutePlanNode(new GeoPoint(route.getDouble(END_LATITUDE), route.getDouble(END_LONGITUDE)),
                route.getString(END_NAME)));
    }

    public RoutePlanNode getPointSelectNode() {
        return pointSelectNode;
    }

    /** Completes the node being picked with its point and name for the route; the next pick starts afresh. */
    public RoutePlanNode takePointSelectNode(GeoPoint point, String name) {
        RoutePlanNode node = pointSelectNode;
        node.point = point;
        node.name = name;
        pointSelectNode = new RoutePlanNode(null, null);
        return node;
    }
}
