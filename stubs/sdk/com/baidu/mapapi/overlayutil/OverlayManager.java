// Stand-in for the Baidu map samples' OverlayManager: puts a subclass's overlay options on a map as one group and
// takes them off again; the subclass handles marker clicks.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener {
    private final BaiduMap baiduMap;
    private final List<Marker> markers = new ArrayList<>();

    public OverlayManager(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public void addToMap() {
        for (OverlayOptions options : getOverlayOptions()) {
            markers.add(baiduMap.addOverlay(options));
        }
    }

    public void removeFromMap() {
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }
}
