/*
 * Finds which of the app's processes the caller runs in by matching its pid against the running
 * process list, returning null if none matches; isMainProcess holds when that name equals the
 * package name.
 */
package com.ixvatia.base.utils;

import android.app.ActivityManager;
import android.content.Context;

public class ProcessUtil {
  private ProcessUtil() {}

  public static boolean isMainProcess(Context context) {
    return context.getPackageName().equals(getProcessName(context));
  }

  public static String getProcessName(Context context) {
    int pid = android.os.Process.myPid();
    ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
      if (appProcess.pid == pid) {
        return appProcess.processName;
      }
    }
    return null;
  }
}
