/*
 * Static helpers that read screen metrics and telephony state through the given Context and open
 * the system dialer; no state is kept between calls.
 */
package com.ixvatia.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import timber.log.Timber;

public class DeviceUtil {
  private DeviceUtil() {}

  public static int getScreenWidth(Context context) {
    return context.getResources().getDisplayMetrics().widthPixels;
  }

  /**
   * 屏幕高宽比，竖屏时大于1，例如 1080x1920 为 1.78
   */
  public static double getScreenRatio(Context context) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    // The cast comes before the division, otherwise 1920 / 1080 would truncate to 1; in landscape
    // the ratio falls below 1.
    return (double) metrics.heightPixels / metrics.widthPixels;
  }

  /**
   * 打开拨号界面并填好号码，由用户确认拨出
   */
  public static void call(Context context, String phone) {
    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
  }

  /**
   * 本机号码，去掉 +86 前缀；读不到（无 SIM 卡、未授权）时为 null
   */
  public static String getPhoneNumber(Context context) {
    TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String number;
    try {
      number = tm.getLine1Number();
    } catch (SecurityException e) {
      Timber.e(e, "getPhoneNumber");
      return null;
    }
    if (TextUtils.isEmpty(number)) return null;
    // Only the literal "+86" prefix is cut, by taking the substring from index 3; numbers with
    // other country codes or a bare "86" come back as read.
    return number.startsWith("+86") ? number.substring(3) : number;
  }
}
