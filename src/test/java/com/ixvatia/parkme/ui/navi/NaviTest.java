/*
 * Tests navigation guidance screens reached from the park detail screen and from the main screen's
 * info window, using the navigation library's R for its views. The route label lists the start and
 * each point as a name followed by six-decimal coordinates, one per line. pick enters a pick mode,
 * taps the map and confirms or backs out, so the tests can check how picked end and via points
 * change the route. A pick view that has been hidden must ignore map taps.
 */
package com.ixvatia.parkme.ui.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.navisdk.R;
import com.baidu.navisdk.ui.routeguide.subview.PickPointView;
import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.parkme.ui.park.ParkDetailActivity;
import com.ixvatia.parkme.ui.park.ParkDetailTest;
import com.ixvatia.tesla.bean.ParkInfo;

import org.junit.Test;

/** Navigating to a park and picking a point during the guidance. */
public class NaviTest extends AppTestBase {

  /**
   * The route label holds one line per point, start first, each written as a name with coordinates
   * in parentheses.
   */
  private static String route(BaiduNaviActivity navi) {
    return ((TextView) navi.findViewById(R.id.rg_route_tv)).getText().toString();
  }

  /** Taps the map in pick mode {@code button}, then {@code then} (confirm or back); returns the marker's text. */
  private static String pick(BaiduNaviActivity navi, int button, String label, int then) {
    tap(navi, button);
    // Entering pick mode hides the guidance controls.
    assertEquals(View.GONE, navi.findViewById(R.id.rg_controls).getVisibility());
    tap(navi, R.id.rg_map);
    TextView marker = navi.findViewById(R.id.nsdk_rg_pickpoint_label);
    assertEquals(View.VISIBLE, marker.getVisibility());
    String point = marker.getText().toString();
    // The marker text must start with the label and a latitude beginning with 39.9.
    assertTrue(point, point.startsWith(label + " (39.9"));
    tap(navi, then);
    return point;
  }

  @Test public void navigateFromDetailAndInfoWindowToThePark() {
    MainActivity main = start(MainActivity.class, signIn("13800138001"));
    // Uses the park builder from the detail test; the app's own ids are written with their full
    // package because R here refers to the navigation library.
    ParkInfo park = ParkDetailTest.park(5);
    String end = "东单体育中心停车场 (39.913198,116.414540)";
    // the detail screen starts from the user's position it was given
    tap(start(ParkDetailActivity.class, ParkDetailActivity.createIntentWithLocation(park, 39.9, 116.4)),
        com.ixvatia.parkme.R.id.btnNavi);
    // The start line shows the position passed to createIntentWithLocation, formatted to six
    // decimals.
    assertEquals("当前位置 (39.900000,116.400000)\n" + end, route(start(BaiduNaviActivity.class, nextStarted())));
    // the map's info window without a fix, and the detail screen opened without one, start from companyLocation
    main.onParkNavi(park);
    assertEquals("当前位置 (39.915000,116.404000)\n" + end, route(start(BaiduNaviActivity.class, nextStarted())));
    tap(start(ParkDetailActivity.class, ParkDetailActivity.createIntent(park)), com.ixvatia.parkme.R.id.btnNavi);
    assertEquals("当前位置 (39.915000,116.404000)\n" + end, route(start(BaiduNaviActivity.class, nextStarted())));
  }

  @Test public void pickedPointsLandInTheRouteAndBackLeavesPickMode() {
    MainActivity main = start(MainActivity.class, signIn("13800138001"));
    main.onParkNavi(ParkDetailTest.park(2));
    BaiduNaviActivity navi = start(BaiduNaviActivity.class, nextStarted());
    String start = "当前位置 (39.915000,116.404000)\n";
    // Backing out of pick mode restores the controls, empties the subview container and leaves the
    // original end in place.
    pick(navi, R.id.btn_rg_pick_end, "终点", R.id.btn_pickpoint_back);
    assertEquals(View.VISIBLE, navi.findViewById(R.id.rg_controls).getVisibility());
    assertEquals(0, ((ViewGroup) navi.findViewById(R.id.rg_subview_container)).getChildCount());
    assertEquals(start + "东华门地面停车场 (39.916081,116.402243)", route(navi));
    // Confirming replaces the end with the picked point.
    String end = pick(navi, R.id.btn_rg_pick_end, "终点", R.id.btn_confirm_pickpoint);
    assertEquals(start + end, route(navi));
    tap(navi, R.id.btn_pickpoint_back);
    String via = pick(navi, R.id.btn_rg_pick_via, "途经点", R.id.btn_confirm_pickpoint);
    // The via point goes between the start and the end, on its own line.
    assertEquals(start + via + "\n" + end, route(navi));
  }

  @Test public void hiddenPickViewTakesNoTaps() {
    MainActivity main = start(MainActivity.class, signIn("13800138001"));
    main.onParkNavi(ParkDetailTest.park(2));
    BaiduNaviActivity navi = start(BaiduNaviActivity.class, nextStarted());
    // A pick view built over the subview container, shown and then hidden, must not react to a
    // later map tap.
    PickPointView pickView = new PickPointView(navi, navi.findViewById(R.id.rg_subview_container), null);
    pickView.show();
    pickView.hide();
    tap(navi, R.id.rg_map);
    assertEquals(View.GONE, navi.findViewById(R.id.nsdk_rg_pickpoint_label).getVisibility());
  }
}
