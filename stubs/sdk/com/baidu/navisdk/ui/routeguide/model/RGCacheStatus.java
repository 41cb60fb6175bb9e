// Stand-in for the Baidu navigation SDK's RGCacheStatus: what the guidance is picking on the map.
package com.baidu.navisdk.ui.routeguide.model;

public class RGCacheStatus {
    /** 1 a via point, 2 the end point, 0 nothing. */
    public static int sPickPointType;
}
