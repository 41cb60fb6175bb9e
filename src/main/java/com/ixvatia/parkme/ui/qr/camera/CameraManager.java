package com.ixvatia.parkme.ui.qr.camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ixvatia.parkme.ui.qr.camera.open.OpenCameraInterface;
import com.google.zxing.PlanarYUVLuminanceSource;

import java.io.IOException;

/**
 * This object wraps the Camera service object and expects to be the only one talking to it. The
 * implementation encapsulates the steps needed to take preview-sized images, which are used for
 * both preview and decoding.
 * 
 */
@SuppressWarnings("deprecation")
public final class CameraManager {

  private static final String TAG = CameraManager.class.getSimpleName();

  /**
   * Bounds on the side of the square framing rect; getFramingRect applies only the width pair.
   */
  private static final int MIN_FRAME_WIDTH = 240;
  private static final int MIN_FRAME_HEIGHT = 240;
  private static final int MAX_FRAME_WIDTH = 675; // = 5/8 * 1080
  private static final int MAX_FRAME_HEIGHT = 1200; // = 5/8 * 1920

  private final Context context;
  private final CameraConfigurationManager configManager;
  private Camera camera;
  private AutoFocusManager autoFocusManager;
  private Rect framingRect;
  private Rect framingRectInPreview;
  private boolean initialized;
  private boolean previewing;
  /**
   * Any negative value means no preference: openDriver then takes the first back-facing camera and
   * keeps its id here, since orientation and parameters are set for the opened camera's id.
   */
  private int requestedCameraId = -1;
  private int requestedFramingWidth;
  private int requestedFramingHeight;
  /**
   * Preview frames are delivered here, which we pass on to the registered handler. Make sure to
   * clear the handler so it will only receive one message.
   */
  private final PreviewCallback previewCallback;
  private final int rotation;

  /**
   * rotation is a Surface.ROTATION_* value, applied on every openDriver call; any other value
   * counts as 0 degrees.
   */
  public CameraManager(Context context, int rotation) {
    this.context = context;
    this.configManager = new CameraConfigurationManager(context);
    this.rotation = rotation;

    previewCallback = new PreviewCallback(configManager);
  }

  /**
   * Opens the camera driver and initializes the hardware parameters.
   * 
   * @param holder
   *          The surface object which the camera will draw preview frames into.
   * @throws IOException
   *           Indicates the camera driver failed to open.
   */
  public synchronized void openDriver(SurfaceHolder holder) throws IOException {
    // An already open camera is reused; only orientation, preview surface and parameters are
    // applied again.
    Camera theCamera = camera;
    if (theCamera == null) {
      if (requestedCameraId < 0) {
        requestedCameraId = OpenCameraInterface.defaultCameraId();
      }
      if (requestedCameraId >= 0) {
        theCamera = OpenCameraInterface.open(requestedCameraId);
      } else {
        theCamera = OpenCameraInterface.openDefault();
      }
      // A null result means no camera could be opened; nothing is stored, so the manager stays
      // closed.
      if (theCamera == null) {
        throw new IOException();
      }
      camera = theCamera;
    }
    setDisplayOrientation(rotation, requestedCameraId, theCamera);
    theCamera.setPreviewDisplay(holder);

    // This runs once per manager. A pending manual framing size is applied only after the screen
    // resolution is known, because it is clamped against it.
    if (!initialized) {
      initialized = true;
      configManager.initFromCameraParameters(theCamera);
      if (requestedFramingWidth > 0 && requestedFramingHeight > 0) {
        setManualFramingRect(requestedFramingWidth, requestedFramingHeight);
        requestedFramingWidth = 0;
        requestedFramingHeight = 0;
      }
    }

    Camera.Parameters parameters = theCamera.getParameters();
    // The flattened copy lets the original parameters be restored if the desired set is rejected.
    String parametersFlattened = parameters == null ? null : parameters.flatten(); // Save
                                                                                   // these,
                                                                                   // temporarily

    try {
      configManager.setDesiredCameraParameters(theCamera, requestedCameraId, false);
    } catch (RuntimeException re) {
      Log.w(TAG, "Camera rejected parameters. Setting only minimal safe-mode parameters");
      Log.i(TAG, "Resetting to saved camera params: " + parametersFlattened);
      // Reset:
      if (parametersFlattened != null) {
        parameters = theCamera.getParameters();
        parameters.unflatten(parametersFlattened);
        try {
          theCamera.setParameters(parameters);
          configManager.setDesiredCameraParameters(theCamera, requestedCameraId, true);
        } catch (RuntimeException re2) {
          Log.w(TAG, "Camera rejected even safe-mode parameters! No configuration");
        }
      }
    }
  }

  /**
   * Turns the display rotation into camera display degrees. Front camera, orientation 270:
   * ROTATION_0 gives 270, then (360-270)%360=90. Back camera, orientation 90: ROTATION_90 gives
   * (90-90+360)%360=0.
   */
  private void setDisplayOrientation(int rot, int cameraId, android.hardware.Camera camera) {
    Camera.CameraInfo config = new Camera.CameraInfo();
    Camera.getCameraInfo(cameraId, config);

    int pRotation = 0;
    switch (rot) {
    case Surface.ROTATION_0:
      pRotation = 0;
      break;
    case Surface.ROTATION_90:
      pRotation = 90;
      break;
    case Surface.ROTATION_180:
      pRotation = 180;
      break;
    case Surface.ROTATION_270:
      pRotation = 270;
      break;
    }
    int result;
    if (config.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      result = (config.orientation + pRotation) % 360;
      result = (360 - result) % 360; // compensate the mirror
    } else { // back-facing
      // Adding 360 keeps the result non-negative before the modulo.
      result = (config.orientation - pRotation + 360) % 360;
    }
    camera.setDisplayOrientation(result);
  }

  public synchronized boolean isOpen() {
    return camera != null;
  }

  /**
   * Closes the camera driver if still in use.
   */
  public synchronized void close() {
    // The cached rects are dropped so they are recomputed after reopening. initialized stays true,
    // so configuration is not re-read and setRequestedCameraId keeps throwing.
    if (camera != null) {
      camera.release();
      camera = null;
      framingRect = null;
      framingRectInPreview = null;
    }
  }

  /**
   * Asks the camera hardware to begin drawing preview frames to the screen.
   */
  public synchronized void startPreview() {
    Camera theCamera = camera;
    if (theCamera != null && !previewing) {
      theCamera.startPreview();
      previewing = true;

      // Autofocus starts only once the preview runs; stopPreview stops it before stopping the
      // preview.
      autoFocusManager = new AutoFocusManager(context, camera);
    }
  }

  /**
   * Tells the camera to stop drawing preview frames.
   */
  public synchronized void stopPreview() {
    if (autoFocusManager != null) {
      autoFocusManager.stop();
      autoFocusManager = null;
    }

    if (camera != null && previewing) {
      camera.stopPreview();
      // With the handler cleared, a frame still pending from requestPreviewFrame is logged and
      // dropped instead of sent.
      previewCallback.setHandler(null, 0);
      previewing = false;
    }
  }

  /**
   * Switches the torch.
   * 
   * @param newSetting
   *          if {@code true}, light should be turned on if currently off. And vice versa.
   */
  public synchronized void setTorch(boolean newSetting) {
    if (newSetting != configManager.getTorchState(camera) && camera != null) {
      // Autofocus is paused while the torch parameters change and resumed afterwards.
      if (autoFocusManager != null) {
        autoFocusManager.stop();
      }
      configManager.setTorch(camera, newSetting);
      if (autoFocusManager != null) {
        autoFocusManager.start();
      }
    }
  }

  /**
   * A single preview frame will be returned to the handler supplied. The data will arrive as byte[]
   * in the message.obj field, with width and height encoded as message.arg1 and message.arg2,
   * respectively.
   * 
   * @param handler
   *          The handler to send the message to.
   * @param message
   *          The what field of the message to be sent.
   */
  public synchronized void requestPreviewFrame(Handler handler, int message) {
    Camera theCamera = camera;
    // Ignored unless previewing. The callback is one-shot and clears its handler after one
    // delivery, so each frame needs a new request.
    if (theCamera != null && previewing) {
      previewCallback.setHandler(handler, message);
      theCamera.setOneShotPreviewCallback(previewCallback);
    }
  }

  /**
   * Calculates the framing rect which the UI should draw to show the user where to place the barcode.
   * 
   * @return The rectangle to draw on screen in window coordinates.
   */
  public synchronized Rect getFramingRect() {
    // Cached after the first successful computation. Returns null until the camera is open and the
    // screen resolution is known.
    if (framingRect == null) {
      if (camera == null) {
        return null;
      }
      Point screenResolution = configManager.getScreenResolution();
      if (screenResolution == null) {
        // Called early, before init even finished
        return null;
      }

      // Square frame: the width is used for both sides
      int width = computeFrameSize(screenResolution.x, MIN_FRAME_WIDTH, MAX_FRAME_WIDTH);
      // Centered square. Screen 1080x1920: side 675, left (1080-675)/2=202, top (1920-675)/2=622,
      // giving (202,622)-(877,1297).
      int leftOffset = (screenResolution.x - width) / 2;
      int topOffset = (screenResolution.y - width) / 2;
      framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + width);
      Log.d(TAG, "Calculated framing rect: " + framingRect);
    }
    return framingRect;
  }

  /**
   * Takes 5/8 of the dimension, clamped to [lowSize, highSize]: 1080 gives 675, 320 gives 200
   * raised to 240, 2000 gives 1250 cut to 1200.
   */
  private static int computeFrameSize(int screenResolution, int lowSize, int highSize) {
    int ssize = screenResolution * 5 / 8;
    if (ssize < lowSize) {
      ssize = lowSize;
    } else if (ssize > highSize) {
      ssize = highSize;
    }
    return ssize;
  }

  /**
   * Like {@link #getFramingRect} but coordinates are in terms of the preview frame, not UI.
   */
  public synchronized Rect getFramingRectInPreview() {
    if (framingRectInPreview == null) {
      Rect framingRect = getFramingRect();
      if (framingRect == null) {
        return null;
      }
      Rect rect = new Rect(framingRect);
      Point cameraResolution = configManager.getCameraResolution();
      Point screenResolution = configManager.getScreenResolution();
      if (cameraResolution == null || screenResolution == null) {
        // Called early, before init even finished
        return null;
      }
      // Axes are swapped: screen x scales with camera y, screen y with camera x. Camera 1280x720,
      // screen 1080x1920: left 202*720/1080=134, top 622*1280/1920=414; integer division
      // truncates.
      rect.left = rect.left * cameraResolution.y / screenResolution.x;
      rect.right = rect.right * cameraResolution.y / screenResolution.x;
      rect.top = rect.top * cameraResolution.x / screenResolution.y;
      rect.bottom = rect.bottom * cameraResolution.x / screenResolution.y;
      framingRectInPreview = rect;
    }
    return framingRectInPreview;
  }

  /**
   * Sets the camera ID to use, rather than determining it automatically. Must be called before the
   * camera is initialized.
   * 
   * @param cameraId
   *          camera ID of the camera to use. A negative value means "no preference"
   */
  public synchronized void setRequestedCameraId(int cameraId) {
    // The id is read when the camera opens, so it cannot change after initialization.
    if (initialized) {
      throw new IllegalStateException();
    }
    requestedCameraId = cameraId;
  }

  /**
   * Sets the scanning rectangle dimensions, rather than determining them automatically based on
   * screen resolution.
   * 
   * @param width
   *          The width in pixels
   * @param height
   *          The height in pixels
   */
  public synchronized void setManualFramingRect(int width, int height) {
    // After init the size is clamped to the screen and centered. Screen 1080x1920 with request
    // 800x2000 gives height 1920, left 140, top 0. The preview rect is reset so it follows the new
    // rect.
    if (initialized) {
      Point screenResolution = configManager.getScreenResolution();
      if (width > screenResolution.x) {
        width = screenResolution.x;
      }
      if (height > screenResolution.y) {
        height = screenResolution.y;
      }

      int leftOffset = (screenResolution.x - width) / 2;
      int topOffset = (screenResolution.y - height) / 2;
      this.framingRect = new Rect(leftOffset, topOffset, leftOffset + width, topOffset + height);
      Log.d(TAG, "Calculated manual framing rect: " + this.framingRect);
      framingRectInPreview = null;
    } else {
      // Before init the size is only stored; openDriver applies it once the screen resolution is
      // known.
      requestedFramingWidth = width;
      requestedFramingHeight = height;
    }
  }

  /**
   * Builds a LuminanceSource from a preview frame rotated by 90 degrees, cropped to the framing
   * rect in preview coordinates.
   * 
   * @param data
   *          A preview frame.
   * @param width
   *          The width of the image.
   * @param height
   *          The height of the image.
   * @return A PlanarYUVLuminanceSource instance.
   */
  public PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height) {
    // Null until the framing rect can be computed, so callers must handle a null source.
    Rect rect = getFramingRectInPreview();
    if (rect == null) {
      return null;
    }
    // Rotates the luminance plane 90 degrees clockwise: pixel (x,y) goes to row x, column
    // height-1-y. The result is height wide and width tall, which is why the source below gets the
    // sizes swapped. Only the first width*height bytes are filled; the rest stay zero.
    byte[] rotatedData = new byte[data.length];
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++)
        rotatedData[x * height + height - y - 1] = data[x + y * width];
    }
    // Go ahead and assume it's YUV rather than die.
    return new PlanarYUVLuminanceSource(rotatedData, height, width, rect.left, rect.top,
      rect.width(), rect.height(), false);
  }

}
