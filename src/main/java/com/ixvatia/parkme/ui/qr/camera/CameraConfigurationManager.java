package com.ixvatia.parkme.ui.qr.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.util.Log;

import java.util.List;

/**
 * Reads the screen size, picks the preview size and applies the camera parameters (preview size,
 * focus mode, torch).
 */
@SuppressWarnings("deprecation")
final class CameraConfigurationManager {

  private static final String TAG = "CameraConfiguration";

  private final Context context;
  private Point screenResolution;
  private Point cameraResolution;

  CameraConfigurationManager(Context context) {
    this.context = context;
  }

  /**
   * Reads the screen resolution and picks the preview size once the camera is open.
   */
  void initFromCameraParameters(Camera camera) {
    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
    screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
    cameraResolution = findBestPreviewSize(camera.getParameters());
    Log.i(TAG, "Screen resolution: " + screenResolution + ", camera resolution: " + cameraResolution);
  }

  /**
   * Preview sizes are landscape (width > height) whatever the screen orientation, so the one whose
   * long/short ratio is closest to the screen's wins; of equal ratios, the larger one. Screen
   * 1080x1920 (1.78) with sizes 640x480 (1.33) and 1280x720 (1.78) gives 1280x720.
   */
  private Point findBestPreviewSize(Camera.Parameters parameters) {
    double screenAspect = (double) Math.max(screenResolution.x, screenResolution.y)
        / Math.min(screenResolution.x, screenResolution.y);
    List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
    Camera.Size best = parameters.getPreviewSize();
    double bestDiff = Double.MAX_VALUE;
    if (sizes != null) {
      for (Camera.Size size : sizes) {
        double diff = Math.abs((double) size.width / size.height - screenAspect);
        if (diff < bestDiff || (diff == bestDiff && size.width * size.height > best.width * best.height)) {
          best = size;
          bestDiff = diff;
        }
      }
    }
    return new Point(best.width, best.height);
  }

  /**
   * Applies the chosen preview size; outside safe mode also an auto focus mode. The camera id is
   * only logged: orientation is set by CameraManager.
   */
  void setDesiredCameraParameters(Camera camera, int cameraId, boolean safeMode) {
    Camera.Parameters parameters = camera.getParameters();
    if (parameters == null) {
      Log.w(TAG, "Device error: no camera parameters are available. Proceeding without configuration.");
      return;
    }
    Log.i(TAG, "Configuring camera " + cameraId + (safeMode ? " in safe mode" : ""));
    if (!safeMode) {
      List<String> focusModes = parameters.getSupportedFocusModes();
      if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
      }
    }
    parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
    camera.setParameters(parameters);
  }

  Point getCameraResolution() {
    return cameraResolution;
  }

  Point getScreenResolution() {
    return screenResolution;
  }

  /**
   * False for a closed (null) camera.
   */
  boolean getTorchState(Camera camera) {
    if (camera == null || camera.getParameters() == null) {
      return false;
    }
    String flashMode = camera.getParameters().getFlashMode();
    return Camera.Parameters.FLASH_MODE_ON.equals(flashMode)
        || Camera.Parameters.FLASH_MODE_TORCH.equals(flashMode);
  }

  /**
   * Switches the flash to torch or off, if the camera supports that mode.
   */
  void setTorch(Camera camera, boolean newSetting) {
    Camera.Parameters parameters = camera.getParameters();
    String mode = newSetting ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
    List<String> flashModes = parameters.getSupportedFlashModes();
    if (flashModes != null && flashModes.contains(mode)) {
      parameters.setFlashMode(mode);
      camera.setParameters(parameters);
    }
  }
}
