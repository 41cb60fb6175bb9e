/*
 * Tests finding parks on the main screen. The "location" system property supplies the fix as
 * latitude, longitude and city, and open starts the signed-in main screen and keeps the map view.
 * Markers are read as the ImageView children of that map view and told apart by the resource their
 * drawable came from. The info window, the no-park dialog and the option and filter popups are
 * then driven through these helpers. A separate test checks that LocationClient answers a request
 * with a new fix.
 */
package com.ixvatia.parkme.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.common.location.LocationClient;
import com.ixvatia.parkme.ui.address.SearchAddressActivity;
import com.ixvatia.parkme.ui.address.StaredAddressActivity;
import com.ixvatia.parkme.ui.park.ParkDetailActivity;
import com.ixvatia.tesla.bean.AddressInfo;
import com.ixvatia.tesla.bean.ParkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Finding parks on the main screen, around a location set near the server stand-in's parks (39.915,116.404). */
public class FindParkTest extends AppTestBase {
  /**
   * Set by open; every helper below reads main and map, so open must run first in each map test.
   */
  private MainActivity main;
  private MapView map;

  /**
   * Clears the location property so that a fix set by one test does not reach the next.
   */
  @After public void clearLocation() {
    System.clearProperty("location");
  }

  /** A requested fix is a new one, not the fix the held client queued before. */
  @Test public void requestedLocationIsTheNewFix() {
    System.setProperty("location", "39.915,116.404");
    LocationClient client = new LocationClient();
    client.acquire();
    // Idling lets the held client queue its first fix at 39.915; the property then changes, so a
    // stale answer would show 39.915 instead of 39.92.
    shadowOf(Looper.getMainLooper()).idle();
    System.setProperty("location", "39.92,116.41");
    BDLocation[] got = new BDLocation[1];
    // requestLocation blocks for up to 5 seconds, so it runs on its own thread while waitFor keeps
    // the main looper turning.
    Thread request = new Thread(() -> got[0] = client.requestLocation(5, TimeUnit.SECONDS));
    request.start();
    waitFor(() -> !request.isAlive());
    // The client is released before the assertion, so a failed check leaves no held client behind.
    client.destroy();
    assertEquals(39.92, got[0].getLatitude(), 1e-9);
  }

  private void open(String location) {
    // A null location sets no property, which the no-fix test relies on; otherwise the city is
    // appended as the third comma-separated part.
    if (location != null) System.setProperty("location", location + ",北京市");
    main = start(MainActivity.class, signIn("13900000001"));
    map = main.parkMapFragment.mapView;
  }

  private static int icon(View view) {
    // Identifies a marker by the resource id its drawable was created from, so tests can check
    // which icon was chosen.
    return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
  }

  /** The markers now on the map (the info window is no marker). */
  private List<View> markers() {
    List<View> markers = new ArrayList<>();
    // Only the map view's direct children are walked; a marker nested deeper would not be counted.
    for (int i = 0; i < map.getChildCount(); i++) if (map.getChildAt(i) instanceof ImageView) markers.add(map.getChildAt(i));
    return markers;
  }

  private List<Integer> icons() {
    return markers().stream().map(FindParkTest::icon).toList();
  }

  private void waitForMarkers(int count) {
    // Also waits for the progress wheel to hide, so a marker count reached partway through loading
    // cannot end the wait before the search finishes.
    waitFor(() -> icons().size() == count && main.findViewById(R.id.progress_wheel).getVisibility() == View.GONE);
  }

  private String windowPark() {
    return ((TextView) map.findViewById(R.id.tvParkName)).getText().toString();
  }

  private int windowTag() {
    return icon(map.findViewById(R.id.ivTag));
  }

  private Dialog noParkDialog() {
    // Requires the latest dialog to be showing and to hold a tvContent view, which separates the
    // no-park dialog from other dialogs.
    waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
        && ShadowDialog.getLatestDialog().findViewById(R.id.tvContent) != null);
    return ShadowDialog.getLatestDialog();
  }

  /** Taps a view of the popup now shown (option or filter popup). */
  private void tapInPopup(int id) {
    // Takes the latest popup the application shadow recorded; the assertion fails if that popup
    // has already been dismissed.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    popup.getContentView().findViewById(id).performClick();
    // Idling runs the work the click posted, such as reloading markers, before the caller checks
    // the result.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void parksAroundMeOnMapAndDetailWithMyPosition() {
    open("39.915,116.404");
    waitForMarkers(2);
    // 南池子 identified with enough stalls: green; 东华门 not identified: blue
    assertEquals(Set.of(R.drawable.ico_location_blue, R.drawable.ico_location_green), new HashSet<>(icons()));
    // the default scheme (most free stalls) opens 东华门's window with its tag; the fix moved the my-location dot
    assertEquals("东华门地面停车场", windowPark());
    assertEquals(R.drawable.ico_more, windowTag());
    // The map's location data holds the my-location dot, which must have moved to the fix's
    // latitude.
    assertEquals(39.915, map.getMap().getLocationData().latitude, 1e-9);

    // Clicks the first green marker; get fails if no marker is green.
    markers().stream().filter(m -> icon(m) == R.drawable.ico_location_green).findFirst().get().performClick();
    assertEquals("南池子大街路侧停车", windowPark());
    assertEquals("6", ((TextView) map.findViewById(R.id.tvStallCount)).getText().toString());
    map.findViewById(R.id.rlParkInfoWindow).performClick();
    Intent detail = nextStarted();
    assertEquals(ParkDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("南池子大街路侧停车", ((ParkInfo) detail.getParcelableExtra("PARK_INFO")).parkName);
    // The detail intent carries the user's fix as LAT and LNG, so the detail screen can start from
    // it.
    assertEquals(39.915, detail.getDoubleExtra("LAT", 0), 1e-9);
    assertEquals(116.404, detail.getDoubleExtra("LNG", 0), 1e-9);
  }

  @Test public void radiusWidensThenDistanceAndSchemeChosen() {
    open("39.9205,116.396"); // nothing within 250 m, two parks within 500 m
    waitForMarkers(2);
    tap(main, R.id.ibOtherOption);
    // After the automatic widening, the second distance button is the checked one; choosing the
    // third button widens the search again and brings in four parks.
    View options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    assertTrue(((CompoundButton) options.findViewById(R.id.rbDistance2)).isChecked());
    tapInPopup(R.id.rbDistance3);
    waitForMarkers(4);
    assertTrue(icons().contains(R.drawable.ico_location_grey)); // 南长街 is closed (status 2)
    tap(main, R.id.ibOtherOption);
    tapInPopup(R.id.rbSchemeCheap);
    // Switching to the cheapest scheme changes the tag on the info window it opens.
    assertEquals(R.drawable.ico_cheap, windowTag());
  }

  @Test public void noParkWithin1000m() {
    open("39.95,116.45");
    Dialog dialog = noParkDialog();
    assertEquals(main.getString(R.string.noParkTips), ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
    // The dialog's button closes it, and the map stays without markers.
    dialog.findViewById(R.id.tvButton).performClick();
    assertFalse(dialog.isShowing());
    assertTrue(icons().isEmpty());
  }

  @Test public void noFixSaysLocateFailAndSchemeNeedsNoParks() {
    open(null);
    // With no location property there is no fix, and the screen reports this with a toast.
    waitFor(() -> main.getString(R.string.locateFail).equals(ShadowToast.getTextOfLatestToast()));
    tap(main, R.id.ibOtherOption);
    tapInPopup(R.id.rbSchemeMost); // no park list loaded: nothing to highlight
    assertTrue(icons().isEmpty());
  }

  @Test public void identifiedOnly() {
    open("39.915,116.404");
    waitForMarkers(2);
    // The check box toggles between identified parks only and all parks; each toggle reloads the
    // markers and shows a toast naming the mode.
    tap(main, R.id.cbAuthType);
    waitForMarkers(1);
    assertEquals(main.getString(R.string.authedPark), ShadowToast.getTextOfLatestToast());
    assertEquals(List.of(R.drawable.ico_location_green), icons());
    tap(main, R.id.cbAuthType);
    waitForMarkers(2);
    assertEquals(main.getString(R.string.allPark), ShadowToast.getTextOfLatestToast());
  }

  @Test public void parkTypeFilter() {
    open("39.915,116.404");
    waitForMarkers(2); // 南池子 road (green), 东华门 ground (blue)
    tap(main, R.id.btnFilter);
    // Each filter choice replaces the previous one instead of adding to it; underground leaves no
    // marker because neither nearby park is underground.
    tapInPopup(R.id.tvGround);
    assertEquals(List.of(R.drawable.ico_location_blue), icons());
    tap(main, R.id.btnFilter);
    tapInPopup(R.id.tvUnderground);
    assertEquals(List.of(), icons());
    tap(main, R.id.btnFilter);
    tapInPopup(R.id.tvRoad);
    assertEquals(List.of(R.drawable.ico_location_green), icons());
    tap(main, R.id.btnFilter);
    tapInPopup(R.id.tvAll);
    assertEquals(2, icons().size());
  }

  @Test public void parksAroundSearchedAndSavedAddress() {
    open("39.95,116.45"); // the user is far from the parks
    // The no-park dialog is dismissed first so that the search control can be tapped.
    noParkDialog().findViewById(R.id.tvButton).performClick();
    tap(main, R.id.flSearch);
    Intent search = nextStarted();
    assertEquals(SearchAddressActivity.class.getName(), search.getComponent().getClassName());
    SearchAddressActivity searchScreen = start(SearchAddressActivity.class, search);
    type(searchScreen, R.id.etSearch, "新街口"); // the search screen searches in 南京
    tap(searchScreen, R.id.btnSearch);
    ListView places = searchScreen.findViewById(android.R.id.list);
    waitFor(() -> places.getChildCount() > 0);
    places.performItemClick(places.getChildAt(0), 0, 0);
    // The search screen's result is handed to the main screen as an activity result, the way the
    // system would deliver it.
    shadowOf(main).receiveResult(search, Activity.RESULT_OK, shadowOf(searchScreen).getResultIntent());
    waitForMarkers(3); // the destination's mark and the two parks at 新街口
    assertTrue(icons().contains(R.drawable.home_mark_loction));
    // Either park is accepted, since the test does not pin which of the two the default scheme
    // opens.
    assertTrue(Set.of("新街口地下停车场", "中山南路路侧停车").contains(windowPark()));

    main.openMyAddresses();
    Intent saved = nextStarted();
    assertEquals(StaredAddressActivity.class.getName(), saved.getComponent().getClassName());
    // A saved address comes back as the ADDRESS extra; waiting for the window's park name to
    // change shows that the search moved to those coordinates.
    shadowOf(main).receiveResult(saved, Activity.RESULT_OK, new Intent().putExtra("ADDRESS", address(39.9145, 116.4110)));
    waitFor(() -> windowPark().equals("北京饭店地下停车场"));
  }

  /**
   * Fills only the coordinates, with the latitude stored in the field named dimensionality.
   */
  private static AddressInfo address(double latitude, double longitude) {
    AddressInfo address = new AddressInfo();
    address.dimensionality = latitude;
    address.longitude = longitude;
    return address;
  }
}
