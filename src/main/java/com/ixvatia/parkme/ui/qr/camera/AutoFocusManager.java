package com.ixvatia.parkme.ui.qr.camera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;

/**
 * Keeps the camera focusing while the preview runs: when a focus pass ends, the next starts
 * AUTO_FOCUS_INTERVAL_MS later. Only focus modes that need autoFocus calls (auto, macro) are
 * driven; other modes focus by themselves.
 */
@SuppressWarnings("deprecation")
final class AutoFocusManager implements Camera.AutoFocusCallback {

  private static final String TAG = AutoFocusManager.class.getSimpleName();

  private static final long AUTO_FOCUS_INTERVAL_MS = 2000L;

  private final Camera camera;
  private final boolean useAutoFocus;
  private final Handler handler = new Handler();
  private boolean stopped;

  private final Runnable focusTask = new Runnable() {
    @Override
    public void run() {
      focus();
    }
  };

  /**
   * Starts focusing at once. Must be built on a thread with a looper (the main thread).
   */
  AutoFocusManager(Context context, Camera camera) {
    this.camera = camera;
    String focusMode = camera.getParameters().getFocusMode();
    useAutoFocus = Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)
        || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode);
    Log.i(TAG, "Current focus mode '" + focusMode + "'; use auto focus? " + useAutoFocus);
    start();
  }

  @Override
  public synchronized void onAutoFocus(boolean success, Camera theCamera) {
    if (!stopped) {
      handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
    }
  }

  synchronized void start() {
    stopped = false;
    focus();
  }

  private synchronized void focus() {
    if (useAutoFocus && !stopped) {
      try {
        camera.autoFocus(this);
      } catch (RuntimeException re) {
        // The camera may be busy or released; try again after the interval.
        Log.w(TAG, "Unexpected exception while focusing", re);
        handler.postDelayed(focusTask, AUTO_FOCUS_INTERVAL_MS);
      }
    }
  }

  synchronized void stop() {
    stopped = true;
    handler.removeCallbacks(focusTask);
    if (useAutoFocus) {
      try {
        camera.cancelAutoFocus();
      } catch (RuntimeException re) {
        Log.w(TAG, "Unexpected exception while cancelling focusing", re);
      }
    }
  }
}
