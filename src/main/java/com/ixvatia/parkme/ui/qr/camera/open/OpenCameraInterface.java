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
   * Opens the first back-facing camera.
   */
  public static Camera openDefault() {
    return Camera.open();
  }
}
