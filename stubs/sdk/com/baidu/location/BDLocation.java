// Stand-in for the Baidu location SDK's BDLocation: one fix, as the location stand-in reads it from a setting.
package com.baidu.location;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;
    private final String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** A fix from a setting carries no accuracy estimate. */
    public float getRadius() {
        return 0;
    }

    /** There is no compass: the direction is always 0. */
    public float getDirection() {
        return 0;
    }

    /** When the fix was taken, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    /** Null unless the client's option asked for the address. */
    public String getCity() {
        return city;
    }
}
