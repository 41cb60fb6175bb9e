package com.ixvatia.parkme.ui.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.bean.ParkInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Park detail and reporting free stalls. */
public class ParkDetailTest extends AppTestBase {

  /** Park {@code id} as the server lists it around 39.915,116.404 to the app's own TeslaService; signs in first if needed. */
  public static ParkInfo park(int id) {
    Session session = App.getInstance().getObjectGraph().get(Session.class);
    if (session.getToken() == null) signIn("13800138000");
    ParkDetailActivity injected = new ParkDetailActivity(); // holds the TeslaService the graph injects
    App.getInstance().getObjectGraph().inject(injected);
    return injected.teslaService.queryParkingList(session.getToken(), 1, 116.404, 39.915, 116.38, 39.90, 116.43, 39.93)
        .response.stream().filter(p -> p.id == id).findFirst().get();
  }

  /** Opens the detail of park {@code id} as the map's info window does, from the user's position. */
  private static ParkDetailActivity openDetail(int id) {
    ParkDetailActivity detail = start(ParkDetailActivity.class,
        ParkDetailActivity.createIntentWithLocation(park(id), 39.915, 116.404));
    waitFor(() -> text(detail, R.id.tvStallNumber).length() > 0);
    return detail;
  }

  private static String text(ParkDetailActivity detail, int id) {
    return ((TextView) detail.findViewById(id)).getText().toString();
  }

  /** Taps the upload link and enters {@code entry} in the dialog. */
  private static void report(ParkDetailActivity detail, String entry) {
    tap(detail, R.id.tvUploadNumber);
    MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    ((TextView) dialog.findViewById(R.id.etStallNumber)).setText(entry);
    dialog.getActionButton(DialogAction.POSITIVE).performClick();
  }

  @Test public void detailShownFromServerAndBackCloses() {
    ParkDetailActivity detail = openDetail(3);
    assertEquals("王府井地下停车场", text(detail, R.id.tvParkName));
    assertEquals("东城区王府井大街255号", text(detail, R.id.tvParkAddress));
    assertEquals(detail.getString(R.string.parkType_underground), text(detail, R.id.tvType));
    assertEquals("300", text(detail, R.id.tvStallNumber));
    assertEquals("85", text(detail, R.id.tvEmptyStallNumber));
    assertEquals("30分钟内免费，超过后每30分钟5元，单日最高80元", text(detail, R.id.tvChargeStandard));
    assertEquals(View.GONE, detail.findViewById(R.id.tvUploadNumber).getVisibility());
    tap(detail, R.id.btnTitleLeft);
    assertTrue(detail.isFinishing());
  }

  @Test public void reportAcceptedThenRefusedWithin30Minutes() {
    ParkDetailActivity detail = openDetail(2);
    assertEquals(View.VISIBLE, detail.findViewById(R.id.tvUploadNumber).getVisibility());
    report(detail, "40");
    waitFor(() -> text(detail, R.id.tvEmptyStallNumber).equals("40"));
    int shown = ShadowDialog.getShownDialogs().size();
    // the report time is kept in the preferences StallUpdate; a report 29 minutes ago still refuses, 31 does not
    SharedPreferences sp = detail.getSharedPreferences("StallUpdate", Context.MODE_PRIVATE);
    long reported = sp.getLong("2_UpdateTime", 0);
    assertTrue(System.currentTimeMillis() - reported < 60000);
    sp.edit().putLong("2_UpdateTime", reported - 29 * 60000).commit();
    tap(detail, R.id.tvUploadNumber);
    assertEquals(detail.getString(R.string.e114), ShadowToast.getTextOfLatestToast());
    assertEquals(shown, ShadowDialog.getShownDialogs().size());
    sp.edit().putLong("2_UpdateTime", reported - 31 * 60000).commit();
    tap(detail, R.id.tvUploadNumber);
    assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    // the server keeps the count: a fresh detail screen shows it
    assertEquals("40", text(openDetail(2), R.id.tvEmptyStallNumber));
  }

  @Test public void entriesOutsideZeroToStallCountRefused() {
    ParkDetailActivity detail = openDetail(7);
    report(detail, "61");
    assertEquals(detail.getString(R.string.emptyExceedTotalPark), ShadowToast.getTextOfLatestToast());
    report(detail, "abc");
    assertEquals(detail.getString(R.string.inputValidNumber), ShadowToast.getTextOfLatestToast());
    assertEquals("30", text(detail, R.id.tvEmptyStallNumber));
    // a refused entry leaves the park open to a report: 0 is accepted
    report(detail, "0");
    waitFor(() -> text(detail, R.id.tvEmptyStallNumber).equals("0"));
  }
}
