// Stand-in for the Baidu map SDK's MapView: a plain view group that draws no map. Its children are the markers
// (small clickable views of their icons) in the order added, then the shown info window's view; a click on the
// map itself reports the status target to the map click listener.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Point;
import android.widget.FrameLayout;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, new BaiduMapOptions());
    }

    public MapView(Context context, BaiduMapOptions options) {
        super(context);
        MapStatus initial = new MapStatus(new LatLng(0, 0), new Point(0, 0), 12);
        map = new BaiduMap(this, options.mapStatus != null ? options.mapStatus.applyTo(initial) : initial);
        setOnClickListener(v -> {
            if (map.mapClickListener != null) {
                map.mapClickListener.onMapClick(map.getMapStatus().target);
            }
        });
    }

    public BaiduMap getMap() {
        return map;
    }

    /** Nothing to resume: no map is drawn. */
    public void onResume() {
    }

    public void onDestroy() {
        removeAllViews();
    }
}
