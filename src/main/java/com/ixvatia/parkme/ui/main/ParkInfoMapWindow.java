/*
 * Builds a map info window for one park from the pop-up layout, filling name, address, stall count
 * and a tag icon, and reports taps through ParkOprCallback. The caller takes the finished window
 * from getInfoWindow to show on the Baidu map; the root view and the navigation button both use
 * this object as click listener.
 */
package com.ixvatia.parkme.ui.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.ixvatia.parkme.R;
import com.ixvatia.tesla.bean.ParkInfo;

class ParkInfoMapWindow implements View.OnClickListener {

    private LatLng position;
    private ParkInfo info;
    private InfoWindow infoWindow;
    private ParkMapFragment.ParkOprCallback callback;

    private MapView mapView;
    private SchemeTag tag;

    private TextView stallCountView;
    private TextView parkNameView;
    private TextView parkAddressView;
    private TextView naviButton;
    private ImageView tagIcon;


    /**
     * yOffset is passed unchanged to the InfoWindow as its vertical offset from position; the view
     * is inflated with mapView only for layout params and is not attached to it.
     */
    ParkInfoMapWindow(Context context, LatLng position, ParkInfo info, int yOffset, SchemeTag tag, MapView mapView, ParkMapFragment.ParkOprCallback callback) {
        this.position = position;
        this.info = info;
        this.callback = callback;
        this.mapView = mapView;
        this.tag = tag;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_window_park_info, mapView, false);
        tagIcon = (ImageView) view.findViewById(R.id.ivTag);
        stallCountView = (TextView) view.findViewById(R.id.tvStallCount);
        parkNameView = (TextView) view.findViewById(R.id.tvParkName);
        parkAddressView = (TextView) view.findViewById(R.id.tvParkAddress);
        parkAddressView.setDrawingCacheEnabled(true);
        naviButton = (TextView) view.findViewById(R.id.btnNavi);

        parkNameView.setText(info.parkName);
        parkAddressView.setText(info.parkAddress);

        // The count and its background are set only when parkStatus is STATUS_AVAILABLE; otherwise
        // the stall view keeps what the layout defines. For example stockType 2 gives chart_busy,
        // and any value other than 2 or 3 gives chart_enough.
        if (info.parkStatus == ParkInfo.STATUS_AVAILABLE) {
            stallCountView.setText(String.valueOf(info.nowCount));

            if (info.stockType == 3) {
                stallCountView.setBackgroundResource(R.drawable.chart_none);
            } else if (info.stockType == 2) {
                stallCountView.setBackgroundResource(R.drawable.chart_busy);
            } else {
                stallCountView.setBackgroundResource(R.drawable.chart_enough);
            }
        }

        // NONE has no case, so the icon from the layout is left in place.
        switch (tag) {
            case CHEAP:
                tagIcon.setImageResource(R.drawable.ico_cheap);
                break;
            case MOST:
                tagIcon.setImageResource(R.drawable.ico_more);
                break;
        }

        view.setOnClickListener(this);
        naviButton.setOnClickListener(this);
        infoWindow = new InfoWindow(view, position, yOffset);
    }

    InfoWindow getInfoWindow() {
        return infoWindow;
    }

    @Override
    public void onClick(View v) {
        // With no callback, clicks are ignored. A tap on the window selects the park only if the
        // root view's id is rlParkInfoWindow. The navigation button starts navigation.
        if (callback != null)
            switch (v.getId()) {
                case R.id.rlParkInfoWindow:
                    callback.onParkSelected(info);
                    break;
                case R.id.btnNavi:
                    callback.onParkNavi(info);
                    break;
            }
    }

    /**
     * Selects which tag icon, if any, the window shows.
     */
    public enum SchemeTag {
        NONE, CHEAP, MOST
    }
}
