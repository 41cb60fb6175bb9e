package com.ixvatia.parkme.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.ixvatia.parkme.App;
import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.OrderInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import retrofit.RestAdapter;

import static org.robolectric.Shadows.shadowOf;

public class OrderShareTest extends AppTestBase {

  /** What the share stand-in logged for this platform, or null. */
  static String shared(String platform) {
    return ShadowLog.getLogsForTag("UMSocialService").stream().map(l -> l.msg)
        .filter(m -> m.contains("shares to " + platform + ":")).reduce((a, b) -> b).orElse(null);
  }

  @Test public void paidOrderSharesItsUrlToMomentsOrFriends() {
    signIn("13800138005");
    String token = App.getInstance().getObjectGraph().get(Session.class).getToken();
    TeslaService server = new RestAdapter.Builder().setEndpoint(App.getInstance().getString(R.string.teslaBaseUri))
        .build().create(TeslaService.class);
    OrderInfo order = server.replaceCreateOrder(token, "11", "1").response;
    String shareUrl = server.replacePay(token, 10, order.orderNo, null).response.shareUrl;
    OrderDetailActivity a = start(OrderDetailActivity.class, OrderDetailActivity.createIntent(order));
    waitFor(() -> a.findViewById(R.id.llCouponPanel).getVisibility() == View.VISIBLE); // order and coupons fetched
    // what the quick-pay page does on a paid answer (the Alipay stand-in answers unpaid)
    a.onPaymentSucceeded(order, null, shareUrl);
    shadowOf(Looper.getMainLooper()).idle();
    Dialog dialog = ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.btnCircle).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    assertTrue(shared("WEIXIN_CIRCLE"), shared("WEIXIN_CIRCLE").contains("url=" + shareUrl));

    tap(a, R.id.btnShareCoupon);
    assertTrue(dialog.isShowing());
    dialog.findViewById(R.id.btnWechat).performClick();
    assertTrue(shared("WEIXIN"), shared("WEIXIN").contains("url=" + shareUrl));

    tap(a, R.id.btnShareCoupon);
    ShadowLog.clear();
    dialog.findViewById(R.id.tvButton).performClick();
    assertFalse(dialog.isShowing());
    assertNull(shared("WEIXIN"));
  }
}
