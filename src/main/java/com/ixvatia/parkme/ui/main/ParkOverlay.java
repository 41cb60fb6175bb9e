/*
 * Turns a list of parks into map markers whose icon and z-order show each park's status, and hands
 * marker taps back to a listener with the tapped park. The marker options for every park are built
 * once in the constructor; a Filter is applied only when the options are handed over for drawing,
 * so setFilter redraws through refresh without rebuilding them. Each park travels inside its
 * marker's extra bundle, which is how onMarkerClick gets it back.
 */
package com.ixvatia.parkme.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.ixvatia.parkme.R;
import com.ixvatia.tesla.bean.ParkInfo;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

public class ParkOverlay extends OverlayManager {

    /**
     * Bundle key shared by buildOptions, which stores the park, and onMarkerClick, which reads it
     * back.
     */
    private static final String PARK_INFO_KEY = "PARK_INFO";
    /**
     * Keyed by park, so parks equal under ParkInfo.equals collapse into one marker, with the last
     * one kept; Hashtable also rejects a null park with NullPointerException.
     */
    private final Map<ParkInfo, OverlayOptions> optionsByPark;
    private BitmapDescriptor iconRed;
    private BitmapDescriptor iconYellow;
    private BitmapDescriptor iconGreen;
    private BitmapDescriptor iconGrey;
    private BitmapDescriptor iconBlue;

    private BaiduMap baiduMap;
    private OnParkClickedListener clickListener;
    private Filter filter;
    private Context context;

    public static class AcceptAllFilter implements Filter {
        @Override
        public boolean accept(ParkInfo parkInfo) {
            return true;
        }
    }

    public ParkOverlay(Context context, BaiduMap baiduMap,
                       List<ParkInfo> parks,
                       OnParkClickedListener clickListener,
                       Filter filter) {
        super(baiduMap);
        this.context = context;
        this.baiduMap = baiduMap;
        this.clickListener = clickListener;
        // A null filter is replaced with accept-all, so getOverlayOptions never has to check for
        // null.
        this.filter = (filter == null) ? new AcceptAllFilter() : filter;
        this.iconRed = BitmapDescriptorFactory.fromResource(R.drawable.ico_location_red);
        this.iconYellow = BitmapDescriptorFactory.fromResource(R.drawable.ico_location_yellow);
        this.iconGreen = BitmapDescriptorFactory.fromResource(R.drawable.ico_location_green);
        this.iconGrey = BitmapDescriptorFactory.fromResource(R.drawable.ico_location_grey);
        this.iconBlue = BitmapDescriptorFactory.fromResource(R.drawable.ico_location_blue);

        optionsByPark = new Hashtable<>();

        // Runs after the icons are loaded, because buildOptions picks from them.
        for (ParkInfo park : parks) {
            optionsByPark.put(park, buildOptions(park));
        }
    }

    /**
     * Returns only the parks the current filter accepts; marker order follows the Hashtable and is
     * not the list's order.
     */
    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> overlayOptionsList = new ArrayList<>();
        for (Map.Entry<ParkInfo, OverlayOptions> entry : optionsByPark.entrySet()) {
            if (filter.accept(entry.getKey())) {
                overlayOptionsList.add(entry.getValue());
            }
        }
        return overlayOptionsList;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Markers added elsewhere on the same map, such as the fragment's home and car markers,
        // have no bundle, so they return false and are left to the map.
        Bundle bundle = marker.getExtraInfo();

        if (bundle == null) {
            return false;
        }
        ParkInfo parkInfo = bundle.getParcelable(PARK_INFO_KEY);

        if (clickListener != null) {
            clickListener.onParkClicked(marker.getPosition(), parkInfo);
        }
        // Returns true to consume the tap, even when no listener is set.
        return true;
    }

    /**
     * Removes all markers, then adds back only those the current filter accepts.
     */
    public void refresh() {
        this.removeFromMap();
        this.addToMap();
    }

    public void setFilter(@Nullable Filter parkFilter) {
        this.filter = (parkFilter == null) ? new AcceptAllFilter() : parkFilter;
        refresh();
    }

    /**
     * Only available parks are coloured: blue if not authenticated, then red for stockType 3,
     * yellow for 2, green otherwise; every other status is grey. For example, an available
     * authenticated park with stockType 2 is yellow.
     */
    private OverlayOptions buildOptions(ParkInfo info) {
        LatLng ll = new LatLng(info.dimensionality, info.longitude);
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARK_INFO_KEY, info);
        BitmapDescriptor bitmapDescriptor = iconGrey;
        if (info.parkStatus == ParkInfo.STATUS_AVAILABLE) {
            if (info.identifyFlag != ParkInfo.IDENTIFY_AUTHED) {
                bitmapDescriptor = iconBlue;
            } else if (info.stockType == 3) {
                bitmapDescriptor = iconRed;
            } else if (info.stockType == 2) {
                bitmapDescriptor = iconYellow;
            } else {
                bitmapDescriptor = iconGreen;
            }
        }

        return new MarkerOptions()
                .position(ll)
                .zIndex(info.parkStatus == ParkInfo.STATUS_AVAILABLE ? 9999 : 100)
                .extraInfo(bundle)
                .icon(bitmapDescriptor);
    }

    public interface OnParkClickedListener {
        void onParkClicked(LatLng latLng, ParkInfo parkInfo);
    }

    public interface Filter {
        boolean accept(ParkInfo parkInfo);
    }

    int count = 0;
}
