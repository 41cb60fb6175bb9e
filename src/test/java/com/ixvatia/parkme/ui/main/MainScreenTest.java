/*
 * Tests the main screen shell. The drawer menu shows the signed-in user, follows a default-car
 * event posted while the screen is paused, and opens the right screen for each entry. The map
 * fragment can be detached and reattached, and the city check shows or hides its message panel
 * according to the umeng.cities_online and location properties. The first-run overlay is shown
 * once and is gone on the next launch. Checks that something never appears use idle to spend real
 * time with the looper turning.
 */
package com.ixvatia.parkme.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.common.Event;
import com.ixvatia.parkme.ui.SettingsActivity;
import com.ixvatia.parkme.ui.address.StaredAddressActivity;
import com.ixvatia.parkme.ui.car.IllegalQueryActivity;
import com.ixvatia.parkme.ui.car.IllegalQueryPatternActivity;
import com.ixvatia.parkme.ui.car.MyCarsActivity;
import com.ixvatia.parkme.ui.info.ShareAppActivity;
import com.ixvatia.parkme.ui.order.MyOrdersActivity;
import com.ixvatia.parkme.ui.wallet.MyCouponsActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTestBase {
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Clears both properties so that one test's city and location settings cannot reach another.
   */
  @After public void clearSettings() {
    System.clearProperty("location");
    System.clearProperty("umeng.cities_online");
  }

  /**
   * Keeps the looper turning through waitFor until the wall clock passes the deadline; used where
   * a test must show that something did not appear.
   */
  private static void idle(long ms) {
    long end = System.currentTimeMillis() + ms;
    waitFor(() -> System.currentTimeMillis() > end);
  }

  /** Plays the frames the phone would draw, so the drawer's slide settles. */
  private static void settle(DrawerLayout drawer) {
    // Fifty 16 ms frames advance the clock by about 800 ms for the slide, and computeScroll steps
    // the drawer's scroller once per frame.
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
      drawer.computeScroll();
    }
    // A final idle runs whatever the settled slide posted.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void menuShowsUserAndOpensEachEntry() {
    Intent intent = signIn("13800138000");
    // the first-run overlay (tested below) would open the drawer by itself once its check is back
    PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("ILLEGAL_QUERY_POST_SHOWN", true).commit();
    // Built with a controller instead of start, so the test can pause and resume the activity
    // later.
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
    MainActivity main = controller.get();
    assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ToParkFragment);
    assertEquals("13800138000", text(main, R.id.tvMobile));
    // With no default car yet, the plate view starts invisible.
    assertEquals(View.INVISIBLE, main.findViewById(R.id.tvCarPlate).getVisibility());

    DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
    tap(main, R.id.llLeftBtn);
    settle(drawer);
    assertTrue(drawer.isDrawerOpen(Gravity.LEFT));
    tap(main, R.id.llLeftBtn);
    settle(drawer);
    assertFalse(drawer.isDrawerVisible(Gravity.LEFT));

    // the default car changes while another screen is on top: the menu shows it when the main screen is back
    controller.pause();
    // The plate is set on the session's user info before the event is posted, so the menu has a
    // value to show when it handles the event.
    main.session.getUserInfo().carCode = "京A12345";
    ((MenuFragment) main.getSupportFragmentManager().findFragmentById(R.id.menuFragment)).bus
        .post(Event.EVENT_DEFAULT_CAR_CHANGED);
    controller.resume();
    assertEquals("京A12345", text(main, R.id.tvCarPlate));
    assertEquals(View.VISIBLE, main.findViewById(R.id.tvCarPlate).getVisibility());

    int[] entries = {R.id.tvMyOrder, R.id.tvMyCoupons, R.id.tvMyAddresses, R.id.tvMyCars, R.id.tvIllegalQuery,
        R.id.tvShare, R.id.tvSetting};
    Class<?>[] screens = {MyOrdersActivity.class, MyCouponsActivity.class, StaredAddressActivity.class,
        MyCarsActivity.class, IllegalQueryActivity.class, ShareAppActivity.class, SettingsActivity.class};
    // entries and screens are parallel arrays; each tap must launch the screen at the same index.
    for (int i = 0; i < entries.length; i++) {
      tap(main, entries[i]);
      assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
    }
  }

  @Test public void mapViewBuiltAgainWhileTheMapLivesOn() {
    MainActivity main = start(MainActivity.class, signIn("13800138000"));
    // Detaching and reattaching the map fragment rebuilds its view while the fragment object stays
    // the same; the my-location button must still be visible afterwards.
    main.getSupportFragmentManager().beginTransaction().detach(main.parkMapFragment).commitNow();
    main.getSupportFragmentManager().beginTransaction().attach(main.parkMapFragment).commitNow();
    assertEquals(View.VISIBLE, main.findViewById(R.id.btnMyLocation).getVisibility());
  }

  @Test public void cityCheckTellsWhenTheCityIsNotServed() {
    System.setProperty("location", "39.915,116.404,北京市");
    // The served-city list leaves out the located city, so the message panel must appear.
    System.setProperty("umeng.cities_online", "上海市,广州市");
    MainActivity main = start(MainActivity.class, signIn("13800138000"));
    waitFor(() -> text(main, R.id.tvMsg).equals(app.getString(R.string.offline_city_tips)));
    assertEquals(View.VISIBLE, main.findViewById(R.id.llMsgPanel).getVisibility());
    tap(main, R.id.btnClearMsg);
    assertEquals(View.GONE, main.findViewById(R.id.llMsgPanel).getVisibility());

    System.setProperty("umeng.cities_online", "上海市,北京市");
    // The located city is now served, so a second main screen must keep the panel hidden; there is
    // no event to wait for, so idle spends a second first.
    MainActivity served = start(MainActivity.class, new Intent(app, MainActivity.class));
    idle(1000);
    assertEquals(View.GONE, served.findViewById(R.id.llMsgPanel).getVisibility());
  }

  @Test public void firstRunOverlayShownUntilTapped() {
    MainActivity main = start(MainActivity.class, signIn("13800138000"));
    // The overlay is added only after a check completes, so the test waits for its image to exist
    // and then clicks its parent.
    waitFor(() -> main.findViewById(R.id.ivPolice) != null);
    View overlay = (View) main.findViewById(R.id.ivPolice).getParent();
    overlay.performClick();
    assertEquals(View.GONE, overlay.getVisibility());
    assertEquals(IllegalQueryPatternActivity.class.getName(), nextStarted().getComponent().getClassName());

    MainActivity again = start(MainActivity.class, new Intent(app, MainActivity.class));
    // Idling for 1.5 seconds gives the overlay time to appear if it would; it must not.
    idle(1500);
    assertNull(again.findViewById(R.id.ivPolice));
  }
}
