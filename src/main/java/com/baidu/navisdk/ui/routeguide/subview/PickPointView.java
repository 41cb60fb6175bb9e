/*
 * Lets the user tap the map during route guidance to pick a point, then confirm it as a via point
 * or an end point. The constructor inflates a title bar with back and confirm buttons into the
 * given container and adds a point widget beside it. While shown, a registered map observer sends
 * single taps to handleSingleClick, which turns the tap into a geo point and shows it in the
 * widget with a label chosen by RGCacheStatus.sPickPointType. confirmPickPoint reads that point
 * back from the widget and hands it to RGRoutePointController according to the same type, while
 * onBackPressed leaves pick-point mode. onShow and onHide also switch RGModeController between
 * modes 4 and 3.
 */
package com.baidu.navisdk.ui.routeguide.subview;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.navisdk.comapi.mapcontrol.BNMapController;
import com.baidu.navisdk.comapi.mapcontrol.BNMapObserver;
import com.baidu.navisdk.model.NaviDataEngine;
import com.baidu.navisdk.model.RoutePlanModel;
import com.baidu.navisdk.ui.routeguide.control.RGModeController;
import com.baidu.navisdk.ui.routeguide.fsm.RouteGuideFSM;
import com.baidu.navisdk.ui.routeguide.model.RGCacheStatus;
import com.baidu.navisdk.util.common.LogUtil;
import com.baidu.navisdk.util.jar.JarUtils;
import com.baidu.nplatform.comapi.basestruct.GeoPoint;

public class PickPointView extends BaseSubView implements View.OnClickListener {
    private RelativeLayout titleLayout;
    private TextView titleView;

    private ImageButton backButton;

    private ImageButton confirmButton;

    private Activity activity;

    private View pickPointView;

    private ViewGroup container;
    /**
     * Holds the tapped point on screen and is the only source of the geo point used on confirm; it
     * is made non-interactive right after creation.
     */
    private com.baidu.navisdk.ui.routeguide.subview.widget.PickPointWidget pickPointWidget;// 途径点选点

    /**
     * Set by handleSingleClick on a tap and read by confirmPickPointIfPicked to decide whether
     * confirming is needed.
     */
    private boolean pointPicked = false;

    /**
     * Taps reach handleSingleClick only while this observer is registered. It is added in onShow
     * and removed in onHide and destroy.
     */
    private BNMapObserver mapObserver = new BNMapObserver() {

        @Override
        public void onSingleTap(MotionEvent event) {
            handleSingleClick(event);
        }
    };

    public PickPointView(Activity activity, ViewGroup container, SubViewListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.container = container;

        // Inflated with a null parent and then added to container, so its child views live in
        // container; this is why the id lookups below search container rather than pickPointView.
        pickPointView = JarUtils.inflate(activity,
                com.baidu.navisdk.R.layout.nsdk_layout_rg_selectpt_view, null);
        this.container.addView(pickPointView);
        
        // The widget's view is added after pickPointView, so it comes later in the container's
        // child order.
        pickPointWidget = new com.baidu.navisdk.ui.routeguide.subview.widget.PickPointWidget(activity);
        pickPointWidget.setInteractive(false);
        pickPointWidget.setMapController(BNMapController.getInstance().getMapController());
        this.container.addView(pickPointWidget.getView());
        
        titleLayout = (RelativeLayout) this.container.findViewById(com.baidu.navisdk.R.id.pickpoint_title_layout);

        titleView = (TextView) this.container.findViewById(com.baidu.navisdk.R.id.pickpoint_title_tv);

        backButton = (ImageButton) this.container.findViewById(com.baidu.navisdk.R.id.btn_pickpoint_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickPointView.this.onBackPressed();
            }
        });

        confirmButton = (ImageButton) this.container.findViewById(com.baidu.navisdk.R.id.btn_confirm_pickpoint);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PickPointView.this.confirmPickPoint();
            }
        });

    }

    @Override
    protected void onShow() {
        super.onShow();
        // The observer is added on every show and removed in onHide, so map taps pick points only
        // while this view is visible.
        BNMapController.getInstance().addObserver(mapObserver);
        if (pickPointView != null) {
            pickPointView.setVisibility(View.VISIBLE);
        }
        RGModeController.getInstance().setMode(4);
    }

    @Override
    protected void onHide() {
        super.onHide();
        if (pickPointView != null) {
            pickPointView.setVisibility(View.INVISIBLE);
        }
        // The observer is removed before the mode is switched, so no tap reaches handleSingleClick
        // after hiding.
        BNMapController.getInstance().deleteObserver(mapObserver);
        RGModeController.getInstance().setMode(3);
    }

    /**
     * Removes both views only on the first call, because pickPointView is then set to null; later
     * calls, and onShow and onHide, skip the view work, but the observer is still removed on every
     * call.
     */
    public void destroy() {
        if (container != null && pickPointView != null) {
            container.removeView(pickPointView);
            container.removeView(pickPointWidget.getView());
            pickPointView = null;
        }
        BNMapController.getInstance().deleteObserver(mapObserver);
    }

    @Override
    public void onClick(View v) {
    }

    public void applyDayNightTheme(boolean isDay) {
        // If any of the four views was not found in the layout, no theme change is applied at all.
        if (backButton != null && confirmButton != null && titleLayout != null && titleView != null) {
            if (isDay) {
                titleView.setTextColor(0xFF333333);
                backButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_bg_prj_card_selector));
                backButton.setImageDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_ic_map_back));
                confirmButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_bg_prj_card_selector));
                titleLayout.setBackgroundDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_bg_prj_card_selector));

            } else {
                titleView.setTextColor(0xFFB2BDC1);
                backButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_bg_prj_card_night));
                backButton.setImageDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_ic_map_back_night));
                confirmButton.setBackgroundDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_bg_prj_card_night));
                titleLayout.setBackgroundDrawable(JarUtils.getResources().getDrawable(
                        com.baidu.navisdk.R.drawable.nsdk_drawable_common_bg_prj_card_night));
            }
        }
    }

    private void handleSingleClick(MotionEvent event) {
        LogUtil.e("RouteGuide", "handleSingleClick START");
        // Screen coordinates are truncated from float to int before being converted to a map
        // position.
        GeoPoint geoPoint = BNMapController.getInstance().getGeoPosByScreenPos((int) event.getX(),
                (int) event.getY());
        RoutePlanModel model = (RoutePlanModel) NaviDataEngine.getInstance().getModel(
                "RoutePlanModel");
        // Marks the shared route-plan model's point-select node with source value 4 before the
        // point is shown.
        model.getPointSelectNode().setFrom(4);

        String name = JarUtils.getResources()
                .getString(com.baidu.navisdk.R.string.nsdk_string_rg_pick_point);

        // The label defaults to the generic pick string; for example sPickPointType 1 gives the
        // via-point label, 2 the end-point label, and any other value keeps the default.
        if (RGCacheStatus.sPickPointType == 1) {
            name = JarUtils.getResources()
                    .getString(com.baidu.navisdk.R.string.nsdk_string_rg_pick_via_point);
        } else if (RGCacheStatus.sPickPointType == 2) {
            name = JarUtils.getResources()
                    .getString(com.baidu.navisdk.R.string.nsdk_string_rg_pick_end_point);
        }

        if (pickPointWidget != null) {
            pickPointWidget.showPoint(geoPoint, name, null, 0, true, null);
        }
        pointPicked = true;
    }

    /**
     * 选点完成，进行确认
     */
    final void confirmPickPoint() {
        LogUtil.e("RouteGuide", "BNPoiSearcherObserver");
        // Does nothing unless the widget is currently showing a point, so a second confirm after
        // hiding adds nothing. The widget is hidden before its point is read, and a pick type
        // other than 1 or 2 only hides it.
        if (pickPointWidget != null && pickPointWidget.isShowing()) {
            pickPointWidget.hide();
            GeoPoint geoPoint = pickPointWidget.getGeoPoint();

            switch (RGCacheStatus.sPickPointType) {
                case 1: {
                    com.baidu.navisdk.ui.routeguide.control.RGRoutePointController.getInstance().addViaPoint(geoPoint);
                    LogUtil.e("RouteGuide", "PICK_VIA_POINT");
                    break;
                }
                case 2: {
                    com.baidu.navisdk.ui.routeguide.control.RGRoutePointController.getInstance().setEndPoint(geoPoint);
                    LogUtil.e("RouteGuide", "PICK_END_POINT ");
                    break;
                }
            }
        }
    }

    /**
     * 根据当前标志来确认添加点
     */
    final void confirmPickPointIfPicked() {
        // Confirms only after at least one tap has set pointPicked; otherwise there is no point to
        // add.
        if (pointPicked)
            confirmPickPoint();
    }

    public void onBackPressed() {
        // The state machine is run first, then pick-point mode is exited and the guidance view
        // restored; any point still shown is discarded without being added.
        RouteGuideFSM.getInstance().run("[\u8fd4\u56de]\u6309\u94ae\u70b9\u51fb");
        com.baidu.navisdk.ui.routeguide.control.RGViewController.getInstance().exitPickPointMode();
        com.baidu.navisdk.ui.routeguide.control.RGViewController.getInstance().restoreRouteGuideView();
        if (pickPointWidget != null && pickPointWidget.isShowing()) {
            pickPointWidget.hide();
        }
    }
}
