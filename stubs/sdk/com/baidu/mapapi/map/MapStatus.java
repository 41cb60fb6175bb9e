// Stand-in for the Baidu map SDK's MapStatus: where the map looks (target, its screen point, zoom). A field left
// unset in the Builder (null, or NaN zoom) keeps the map's current value when the status is applied.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final Point targetScreen;
    public final float zoom;

    MapStatus(LatLng target, Point targetScreen, float zoom) {
        this.target = target;
        this.targetScreen = targetScreen;
        this.zoom = zoom;
    }

    MapStatus applyTo(MapStatus current) {
        return new MapStatus(target != null ? target : current.target,
                targetScreen != null ? targetScreen : current.targetScreen,
                Float.isNaN(zoom) ? current.zoom : zoom);
    }

    public static class Builder {
        private LatLng target;
        private Point targetScreen;
        private float zoom = Float.NaN;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder targetScreen(Point targetScreen) {
            this.targetScreen = targetScreen;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public MapStatus build() {
            return new MapStatus(target, targetScreen, zoom);
        }
    }
}
