// Stand-in for the Baidu map SDK's Marker: a marker on the map, shown by MapView as a small view of its icon.
package com.baidu.mapapi.map;

import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final MarkerOptions options;
    private final View view;

    Marker(MarkerOptions options, View view) {
        this.options = options;
        this.view = view;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public void remove() {
        if (view.getParent() != null) {
            ((MapView) view.getParent()).removeView(view);
        }
    }
}
