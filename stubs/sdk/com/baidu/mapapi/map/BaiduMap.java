// Stand-in for the Baidu map SDK's BaiduMap: the map's status, listeners, markers, info window and my-location
// data. It draws no map; markers and the info window are views in its MapView.
package com.baidu.mapapi.map;

import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class BaiduMap {
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mapView;
    private MapStatus status;
    private MyLocationData locationData;
    private InfoWindow infoWindow;
    private OnMapStatusChangeListener statusChangeListener;
    OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    BaiduMap(MapView mapView, MapStatus status) {
        this.mapView = mapView;
        this.status = status;
    }

    MapStatus getMapStatus() {
        return status;
    }

    /** No buildings are drawn here. */
    public void setBuildingsEnabled(boolean enabled) {
    }

    /** No location dot is drawn here; the data is kept either way. */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** Moves at once: the listener hears start, change and finish in turn. */
    public void animateMapStatus(MapStatusUpdate update) {
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChangeStart(status);
        }
        status = update.status.applyTo(status);
        if (statusChangeListener != null) {
            statusChangeListener.onMapStatusChange(status);
            statusChangeListener.onMapStatusChangeFinish(status);
        }
    }

    /** Adds a marker: a small clickable view of its icon that reports to the marker click listener. */
    public Marker addOverlay(OverlayOptions options) {
        MarkerOptions markerOptions = (MarkerOptions) options;
        ImageView view = new ImageView(mapView.getContext());
        view.setImageResource(markerOptions.icon.resourceId);
        view.setZ(markerOptions.zIndex);
        final Marker marker = new Marker(markerOptions, view);
        view.setOnClickListener(v -> {
            if (markerClickListener != null) {
                markerClickListener.onMarkerClick(marker);
            }
        });
        mapView.addView(view, mapView.getChildCount() - (infoWindow != null ? 1 : 0));
        return marker;
    }

    public void showInfoWindow(InfoWindow window) {
        hideInfoWindow();
        infoWindow = window;
        mapView.addView(window.view);
    }

    public void hideInfoWindow() {
        if (infoWindow != null) {
            mapView.removeView(infoWindow.view);
            infoWindow = null;
        }
    }
}
