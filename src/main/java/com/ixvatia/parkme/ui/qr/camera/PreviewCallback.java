/*
 * Forwards one camera preview frame to the handler last set through setHandler, then drops that
 * handler, so later frames are only logged until a new handler is set. The message carries the
 * frame bytes, with the configured camera resolution's x and y as arg1 and arg2.
 */
package com.ixvatia.parkme.ui.qr.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

/**
 * Passes a single preview frame to the registered handler, then clears the handler.
 */
final class PreviewCallback implements Camera.PreviewCallback {
  private static final String TAG = PreviewCallback.class.getSimpleName();
  private final CameraConfigurationManager configManager;
  private Handler handler;
  private int handlerMessage;

  PreviewCallback(CameraConfigurationManager configManager) {
    this.configManager = configManager;
  }

  void setHandler(Handler handler, int handlerMessage) {
    this.handler = handler;
    this.handlerMessage = handlerMessage;
  }

  @Override
  public void onPreviewFrame(byte[] data, Camera camera) {
    Point cameraResolution = configManager.getCameraResolution();
    // The field is read once so the check and the send use the same handler; nulling the field
    // afterwards makes each setHandler call yield at most one frame.
    Handler localHandler = handler;
    if (cameraResolution != null && localHandler != null) {
      Message message = localHandler.obtainMessage(handlerMessage, cameraResolution.x,
        cameraResolution.y, data);
      message.sendToTarget();
      handler = null;
    } else {
      Log.d(TAG, "Got preview callback, but no handler or resolution available");
    }
  }
}
