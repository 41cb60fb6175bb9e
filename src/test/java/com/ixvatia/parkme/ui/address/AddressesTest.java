/*
 * Tests saved addresses and address search. row waits until the list has laid out enough children,
 * title reads a row's title, and pick clicks a row and returns the AddressInfo the screen finishes
 * with under ADDRESS. addBySearch chains these: the saved screen's add icon opens search, a
 * keyword search picks the first hit, and the result is handed back to the saved screen by hand,
 * which stores it. openStared starts the saved-address list and lets its load settle.
 */
package com.ixvatia.parkme.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.tesla.bean.AddressInfo;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddressesTest extends AppTestBase {

  private static View row(Activity activity, int position) {
    ListView list = activity.findViewById(android.R.id.list);
    // Rows appear only after the adapter fills, so the wait comes before getChildAt, which gives
    // null for a position that is not laid out.
    waitFor(() -> list.getChildCount() > position);
    return list.getChildAt(position);
  }

  private static String title(Activity activity, int position) {
    return ((TextView) row(activity, position).findViewById(R.id.tvTitle)).getText().toString();
  }

  private static AddressInfo pick(Activity activity, int position) {
    ListView list = activity.findViewById(android.R.id.list);
    // The position is passed as both the position and the id.
    list.performItemClick(row(activity, position), position, position);
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    return shadowOf(activity).getResultIntent().getParcelableExtra("ADDRESS");
  }

  /** Adds the first place found for the keyword through the add icon and the search screen. */
  private static void addBySearch(StaredAddressActivity stared, String keyword) {
    stared.findViewById(R.id.btnTitleRight).performClick();
    Intent intent = shadowOf(stared).getNextStartedActivity();
    SearchAddressActivity search = start(SearchAddressActivity.class, intent);
    settle();
    type(search, R.id.etSearch, keyword);
    tap(search, R.id.btnSearch);
    pick(search, 0);
    // Results do not pass between activities in this environment by themselves, so the search
    // result is handed to the saved screen together with the intent that started search.
    shadowOf(stared).receiveResult(intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
    settle();
  }

  private static StaredAddressActivity openStared() {
    StaredAddressActivity stared = start(StaredAddressActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), StaredAddressActivity.class));
    settle();
    return stared;
  }

  @Test public void savedAddresses() {
    signIn("13800138011");
    StaredAddressActivity stared = openStared();
    assertEquals(0, stared.adapter.getCount());

    addBySearch(stared, "南京站");
    waitFor(() -> stared.adapter.getCount() == 1); // the list reloads after each add
    addBySearch(stared, "夫子庙");
    waitFor(() -> stared.adapter.getCount() == 2);
    assertEquals("南京站", title(stared, 0));
    AddressInfo saved = stared.adapter.getItem(0);
    // The stored dimensionality and longitude must match these values to within 1e-9.
    assertEquals(32.1006, saved.dimensionality, 1e-9);
    assertEquals(118.8042, saved.longitude, 1e-9);

    // 删除第一个地址
    View first = row(stared, 0);
    View delete = first.findViewById(R.id.flDelete);
    // The more button reveals the delete view; idling the looper lets that reveal run before its
    // visibility is checked.
    first.findViewById(R.id.ibMore).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(View.VISIBLE, delete.getVisibility());
    delete.performClick();
    settle();
    assertEquals(1, stared.adapter.getCount());
    // A fresh screen reloads the list, which shows the deletion is stored and not only removed
    // from the adapter.
    StaredAddressActivity reopened = openStared();
    assertEquals(1, reopened.adapter.getCount());
    assertEquals("夫子庙", reopened.adapter.getItem(0).addressName);

    // Clicking a row on the saved screen picks it and returns that address as the result.
    AddressInfo picked = pick(stared, 0);
    assertEquals("夫子庙", picked.addressName);
    assertEquals("南京市秦淮区贡院街152号", picked.addressDetail);
  }

  @Test public void searchAddress() {
    signIn("13800138012");
    // The saved address is what search lists before any keyword is typed.
    addBySearch(openStared(), "德基");

    SearchAddressActivity search = start(SearchAddressActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), SearchAddressActivity.class));
    settle();
    assertEquals("德基广场", title(search, 0));
    assertEquals(1, search.adapter.getCount());

    // the metro line through 新街口 has no location and is left out
    type(search, R.id.etSearch, "新街口");
    tap(search, R.id.btnSearch);
    waitFor(() -> "新街口".equals(title(search, 0)));
    assertEquals(1, search.adapter.getCount());

    type(search, R.id.etSearch, "玄武区");
    tap(search, R.id.btnSearch);
    // This keyword gives exactly four results.
    waitFor(() -> search.adapter.getCount() == 4);
    assertEquals("南京市玄武区中山路18号",
        ((TextView) row(search, 0).findViewById(R.id.tvDetail)).getText().toString());

    type(search, R.id.etSearch, "没有这个地方");
    tap(search, R.id.btnSearch);
    waitFor(() -> search.getString(R.string.notFoundResult).equals(ShadowToast.getTextOfLatestToast()));
    // A search with no hits shows notFoundResult and keeps the previous four results.
    assertEquals(4, search.adapter.getCount());

    assertEquals("南京站", pick(search, 1).addressName);

    // 不显示收藏的地址
    SearchAddressActivity back = start(SearchAddressActivity.class, SearchAddressActivity.createIntent(false));
    settle();
    assertEquals(0, back.adapter.getCount());
    tap(back, R.id.btnHeadLeft);
    assertTrue(back.isFinishing());
  }
}
