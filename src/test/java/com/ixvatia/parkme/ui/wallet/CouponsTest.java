/*
 * Two tests of MyCouponsActivity, each signing in a distinct phone number first. The first starts
 * it with a plain intent, waits for the server's coupons, and checks how a usable row and an
 * expired row are drawn and that a tap does not close the screen. The second hands it two built
 * coupons through createIntent, acting as a picker. Tapping a row there must finish with RESULT_OK
 * and return that coupon.
 */
package com.ixvatia.parkme.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.utils.TimeUtil;
import com.ixvatia.tesla.bean.Coupon;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class CouponsTest extends AppTestBase {

  static String text(View row, int id) {
    return ((TextView) row.findViewById(id)).getText().toString();
  }

  @Test public void listsTheUsersCouponsWithExpiredOnesMarked() {
    signIn("13800138001");
    MyCouponsActivity a = start(MyCouponsActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyCouponsActivity.class));
    ListView list = a.findViewById(android.R.id.list);
    waitFor(() -> list.getAdapter().getCount() == 3); // the server's three gifts to a new user
    View usable = list.getAdapter().getView(0, null, list);
    assertEquals(a.getString(R.string.parkCoupon), text(usable, R.id.tvName));
    assertEquals("5", text(usable, R.id.tvAmount));
    assertEquals("新用户注册赠送", text(usable, R.id.tvFrom));
    Coupon first = (Coupon) list.getAdapter().getItem(0);
    // The expected date comes from the item's own expireTime through the same formatter, so the
    // check holds whatever date the server gave.
    assertEquals(TimeUtil.formatDate(first.expireTime), text(usable, R.id.tvExpiration));
    assertTrue(usable.isEnabled());
    assertNotEquals(Typeface.DEFAULT, ((TextView) usable.findViewById(R.id.tvAmount)).getTypeface());

    View expired = list.getAdapter().getView(2, null, list);
    Coupon third = (Coupon) list.getAdapter().getItem(2);
    // An expired row wraps that same formatted date in the expiredAt string, and row 2 is expected
    // to be the expired one.
    assertEquals(a.getString(R.string.expiredAt, TimeUtil.formatDate(third.expireTime)), text(expired, R.id.tvExpiration));
    assertEquals(View.GONE, expired.findViewById(R.id.tvExpirationTag).getVisibility());
    assertFalse(expired.isEnabled());
    // a plain list returns nothing on a tap
    list.performItemClick(usable, 0, 0);
    assertFalse(a.isFinishing());
  }

  @Test public void pickerReturnsTheTappedCoupon() {
    signIn("13800138002");
    ArrayList<Coupon> given = new ArrayList<>();
    // Statuses 1 and 3 make rows 0 and 1; the status-3 row is expected to carry the used name.
    for (int status : new int[] {1, 3}) {
      Coupon c = new Coupon();
      c.couponNo = "C" + status;
      c.couponMoney = 12.9;
      c.couponStatus = status;
      given.add(c);
    }
    MyCouponsActivity a = start(MyCouponsActivity.class, MyCouponsActivity.createIntent(given));
    ListView list = a.findViewById(android.R.id.list);
    // Letting pending work finish before counting means any fetch would already have replaced the
    // two given coupons.
    settle();
    assertEquals(2, list.getAdapter().getCount()); // no fetch replaces the given coupons
    View used = list.getAdapter().getView(1, null, list);
    assertEquals(a.getString(R.string.parkCouponUsed), text(used, R.id.tvName));
    // A couponMoney of 12.9 is expected to show as "12", cut down rather than rounded.
    assertEquals("12", text(used, R.id.tvAmount));
    list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
    assertTrue(a.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    Coupon picked = shadowOf(a).getResultIntent().getParcelableExtra(MyCouponsActivity.COUPON_EXTRA);
    assertEquals("C1", picked.couponNo);
  }
}
