/*
 * Tests the violation query screens: the overview list, the pattern screen that adds or edits a
 * query, the city picker and the violation list. signInToOverview signs in a new user and keeps
 * the overview screen in a field, whose teslaService and session the other helpers use. pattern
 * reads the first stored query pattern back from the server. pickCity opens the city picker from a
 * pattern screen, clicks a position and hands the picker's result back by hand. Each test enters
 * data through the screens and then compares the stored pattern with what was entered.
 */
package com.ixvatia.parkme.ui.car;

import static com.ixvatia.parkme.ui.car.CarsTest.press;
import static com.ixvatia.parkme.ui.car.CarsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.tesla.bean.IllegalOverview;
import com.ixvatia.widget.CarPlateKeyboardView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class IllegalQueryTest extends AppTestBase {

  /**
   * Set by signInToOverview, and pattern reads through it, so each test must call that helper
   * first.
   */
  private IllegalQueryActivity overview;

  /** Signs a new user in and opens the violation overview, whose TeslaService seeds the server. */
  private IllegalQueryActivity signInToOverview() {
    signIn("13900000002");
    return overview = start(IllegalQueryActivity.class, new Intent(RuntimeEnvironment.getApplication(), IllegalQueryActivity.class));
  }

  private IllegalOverview pattern() {
    // Only the first pattern is read, so each test that checks it creates a single pattern.
    return overview.teslaService.queryIllegalOverviews(overview.session.getToken()).response.get(0);
  }

  private static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  /** Picks the city through the city screen the pattern screen opens, and hands its result back. */
  private static PickIllegalQueryCityActivity pickCity(IllegalQueryPatternActivity patternScreen, int position) {
    tap(patternScreen, R.id.tvCity);
    Intent pickIntent = shadowOf(patternScreen).getNextStartedActivity();
    PickIllegalQueryCityActivity pick = start(PickIllegalQueryCityActivity.class, pickIntent);
    StickyListHeadersListView list = pick.findViewById(R.id.list);
    // The adapter is set only once the city list has loaded, so the click waits for it.
    waitFor(() -> list.getAdapter() != null);
    // The click goes to the wrapped ListView with a null view, and the position doubles as the id.
    list.getWrappedList().performItemClick(null, position, position);
    assertTrue(pick.isFinishing());
    // The picker's own result code and intent are passed on unchanged.
    shadowOf(patternScreen).receiveResult(pickIntent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
    return pick;
  }

  @Test public void addPatternOpensItsViolationsWithTotals() {
    // The car added here makes the pattern screen check rbBig and disable rbSmall, and the saved
    // pattern gets carType 2.
    signInToOverview().teslaService.addMyCar(overview.session.getToken(), "京A12345", 1, 2);
    tap(overview, R.id.btnTitleRight);
    IllegalQueryPatternActivity add = start(IllegalQueryPatternActivity.class, shadowOf(overview).getNextStartedActivity());
    Spinner cars = add.findViewById(R.id.spCarPlate);
    // The spinner and the type buttons fill in after a background load, so the test waits for
    // both.
    waitFor(() -> cars.getAdapter() != null && add.mRbBig.isChecked());
    assertEquals(2, cars.getAdapter().getCount()); // 京A12345 and 添加新车牌
    assertFalse(add.mRbSmall.isEnabled());
    // The engine number is typed in lower case; the saved pattern holds it in upper case.
    type(add, R.id.etEngineNum, "ab345678");
    pickCity(add, 0);
    assertEquals("北京", text(add, R.id.tvCity));
    tap(add, R.id.btnOk);
    waitFor(add::isFinishing);

    IllegalListActivity list = start(IllegalListActivity.class, shadowOf(add).getNextStartedActivity());
    ListView records = list.findViewById(android.R.id.list);
    waitFor(() -> records.getAdapter() != null);
    // The new pattern has three records, two of them not handled. The header totals are 9 points
    // and a fine of 600.
    assertEquals(3, records.getAdapter().getCount());
    assertEquals("京A12345", text(list, R.id.tvCarPlate));
    assertEquals(list.getString(R.string.queryCityContent, "北京"), text(list, R.id.tvQueryCity));
    assertEquals("2", text(list, R.id.tvNotHandled));
    assertEquals("9", text(list, R.id.tvDeduction));
    assertEquals("600", text(list, R.id.tvFine));
    // Row 0 shows as unhandled and row 1 as handled, so each row carries its own handling status.
    assertFalse(((CheckedTextView) row(list, 0).findViewById(R.id.ctvHandleStatus)).isChecked());
    assertTrue(((CheckedTextView) row(list, 1).findViewById(R.id.ctvHandleStatus)).isChecked());
    assertEquals("违法停车", ((TextView) row(list, 1).findViewById(R.id.tvAct)).getText().toString());
    IllegalOverview saved = pattern();
    assertEquals("AB345678", saved.engineno);
    assertEquals(2, saved.carType);
    assertEquals(1, saved.isReserve); // the first pattern is subscribed
  }

  @Test public void typedPlateEngineNumberAndCityAreChecked() {
    signInToOverview().teslaService.addMyCar(overview.session.getToken(), "京A12345", 1, 2);
    IllegalQueryPatternActivity add = start(IllegalQueryPatternActivity.class, IllegalQueryPatternActivity.newAddIntent());
    CarPlateKeyboardView keyboard = add.findViewById(R.id.keyboardview);
    waitFor(() -> add.mSpCarPlate.getAdapter() != null && !add.mRbSmall.isEnabled());
    // Position 1 is the add-new-plate entry after the one car. Choosing it shows the plate field
    // and enables the type buttons.
    add.mSpCarPlate.setSelection(1); // 添加新车牌: the plate is typed, its type chosen
    waitFor(() -> add.mEtCarPlate.getVisibility() == View.VISIBLE && add.mRbSmall.isEnabled());
    tap(add, R.id.etCarPlate);
    // Six characters are one short, so OK gives pleaseInputCarPlate; the seventh key pressed below
    // completes the plate.
    for (String key : new String[] {"沪", "A", "8", "8", "8", "8"}) press(keyboard, key);
    tap(add, R.id.btnOk);
    assertEquals(add.getString(R.string.pleaseInputCarPlate), ShadowToast.getTextOfLatestToast());
    press(keyboard, "8");
    // Seven digits are refused and eight are accepted, so the engine number needs eight characters
    // here.
    type(add, R.id.etEngineNum, "1234567");
    tap(add, R.id.btnOk);
    assertEquals(add.getString(R.string.pleaseInputValidEngineNum), ShadowToast.getTextOfLatestToast());
    type(add, R.id.etEngineNum, "12345678");
    tap(add, R.id.btnOk);
    assertEquals(add.getString(R.string.pleasePickCity), ShadowToast.getTextOfLatestToast());
    // rbSmall leads to carType 1 in the saved pattern.
    tap(add, R.id.rbSmall);
    pickCity(add, 7); // 上海
    tap(add, R.id.btnOk);
    waitFor(add::isFinishing);

    IllegalOverview saved = pattern();
    assertEquals("沪A88888", saved.carCode);
    assertEquals("SH", saved.cityCode);
    assertEquals(1, saved.carType);
    assertEquals(0, saved.isReserve);
    // Finishing the add starts the violation list for the saved pattern's car id.
    assertEquals(saved.carId, shadowOf(add).getNextStartedActivity().getIntExtra("CAR_ID", -1));
  }

  @Test public void pickCityUnderLetterHeaders() {
    signInToOverview();
    IllegalQueryPatternActivity add = start(IllegalQueryPatternActivity.class, IllegalQueryPatternActivity.newAddIntent());
    PickIllegalQueryCityActivity pick = pickCity(add, 2); // 重庆
    StickyListHeadersListView list = pick.findViewById(R.id.list);
    assertEquals(list.getAdapter().getHeaderId(1), list.getAdapter().getHeaderId(2)); // 成都, 重庆 under C
    assertEquals("C", ((TextView) list.getAdapter().getHeaderView(2, null, list)).getText().toString());
    assertEquals("重庆", shadowOf(pick).getResultIntent().getStringExtra(PickIllegalQueryCityActivity.EXTRA_CITY_NAME));
    assertEquals("CQ", shadowOf(pick).getResultIntent().getStringExtra(PickIllegalQueryCityActivity.EXTRA_CITY_CODE));
    assertEquals("重庆", text(add, R.id.tvCity));
  }

  @Test public void modifyPatternKeepsPlateAndType() {
    // The pattern is seeded straight through teslaService with its last argument 1, so it starts
    // subscribed. The overview is built with a controller so it can be paused and resumed around
    // the edit.
    signInToOverview().teslaService.addIllegalQueryPattern(overview.session.getToken(), "BJ", "京A12345", 2, "12345678", "C1", 1);
    ActivityController<IllegalQueryActivity> controller = Robolectric.buildActivity(IllegalQueryActivity.class,
        new Intent(overview, IllegalQueryActivity.class)).setup();
    IllegalQueryActivity list = controller.get();
    waitFor(() -> ((ListView) list.findViewById(android.R.id.list)).getChildCount() == 1);
    CarsTest.tap(row(list, 0).findViewById(R.id.tvCarPlate));
    controller.pause();
    IllegalQueryPatternActivity modify = start(IllegalQueryPatternActivity.class,
        shadowOf(list).getNextStartedActivity());
    waitFor(() -> "北京".equals(text(modify, R.id.tvCity)));
    assertEquals("京A12345", text(modify, R.id.etCarPlate));
    // Editing keeps the plate and type fixed: the plate field and rbSmall are disabled.
    assertFalse(modify.mEtCarPlate.isEnabled());
    assertTrue(modify.mRbBig.isChecked());
    assertFalse(modify.mRbSmall.isEnabled());
    assertEquals("12345678", text(modify, R.id.etEngineNum));
    type(modify, R.id.etEngineNum, "87654321");
    pickCity(modify, 7); // 上海
    tap(modify, R.id.btnOk);
    waitFor(modify::isFinishing);
    // An edit finishes without opening the violation list, unlike an add.
    assertNull(shadowOf(modify).getNextStartedActivity());

    controller.resume();
    // After resume the list reloads and shows the stats for the new city, which have a fine of 0.
    waitFor(() -> text(row(list, 0), R.id.tvIllegalStatic).contains("罚款 0 元"));
    IllegalOverview saved = pattern();
    assertEquals("87654321", saved.engineno);
    assertEquals("SH", saved.cityCode);
    assertEquals(2, saved.carType);
    assertEquals(1, saved.isReserve);
  }

  @Test public void subscribeReloadsOverviewAndRowsOpenViolations() {
    // The last argument here is 0, so the row starts unsubscribed, unlike the pattern seeded with
    // 1 above.
    signInToOverview().teslaService.addIllegalQueryPattern(overview.session.getToken(), "BJ", "京A12345", 2, "12345678", "", 0);
    IllegalQueryActivity list = start(IllegalQueryActivity.class, new Intent(overview, IllegalQueryActivity.class));
    waitFor(() -> ((ListView) list.findViewById(android.R.id.list)).getChildCount() == 1);
    assertFalse(((CheckedTextView) row(list, 0).findViewById(R.id.ctvSubscribe)).isChecked());
    assertEquals("已处理 1 条，罚款 600 元，扣 9 分", text(row(list, 0), R.id.tvIllegalStatic));
    // After subscribing, the box is checked, its text reads subscribed, the control is disabled
    // and the stored pattern has isReserve 1.
    CarsTest.tap(row(list, 0).findViewById(R.id.flSubscribe));
    waitFor(() -> ((CheckedTextView) row(list, 0).findViewById(R.id.ctvSubscribe)).isChecked());
    assertEquals(list.getString(R.string.subscribed), text(row(list, 0), R.id.ctvSubscribe));
    assertFalse(row(list, 0).findViewById(R.id.flSubscribe).isEnabled());
    assertEquals(1, pattern().isReserve);

    ((ListView) list.findViewById(android.R.id.list)).performItemClick(row(list, 0), 0, 0);
    // Clicking a row opens the violation list for that pattern's car id.
    assertEquals(pattern().carId, shadowOf(list).getNextStartedActivity().getIntExtra("CAR_ID", -1));
    tap(list, R.id.btnTitleRight);
    assertFalse(shadowOf(list).getNextStartedActivity().hasExtra("IS_DEFAULT")); // not the first pattern
  }

  @Test public void violationListNeedsCarIdAndLeadsBackToMainAsTaskRoot() {
    signIn("13900000003");
    // Without a CAR_ID extra the list finishes at once and shows error_not_carId_given.
    IllegalListActivity none = start(IllegalListActivity.class, new Intent(RuntimeEnvironment.getApplication(), IllegalListActivity.class));
    assertTrue(none.isFinishing());
    assertEquals(none.getString(R.string.error_not_carId_given), ShadowToast.getTextOfLatestToast());

    IllegalListActivity list = start(IllegalListActivity.class, IllegalListActivity.newIntent(99));
    waitFor(() -> list.getString(R.string.e116).equals(ShadowToast.getTextOfLatestToast())); // no such pattern
    // The list was started with no screen below it, so back starts MainActivity as it finishes.
    list.onBackPressed();
    assertTrue(list.isFinishing());
    assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
  }
}
