/*
 * Tests the share screen, whose moments tile is visible only when the umeng.weibo_app_share system
 * property holds a number above zero. open sets the property before starting the activity, and
 * clearParam removes it after each test so no value carries over.
 */
package com.ixvatia.parkme.ui.info;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ShareAppTest extends AppTestBase {

  @After public void clearParam() {
    System.clearProperty("umeng.weibo_app_share");
  }

  static ShareAppActivity open(String param) {
    // A null param leaves the property unset.
    if (param != null) System.setProperty("umeng.weibo_app_share", param);
    return start(ShareAppActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShareAppActivity.class));
  }

  @Test public void sharesToMomentsAndWeibo() {
    ShareAppActivity a = open("1");
    assertEquals(View.VISIBLE, a.findViewById(R.id.flShareWechat).getVisibility());
    tap(a, R.id.flShareWechat);
    assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    // Resetting the toast record makes the next assertion prove that the Weibo tap showed its own
    // toast, rather than reading the one left by the earlier tap.
    ShadowToast.reset();
    tap(a, R.id.flShareWeibo);
    assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
  }

  @Test public void momentsTileHiddenUnlessParameterAboveZero() {
    // Covers zero and a value that is not a number; each must hide the tile.
    for (String param : new String[] {"0", "abc"}) {
      assertEquals(param, View.GONE, open(param).findViewById(R.id.flShareWechat).getVisibility());
    }
  }
}
