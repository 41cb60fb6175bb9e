// Stand-in for the Baidu map SDK's BaiduMapOptions: the status a MapView opens with. The stand-in map has no
// controls or gestures, so their switches change nothing.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    MapStatus mapStatus;

    public BaiduMapOptions mapStatus(MapStatus mapStatus) {
        this.mapStatus = mapStatus;
        return this;
    }

    public BaiduMapOptions zoomControlsEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }

    public BaiduMapOptions overlookingGesturesEnabled(boolean enabled) {
        return this;
    }
}
