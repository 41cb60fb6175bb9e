// Stand-in for the Baidu search SDK's PoiInfo: one place found, as read from the POI search stand-in's data file.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
