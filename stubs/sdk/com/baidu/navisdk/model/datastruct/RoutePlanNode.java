// Stand-in for the Baidu navigation SDK's RoutePlanNode: a point of the route, its name and how it was chosen
// (from; 4: picked on the map).
package com.baidu.navisdk.model.datastruct;

import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class RoutePlanNode {
    public GeoPoint point;
    public String name;
    public int from;

    public RoutePlanNode(GeoPoint point, String name) {
        this.point = point;
        this.name = name;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    public String toString() {
        return name + " (" + point + ")";
    }
}
