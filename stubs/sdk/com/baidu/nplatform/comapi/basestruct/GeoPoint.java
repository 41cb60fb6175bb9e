// Stand-in for the Baidu navigation SDK's GeoPoint: a point on the navigation map, in degrees.
package com.baidu.nplatform.comapi.basestruct;

import java.util.Locale;

public class GeoPoint {
    public final double latitude;
    public final double longitude;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return String.format(Locale.US, "%.6f,%.6f", latitude, longitude);
    }
}
