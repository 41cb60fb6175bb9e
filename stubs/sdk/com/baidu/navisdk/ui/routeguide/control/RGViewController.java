// Stand-in for the Baidu navigation SDK's RGViewController: runs the guidance view — its route text, its buttons
// that start picking a via point (sPickPointType 1) or an end point (2) with a PickPointView in the sub-view
// container, and leaving pick mode again.
package com.baidu.navisdk.ui.routeguide.control;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.model.RGCacheStatus;
import com.baidu.navisdk.ui.routeguide.subview.PickPointView;

public class RGViewController {
    private static final RGViewController INSTANCE = new RGViewController();
    private Activity activity;
    private View guideView;
    private PickPointView pickPointView;

    public static RGViewController getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, View guideView) {
        exitPickPointMode();
        this.activity = activity;
        this.guideView = guideView;
        guideView.findViewById(R.id.btn_rg_pick_via).setOnClickListener(v -> enterPickPointMode(1));
        guideView.findViewById(R.id.btn_rg_pick_end).setOnClickListener(v -> enterPickPointMode(2));
        restoreRouteGuideView();
    }

    private void enterPickPointMode(int pickPointType) {
        RGCacheStatus.sPickPointType = pickPointType;
        pickPointView = new PickPointView(activity, (ViewGroup) guideView.findViewById(R.id.rg_subview_container), null);
        pickPointView.show();
    }

    public void exitPickPointMode() {
        if (pickPointView != null) {
            pickPointView.hide();
            pickPointView.destroy();
            pickPointView = null;
            ((ViewGroup) guideView.findViewById(R.id.rg_subview_container)).removeAllViews();
            RGCacheStatus.sPickPointType = 0;
        }
    }

    /** Shows the route as it stands now. */
    public void restoreRouteGuideView() {
        RoutePlanModel route = (RoutePlanModel) NaviDataEngine.getInstance().getModel("RoutePlanModel");
        ((TextView) guideView.findViewById(R.id.rg_route_tv)).setText(TextUtils.join("\n", route.nodes));
    }

    void setControlsVisible(boolean visible) {
        guideView.findViewById(R.id.rg_controls).setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
