/*
 * Scans a QR code from the camera preview. onResume creates a CameraManager and a decode thread,
 * then opens the camera once the preview surface exists. Each preview frame is decoded on that
 * thread, and the result goes back to the UI thread, which either returns the text or asks for the
 * next frame, so only one frame is in flight at a time. onPause releases the camera and quits the
 * thread.
 */
package com.ixvatia.parkme.ui.qr;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixvatia.parkme.R;
import com.ixvatia.parkme.base.BaseActivity;
import com.ixvatia.parkme.ui.qr.camera.CameraManager;

import java.io.IOException;

import timber.log.Timber;

/**
 * 扫描二维码（竖屏）：打开后置摄像头预览，逐帧在后台线程识别，识别成功后以 RESULT_OK 返回，
 * 二维码文字放在 EXTRA_RESULT 中；返回键或标题栏返回则 RESULT_CANCELED。
 */
@SuppressWarnings("deprecation")
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {

    public static final String EXTRA_RESULT = "RESULT";

    /**
     * Passed to requestPreviewFrame as the message code for frames sent to decodeHandler;
     * handleMessage does not check it.
     */
    private static final int MSG_DECODE = 1;

    private SurfaceView mSvPreview;
    /**
     * True between surfaceCreated and surfaceDestroyed, so onResume can open the camera at once
     * when the surface survived a pause.
     */
    private boolean hasSurface;
    private CameraManager cameraManager;
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /** Used only on the decode thread. */
    private final QRCodeReader reader = new QRCodeReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_capture);
        setTitle(R.string.title_activity_capture);
        setLeftIcon(R.drawable.nav_ico_back);
        mSvPreview = (SurfaceView) findViewById(R.id.svPreview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager each time: the camera is released in onPause.
        cameraManager = new CameraManager(getApplication(), getWindowManager().getDefaultDisplay().getRotation());

        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // arg1/arg2 are the preview width and height, obj the frame (see PreviewCallback).
                final String text = decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (text != null) {
                            onDecoded(text);
                        } else {
                            // 这一帧没有识别出二维码，继续取下一帧
                            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
                        }
                    }
                });
            }
        };

        // The camera can be opened only once the preview surface exists.
        SurfaceHolder holder = mSvPreview.getHolder();
        if (hasSurface) {
            initCamera(holder);
        } else {
            holder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // The preview is stopped before the camera is closed, and the decode thread is quit last;
        // quit drops any frame message still queued on it.
        cameraManager.stopPreview();
        cameraManager.close();
        decodeThread.quit();
        // The callback is added only when onResume found no surface. Once the surface exists, the
        // callback stays registered so surfaceDestroyed can still clear hasSurface.
        if (!hasSurface) {
            mSvPreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onTitleLeftClick() {
        super.onTitleLeftClick();
        finish();
    }

    private void initCamera(SurfaceHolder holder) {
        try {
            cameraManager.openDriver(holder);
            cameraManager.startPreview();
            // Requests the first frame; later frames are requested only after the previous one
            // fails to decode.
            cameraManager.requestPreviewFrame(decodeHandler, MSG_DECODE);
        } catch (IOException | RuntimeException e) {
            Timber.e(e, "initCamera");
            showToast(getString(R.string.cameraOpenFailed));
            finish();
        }
    }

    /**
     * Returns the text of the QR code inside the framing rect of the frame, or null when there is
     * none.
     */
    private String decode(byte[] data, int width, int height) {
        // A null source counts as no code found, so the UI thread requests another frame.
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
        if (source == null) {
            return null;
        }
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        Timber.i("scanned: %s", text);
        // The result is set before finish so the caller gets RESULT_OK; otherwise the default
        // RESULT_CANCELED is delivered.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // This guard stops a second surfaceCreated, while the flag is still set, from opening the
        // camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }
}
