/*
 * End-to-end tests of parking orders, driven through the main screen, the capture screen and the
 * order screens against the app's TeslaService. Helpers sign in a new user, add a car through the
 * app or through the service, create orders, feed scan results back as activity results, build
 * NV21 camera frames holding a QR code, and send push broadcasts. The tests follow an order from
 * scan to pick-up, through failed Alipay and cash payment to the parking card, and cover quick pay
 * with coupons and sharing, card changes on resume or push, and the order list. The Alipay status
 * field is reset after each test so that payment fails unless a test sets success.
 */
package com.ixvatia.parkme.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.PayTask;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvatia.parkme.App;
import com.ixvatia.parkme.AppTestBase;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.Session;
import com.ixvatia.parkme.ui.car.AddNewCarActivity;
import com.ixvatia.parkme.ui.main.MainActivity;
import com.ixvatia.parkme.ui.main.ToParkFragment;
import com.ixvatia.parkme.ui.main.ToPickCarFragment;
import com.ixvatia.parkme.ui.qr.CaptureActivity;
import com.ixvatia.parkme.ui.wallet.MyCouponsActivity;
import com.ixvatia.parkme.utils.TimeUtil;
import com.ixvatia.tesla.TeslaService;
import com.ixvatia.tesla.bean.Coupon;
import com.ixvatia.tesla.bean.OrderInfo;
import com.ixvatia.tesla.server.TeslaServer;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class OrdersTest extends AppTestBase {
  /**
   * Code for merchant 21, where pick-up leaves money due.
   */
  static final String DUE = "http://parkme/qr?parkId=2&merchantId=21&merchantType=2";
  /**
   * Code for merchant 11, where pick-up leaves nothing due.
   */
  static final String FREE = "http://parkme/qr?parkId=1&merchantId=11&merchantType=2";
  /**
   * merchantType 1 makes this code open quick pay instead of parking.
   */
  static final String QUICK = "http://parkme/qr?parkId=3&merchantId=32&merchantType=1";

  @After public void unpaid() {
    // 6001 is the status under which the Alipay tap shows a failure toast in these tests;
    // quickPayPaidShowsResultAndGoesHome sets 9000 for success.
    ReflectionHelpers.setStaticField(PayTask.class, "status", "6001");
  }

  /** The app's TeslaService from the object graph (the order detail page injects itself on construction). */
  static TeslaService server() {
    return new OrderDetailFragment().teslaService;
  }

  static String token() {
    return App.getInstance().getObjectGraph().get(Session.class).getToken();
  }

  static OrderInfo order(String orderNo) {
    // Reads an order straight from the service by its number, bypassing the screens, so tests can
    // check its status.
    return server().queryOrderDetailInfo(token(), orderNo).response;
  }

  static Fragment card(FragmentActivity a) {
    // The fragment in the container is the card the screen is showing, such as the parking,
    // pick-up or order detail card.
    return a.getSupportFragmentManager().findFragmentById(R.id.container);
  }

  static String string(int id, Object... args) {
    return RuntimeEnvironment.getApplication().getString(id, args);
  }

  /**
   * Fills in the plate, picks the small size and confirms; the screen finishes once the car is
   * saved.
   */
  static void addCar(AddNewCarActivity add) {
    type(add, R.id.etCarPlate, "京A12345");
    tap(add, R.id.rbSmall);
    tap(add, R.id.btnOk);
    waitFor(add::isFinishing);
  }

  /** A new user who added a car through the app, on the main screen. */
  static MainActivity withCar(String mobile) {
    Intent main = signIn(mobile);
    // The car is added before the main screen starts, so the screen never takes the no-car path on
    // a scan.
    addCar(start(AddNewCarActivity.class, AddNewCarActivity.createDefaultCarIntent(null, true)));
    return start(MainActivity.class, main);
  }

  /** A new user whose car was parked (on the server) before the main screen opens: its resume shows the pick-up card. */
  static ActivityController<MainActivity> parkedAt(String mobile, String merchantId) {
    Intent main = signIn(mobile);
    // The car and the order are created through the service with the token from signIn, before any
    // screen exists.
    server().addMyCar(token(), "京A12345", 1, 2);
    server().createOrder(token(), merchantId);
    ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, main).setup();
    // Waits until the resume's order check has switched the card.
    waitFor(() -> card(c.get()) instanceof ToPickCarFragment);
    return c;
  }

  /** The camera's answer to the scan the screen just started, handed back as the phone does. */
  static void scanned(Activity a, String code) {
    Intent capture = nextStarted();
    assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
    // Delivers the code under CaptureActivity.EXTRA_RESULT as the result of the capture intent;
    // fails if the next started screen is not the capture screen.
    shadowOf(a).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.EXTRA_RESULT, code));
  }

  static boolean shows(View v, int drawable) {
    // Depth-first search of the view tree for an ImageView whose drawable was created from the
    // given resource.
    if (v instanceof ImageView && ((ImageView) v).getDrawable() != null
        && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == drawable) return true;
    for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
      if (shows(((ViewGroup) v).getChildAt(i), drawable)) return true;
    }
    return false;
  }

  /** A preview frame (NV21) showing a QR code of the text, upright after the scanner's 90° turn. */
  static byte[] frame(String text, int w, int h) throws Exception {
    int side = Math.min(w, h) / 2;
    BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
    // NV21 holds w*h luma bytes followed by w*h/2 chroma bytes; only the luma plane is written,
    // and the chroma bytes stay zero.
    byte[] data = new byte[w * h * 3 / 2];
    for (int y = 0; y < h; y++) {
      for (int x = 0; x < w; x++) {
        // the turned image shows frame pixel (x, y) at column h-1-y, row x
        int col = h - 1 - y - (h - side) / 2, row = x - (w - side) / 2;
        // Dark modules become 0 and every other pixel 255, including those outside the code's
        // square.
        data[x + y * w] = (byte) (col >= 0 && row >= 0 && col < side && row < side && qr.get(col, row) ? 0 : 255);
      }
    }
    return data;
  }

  static void push(String json) {
    Application app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_EXTRA, json)
        .setPackage(app.getPackageName()).addCategory(app.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test public void scanAtParkStartsOrderAndShowsPickUpCard() throws Exception {
    MainActivity main = start(MainActivity.class, signIn("13800138101"));
    tap(main, R.id.btnScanQr);
    // Without a car the scan button starts the add-car screen first; its result is handed back to
    // main, which then starts the scan.
    Intent addIntent = nextStarted(); // no car yet: one is added first
    AddNewCarActivity add = start(AddNewCarActivity.class, addIntent);
    addCar(add);
    shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    Intent scan = nextStarted();
    // Registers a back camera turned 90° so the capture screen sets display orientation 90, the
    // turn that frame's layout assumes.
    Camera.CameraInfo back = new Camera.CameraInfo();
    back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    back.orientation = 90;
    ShadowCamera.addCameraInfo(0, back);
    CaptureActivity capture = start(CaptureActivity.class, scan);
    SurfaceHolder holder = ((SurfaceView) capture.findViewById(R.id.svPreview)).getHolder();
    // Robolectric creates no real surface, so surfaceCreated is called by hand on each registered
    // callback; after this the camera can be read from the capture screen.
    for (SurfaceHolder.Callback callback : shadowOf((SurfaceView) capture.findViewById(R.id.svPreview))
        .getFakeSurfaceHolder().getCallbacks()) {
      callback.surfaceCreated(holder);
    }
    // Reads the private camera through the private cameraManager by reflection.
    Camera camera = ReflectionHelpers.getField(ReflectionHelpers.getField(capture, "cameraManager"), "camera");
    assertEquals(90, shadowOf(camera).getDisplayOrientation());
    Camera.Size size = camera.getParameters().getPreviewSize();
    // Feeds one preview frame, at the camera's preview size, that encodes DUE; decoding it
    // finishes the capture screen with the result.
    shadowOf(camera).invokePreviewCallback(frame(DUE, size.width, size.height));
    waitFor(capture::isFinishing);
    shadowOf(main).receiveResult(scan, Activity.RESULT_OK, shadowOf(capture).getResultIntent());

    waitFor(() -> card(main) instanceof ToPickCarFragment);
    assertEquals("东华门地面停车场", text(main, R.id.tvParkName));
    assertEquals("东华门停车场收费处(DC0102)", text(main, R.id.tvParkAdmin));
    assertEquals(string(R.string.parkedTag) + TimeUtil.formatMinutes(0), text(main, R.id.tvParkingDuration));
    // Advancing the main looper clock by two minutes must move the duration text to two minutes.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
    assertEquals(string(R.string.parkedTag) + TimeUtil.formatMinutes(2), text(main, R.id.tvParkingDuration));
    assertTrue(shows(main.findViewById(R.id.mapContainer), R.drawable.ico_car_location));
    // A freshly started order has status 0.
    assertEquals(0, server().queryUnpayOrder(token()).response.orderStatus);
  }

  @Test public void scanRulesAndOrderConflict() {
    MainActivity main = withCar("13800138102");
    tap(main, R.id.btnScanQr);
    // A code without parkId and one without merchantId are both rejected with the same toast, and
    // neither creates an order.
    scanned(main, "http://parkme/qr?merchantId=21");
    assertEquals(string(R.string.qr_not_park), ShadowToast.getTextOfLatestToast());
    tap(main, R.id.btnScanQr);
    scanned(main, "http://parkme/qr?parkId=2");
    assertEquals(string(R.string.qr_not_park), ShadowToast.getTextOfLatestToast());
    assertNull(server().queryUnpayOrder(token()).response);

    // an order picked up but not paid: a new scan meets E107 and the card shows that order to pay
    server().createOrder(token(), "21");
    // getCar picks up the order at merchant 21, leaving it to pay.
    OrderInfo toPay = server().getCar(token(), "21").response;
    tap(main, R.id.btnScanQr);
    scanned(main, FREE);
    waitFor(() -> card(main) instanceof OrderDetailFragment);
    assertEquals(string(R.string.e107), ShadowToast.getTextOfLatestToast());
    assertEquals(string(R.string.amountNum, toPay.orderTotalMoney), text(main, R.id.tvAmount));
    // The card shown after the conflict hides the cash button.
    assertEquals(View.GONE, main.findViewById(R.id.btnCashPay).getVisibility());
  }

  @Test public void pickUpWithMoneyDueThenAlipayUnpaidThenCash() {
    MainActivity main = parkedAt("13800138103", "21").get();
    tap(main, R.id.btnCallAdmin);
    Intent dial = nextStarted();
    assertEquals(Intent.ACTION_DIAL, dial.getAction());
    assertEquals("tel:010-65120002", dial.getDataString());
    // ivSlid toggles the park info row: the first tap hides it and the second shows it again.
    tap(main, R.id.ivSlid);
    assertEquals(View.GONE, main.findViewById(R.id.rlParkInfoRow).getVisibility());
    tap(main, R.id.ivSlid);
    assertEquals(View.VISIBLE, main.findViewById(R.id.rlParkInfoRow).getVisibility());

    String orderNo = server().queryUnpayOrder(token()).response.orderNo;
    tap(main, R.id.btnBottomAction);
    // Scanning DUE at pick-up moves the order to status 1 with money owed and shows the pay panel.
    scanned(main, DUE);
    waitFor(() -> card(main) instanceof OrderDetailFragment);
    OrderInfo due = order(orderNo);
    assertEquals(1, due.orderStatus);
    assertTrue(due.orderTotalMoney > 0);
    assertEquals(string(R.string.amountNum, due.orderTotalMoney), text(main, R.id.tvAmount));
    assertEquals(View.VISIBLE, main.findViewById(R.id.llPayPanel).getVisibility());

    tap(main, R.id.btnAliPay);
    waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    // With status 6001 the Alipay attempt fails, the order stays at status 1 and the card does not
    // change.
    assertEquals(1, order(orderNo).orderStatus);
    assertTrue(card(main) instanceof OrderDetailFragment);

    tap(main, R.id.btnCashPay);
    // Cash payment moves the order to status 2 and returns the card to parking.
    waitFor(() -> card(main) instanceof ToParkFragment);
    assertEquals(2, order(orderNo).orderStatus);
  }

  @Test public void leavingTheScreenWhilePickUpAndCashPayRun() {
    ActivityController<MainActivity> c = parkedAt("13800138109", "21");
    String orderNo = server().queryUnpayOrder(token()).response.orderNo;
    tap(c.get(), R.id.btnBottomAction);
    scanned(c.get(), DUE);
    // The activity is paused, saved and stopped while the pick-up request runs, then restarted;
    // the card must still be the order detail.
    c.pause().saveInstanceState(new Bundle()).stop();
    settle();
    c.restart().resume();
    settle();
    assertTrue(card(c.get()) instanceof OrderDetailFragment);

    c.get().findViewById(R.id.btnCashPay).performClick();
    // The activity is destroyed straight after the cash click, and the payment must still reach
    // the service.
    c.pause().stop().destroy();
    settle();
    assertEquals(2, order(orderNo).orderStatus);
  }

  @Test public void pickUpWithNothingDueGoesBackToParking() {
    MainActivity main = parkedAt("13800138104", "11").get();
    tap(main, R.id.btnBottomAction);
    scanned(main, FREE);
    // With nothing due the pick-up closes the order, so no unpaid order remains.
    waitFor(() -> card(main) instanceof ToParkFragment);
    assertNull(server().queryUnpayOrder(token()).response);
  }

  @Test public void quickPayChecksAmountAndOffersCoupons() {
    MainActivity main = withCar("13800138105");
    tap(main, R.id.btnScanQr);
    scanned(main, QUICK);
    OrderDetailActivity pay = start(OrderDetailActivity.class, nextStarted());
    // Quick pay opens a separate order detail activity holding JustPayOrderDetailFragment.
    assertTrue(card(pay) instanceof JustPayOrderDetailFragment);
    assertEquals("王府井地下停车场", text(pay, R.id.tvParkName));
    // of the two usable coupons (10 for 7 days, 5 for 40; the third has expired) the earliest-expiring
    settle(); // the order's details and then the coupons again
    assertEquals(string(R.string.couponDiscount, 10.0), text(pay, R.id.tvCouponDiscount));
    // An amount of 0 is rejected with a toast before any payment.
    type(pay, R.id.etAmount, "0");
    tap(pay, R.id.btnAliPay);
    assertEquals(string(R.string.inputValidAmount), ShadowToast.getTextOfLatestToast());

    tap(pay, R.id.tvChangeCoupon);
    Intent pick = nextStarted();
    assertEquals(MyCouponsActivity.class.getName(), pick.getComponent().getClassName());
    // The coupon picker receives the usable coupons under COUPONS, and the expired one is not
    // among them.
    List<Coupon> offered = pick.getParcelableArrayListExtra("COUPONS");
    assertEquals(2, offered.size());
    // The 5 coupon is picked and returned under COUPON, replacing the 10 coupon chosen by default.
    Coupon five = offered.stream().filter(c -> c.couponMoney == 5).findFirst().get();
    shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("COUPON", five));
    assertEquals(string(R.string.couponDiscount, 5.0), text(pay, R.id.tvCouponDiscount));

    type(pay, R.id.etAmount, "20");
    tap(pay, R.id.btnAliPay);
    waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
    // The failed payment still leaves a created order carrying the chosen coupon, at status 0.
    OrderInfo order = server().getUserOrderInfos(token()).response.get(0);
    assertEquals(five.couponNo, order.couponNo);
    assertEquals(0, order.orderStatus);
  }

  /** What the share stand-in logged for this platform, or null. */
  static String shared(String platform) {
    // Keeps the last matching message for the tag, so a later share to the same platform hides
    // earlier ones.
    return ShadowLog.getLogsForTag("UMSocialService").stream().map(l -> l.msg)
        .filter(m -> m.contains("shares to " + platform + ":")).reduce((a, b) -> b).orElse(null);
  }

  @Test public void quickPayPaidShowsResultAndGoesHome() {
    signIn("13800138106");
    // 9000 makes the Alipay attempt succeed.
    ReflectionHelpers.setStaticField(PayTask.class, "status", "9000");
    // The quick-pay order is created through the service with merchant 32 and type 3, and the
    // activity opens on it directly.
    OrderInfo order = server().replaceCreateOrder(token(), "32", "3").response;
    OrderDetailActivity pay = start(OrderDetailActivity.class, OrderDetailActivity.createIntent(order));
    waitFor(() -> string(R.string.couponDiscount, 10.0).equals(text(pay, R.id.tvCouponDiscount)));
    settle(); // the order detail fetch refreshes the screen and fetches the coupons again
    type(pay, R.id.etAmount, "20");
    tap(pay, R.id.btnAliPay);
    waitFor(() -> card(pay) instanceof JustPayOrderPayResultFragment);
    // The result card shows the amount paid and the coupon's discount.
    assertEquals(string(R.string.amountNum, 20.0), text(pay, R.id.tvAmount));
    assertEquals(string(R.string.amountNum, 10.0), text(pay, R.id.tvCouponDiscount));

    // share after paying: moments and friends share the order's share URL, close shares nothing
    String url = "url=http://parkme/share?orderNo=" + order.orderNo;
    tap(pay, R.id.btnShareCoupon);
    Dialog dialog = ShadowDialog.getLatestDialog();
    dialog.findViewById(R.id.btnCircle).performClick();
    assertFalse(dialog.isShowing());
    assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    assertTrue(shared("WEIXIN_CIRCLE").contains(url));
    tap(pay, R.id.btnShareCoupon);
    dialog.findViewById(R.id.btnWechat).performClick();
    assertTrue(shared("WEIXIN").contains(url));
    tap(pay, R.id.btnShareCoupon);
    // Clearing the log before the close tap means any WEIXIN share found afterwards could only
    // have come from that tap.
    ShadowLog.clear();
    dialog.findViewById(R.id.tvButton).performClick();
    assertFalse(dialog.isShowing());
    assertNull(shared("WEIXIN"));

    tap(pay, R.id.btnBackToHome);
    Intent home = nextStarted();
    assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    // Going home uses FLAG_ACTIVITY_CLEAR_TOP.
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
  }

  @Test public void resumeFollowsTheHeldOrder() {
    ActivityController<MainActivity> c = parkedAt("13800138107", "21");
    assertTrue(shows(c.get().findViewById(R.id.mapContainer), R.drawable.ico_car_location));
    server().getCar(token(), "21"); // picked up meanwhile
    // A pause and resume reads the held order again and moves the card to payment.
    c.pause().resume();
    waitFor(() -> card(c.get()) instanceof OrderDetailFragment);
  }

  @Test public void pickedPushMovesTheCard() {
    MainActivity main = parkedAt("13800138108", "21").get();
    OrderInfo picked = server().getCar(token(), "21").response;
    // A messageType 5 message with the order's number, amount and park name switches the card at
    // once, while the amount text fills in later and is waited for.
    push(String.format("{\"messageType\":5,\"orderNo\":\"%s\",\"orderTotalMoney\":%s,\"parkName\":\"%s\"}",
        picked.orderNo, picked.orderTotalMoney, picked.parkName));
    assertTrue(card(main) instanceof OrderDetailFragment);
    waitFor(() -> string(R.string.amountNum, picked.orderTotalMoney).equals(text(main, R.id.tvAmount)));
  }

  @Test public void myOrdersOpensEachKindAndReloadsAfterPayment() {
    signIn("13800138109");
    server().addMyCar(token(), "京A12345", 1, 2);
    // Sets up two orders: a quick-pay order of type 3 and an order at merchant 21 that is picked
    // up and left to pay.
    server().replaceCreateOrder(token(), "32", "3");
    server().createOrder(token(), "21");
    server().getCar(token(), "21");
    // setup runs the full create, start and resume cycle, and the controller is kept for the later
    // pause and resume.
    ActivityController<MyOrdersActivity> c = Robolectric.buildActivity(MyOrdersActivity.class).setup();
    MyOrdersActivity list = c.get();
    ListView rows = list.findViewById(android.R.id.list);
    waitFor(() -> rows.getAdapter().getCount() == 2);
    // populateItems lays out the rows so that getChildAt returns them.
    shadowOf(rows).populateItems();
    // newest first: the order to pay in the full row, the quick-pay order in the simple one
    assertTrue(rows.getChildAt(0).findViewById(R.id.tvStartDate) != null);
    assertNull(rows.getChildAt(1).findViewById(R.id.tvStartDate));
    shadowOf(rows).performItemClick(1);
    // The second row opens the quick-pay order, whose orderType is 3.
    assertEquals(3, nextStarted().<OrderInfo>getParcelableExtra("ORDER_INFO").orderType);
    shadowOf(rows).performItemClick(0);
    Intent toPay = nextStarted();
    OrderDetailActivity pay = start(OrderDetailActivity.class, toPay);
    waitFor(() -> pay.findViewById(R.id.tvAmount) != null);
    // Opened from the list, the order to pay hides the cash button.
    assertEquals(View.GONE, pay.findViewById(R.id.btnCashPay).getVisibility());
    tap(pay, R.id.btnAliPay); // a pay attempt tells the list that the order changed
    settle();

    // paid at the park's desk meanwhile, then parked again: the list reloads on return
    server().payWithCash(token(), toPay.<OrderInfo>getParcelableExtra("ORDER_INFO").orderNo);
    // A new order at merchant 11 starts, so the reloaded list holds three orders.
    OrderInfo parked = server().createOrder(token(), "11").response;
    // Pause and resume make the list reload.
    c.pause().resume();
    waitFor(() -> rows.getAdapter().getCount() == 3);
    shadowOf(rows).populateItems();
    shadowOf(rows).performItemClick(0);
    Intent open = nextStarted();
    TeslaServer.stop(); // offline now: the card can only come from the order handed over
    MainActivity main = start(MainActivity.class, open);
    // The pick-up card and its park name must come from the order in the intent.
    waitFor(() -> card(main) instanceof ToPickCarFragment);
    assertEquals(parked.parkName, text(main, R.id.tvParkName));
  }
}
