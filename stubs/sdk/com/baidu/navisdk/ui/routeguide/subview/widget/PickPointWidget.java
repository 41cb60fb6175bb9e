// Stand-in for the Baidu navigation SDK's PickPointWidget: the marker of a point picked on the guidance map, shown
// as a label with the point's name and coordinates (nothing is drawn on a map, so it needs no map controller,
// address, icon or focus).
package com.baidu.navisdk.ui.routeguide.subview.widget;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class PickPointWidget {
    private final TextView view;
    private GeoPoint geoPoint;

    public PickPointWidget(Activity activity) {
        view = new TextView(activity);
        view.setId(R.id.nsdk_rg_pickpoint_label);
        view.setVisibility(View.GONE);
    }

    public void setInteractive(boolean interactive) {
        view.setClickable(interactive);
    }

    public void setMapController(BNMapController controller) {
    }

    public View getView() {
        return view;
    }

    public void showPoint(GeoPoint point, String name, String address, int iconId, boolean focus, Bundle extra) {
        geoPoint = point;
        view.setText(name + " (" + point + ")");
        view.setVisibility(View.VISIBLE);
    }

    public boolean isShowing() {
        return view.getVisibility() == View.VISIBLE;
    }

    public void hide() {
        view.setVisibility(View.GONE);
    }

    public GeoPoint getGeoPoint() {
        return geoPoint;
    }
}
