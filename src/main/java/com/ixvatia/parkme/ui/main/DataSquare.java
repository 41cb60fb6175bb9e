/*
 * Bounding-box test for a map area. Latitude falls from topLeft to bottomRight and longitude
 * grows, so a point is inside when it lies between the two corners on both axes, edges included.
 */
package com.ixvatia.parkme.ui.main;

import com.baidu.mapapi.model.LatLng;
import com.ixvatia.tesla.bean.ParkInfo;

import java.util.List;

/**
 * A map area together with the park entries it holds.
 */
class DataSquare {

    private LatLng topLeft;
    private LatLng bottomRight;
    private List<ParkInfo> parkInfos;

    DataSquare(LatLng topLeft, LatLng bottomRight, List<ParkInfo> parkInfos) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.parkInfos = parkInfos;
    }

    boolean contains(LatLng latLng) {
        return topLeft.longitude <= latLng.longitude
                && bottomRight.longitude >= latLng.longitude
                && topLeft.latitude >= latLng.latitude
                && bottomRight.latitude <= latLng.latitude;
    }

    /**
     * A rectangle is contained when both of its corners are, which holds because the area is
     * axis-aligned.
     */
    boolean contains(LatLng topLeftNew, LatLng bottomRightNew) {
        return contains(topLeftNew) && contains(bottomRightNew);
    }
}
