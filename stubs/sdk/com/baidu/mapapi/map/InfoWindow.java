// Stand-in for the Baidu map SDK's InfoWindow: a view shown over the map. The stand-in map places nothing by
// coordinates, so the position and offset are not kept.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class InfoWindow {
    final View view;

    public InfoWindow(View view, LatLng position, int yOffset) {
        this.view = view;
    }
}
