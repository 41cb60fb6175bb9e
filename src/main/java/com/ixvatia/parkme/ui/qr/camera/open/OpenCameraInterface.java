package com.ixvatia.parkme.ui.qr.camera.open;

import android.hardware.Camera;
import android.util.Log;

/**
 * Opens a camera for CameraManager. Both methods return null when there is no camera to open.
 */
@SuppressWarnings("deprecation")
public final class OpenCameraInterface {

  private static final String TAG = OpenCameraInterface.class.getName();

  private OpenCameraInterface() {
  }

  /**
   * Opens the camera with the given id, from 0 to getNumberOfCameras() - 1.
   */
  public static Camera open(int cameraId) {
    if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
      Log.w(TAG, "Requested camera does not exist: " + cameraId);
      return null;
    }
    Log.i(TAG, "Opening camera #" + cameraId);
    return Camera.open(cameraId);
  }

  /**
   * Id of the first back-facing camera, the one openDefault opens; -1 when none faces back.
   */
  public static int defaultCameraId() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
      Camera.getCameraInfo(i, info);
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Opens the first back-facing camera.
   */
  public static Camera openDefault() {
    return Camera.open();
  }
}
