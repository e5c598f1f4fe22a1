// Stand-in for the unserved Huawei HMS Scan Kit (com.huawei.hms:scan): a camera viewfinder that decodes preview frames with ZXing.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.PlanarYUVLuminanceSource;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * Shows the back camera's preview and decodes each NV21 preview frame whole. A decoded code is
 * reported once; decoding then rests until the next onResume. The light button is offered
 * (OnLightVisibleCallBack true) while the frames are dark.
 */
@SuppressWarnings("deprecation")
public class RemoteView extends FrameLayout implements SurfaceHolder.Callback, Camera.PreviewCallback {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    public interface OnLightVisibleCallBack {
        void onVisibleChanged(boolean visible);
    }

    /** Mean frame brightness (0..255) under which the light is offered. */
    private static final int DARK_LUMA = 60;

    /** The viewfinder's place on screen; the whole frame is decoded, so it is only kept. */
    private final Rect boundingBox;
    private final int format;
    private final SurfaceView surfaceView;
    private Camera camera;
    private boolean surfaceReady;
    private boolean resumed;
    private boolean decoding;
    private boolean lightOn;
    private Boolean lightVisible;
    private OnResultCallback resultCallback;
    private OnLightVisibleCallBack lightVisibleCallback;

    private RemoteView(Activity activity, Rect boundingBox, int format) {
        super(activity);
        this.boundingBox = boundingBox;
        this.format = format;
        surfaceView = new SurfaceView(activity);
    }

    public void setOnResultCallback(OnResultCallback callback) {
        resultCallback = callback;
    }

    public void setOnLightVisibleCallback(OnLightVisibleCallBack callback) {
        lightVisibleCallback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(this);
    }

    public void onStart() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null; // no camera, or it is in use
        }
    }

    public void onResume() {
        resumed = true;
        decoding = true;
        if (camera != null) {
            camera.setPreviewCallback(this);
            startPreview();
        }
    }

    public void onPause() {
        resumed = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
        }
    }

    public void onStop() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
            lightOn = false;
        }
    }

    public void onDestroy() {
        onStop();
        surfaceView.getHolder().removeCallback(this);
    }

    /** True while the light is on. */
    public boolean getLightStatus() {
        return lightOn;
    }

    /** Turns the light on when it is off and off when it is on. */
    public void switchLight() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(lightOn ? Camera.Parameters.FLASH_MODE_OFF : Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        lightOn = !lightOn;
    }

    private void startPreview() {
        if (!resumed || camera == null) {
            return;
        }
        try {
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceView.getHolder());
            }
            camera.startPreview();
        } catch (Exception e) {
            // the preview is not shown; frames may still arrive
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (!decoding || data == null) {
            return;
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        if (size == null || data.length < size.width * size.height) {
            return;
        }
        reportLight(data, size.width * size.height);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        HmsScan scan = ScanUtil.decode(source, format, false);
        if (scan != null && resultCallback != null) {
            decoding = false;
            resultCallback.onResult(new HmsScan[]{scan});
        }
    }

    private void reportLight(byte[] nv21, int lumaCount) {
        long sum = 0;
        int step = Math.max(1, lumaCount / 1024);
        int samples = 0;
        for (int i = 0; i < lumaCount; i += step) {
            sum += nv21[i] & 0xFF;
            samples++;
        }
        boolean dark = sum / samples < DARK_LUMA;
        if (lightVisibleCallback != null && (lightVisible == null || lightVisible != dark)) {
            lightVisible = dark;
            lightVisibleCallback.onVisibleChanged(dark);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    public static class Builder {
        private Activity activity;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** Which codes to read: HmsScanBase.QRCODE_SCAN_TYPE, or ALL_SCAN_TYPE (0) for every format. */
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(activity, boundingBox, format);
        }
    }
}
