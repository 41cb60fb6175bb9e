// Stand-in for the Baidu navigation SDK's BNMapController: the guidance map, which draws nothing. A touch lifted
// on it (or a click, at its centre) is a tap for the registered observers; a screen position maps linearly onto
// a square around the route, centred on the midpoint of start and end.
package com.baidu.navisdk.comapi.mapcontrol;

import android.view.MotionEvent;
import android.view.View;

import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();
    private final List<BNMapObserver> observers = new ArrayList<>();
    private View mapView;

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    public BNMapController getMapController() {
        return this;
    }

    public void addObserver(BNMapObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void deleteObserver(BNMapObserver observer) {
        observers.remove(observer);
    }

    public void setMapView(View map) {
        mapView = map;
        map.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                tap(event);
            }
            return true;
        });
        map.setOnClickListener(v -> tap(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP,
                v.getWidth() / 2f, v.getHeight() / 2f, 0)));
    }

    private void tap(MotionEvent event) {
        for (BNMapObserver observer : new ArrayList<>(observers)) {
            observer.onSingleTap(event);
        }
    }

    public GeoPoint getGeoPosByScreenPos(int x, int y) {
        RoutePlanModel route = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
        GeoPoint start = route.nodes.get(0).point;
        GeoPoint end = route.nodes.get(route.nodes.size() - 1).point;
        double span = Math.max(0.01, 1.5 * Math.max(Math.abs(end.latitude - start.latitude),
                Math.abs(end.longitude - start.longitude)));
        return new GeoPoint(
                (start.latitude + end.latitude) / 2 - (y / (double) Math.max(1, mapView.getHeight()) - 0.5) * span,
                (start.longitude + end.longitude) / 2 + (x / (double) Math.max(1, mapView.getWidth()) - 0.5) * span);
    }
}
