/*
 * Wraps the single Android Camera used for scanning, as a process-wide singleton. openDriver,
 * startPreview, repeated requestPreviewFrame calls, then stopPreview and closeDriver make up the
 * lifecycle. ScanActivityHandler drives the preview, and DecodeHandler reads
 * getFramingRectInPreview to crop each frame. Both framing rectangles are cached after their first
 * computation. Only the preview-space one is cleared, on close.
 */
package com.alnotra.common.zxing;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的摄像头: 打开、预览、取预览帧交给解码线程, 并给出屏幕上的取景框位置。
 * 使用前须 init, 之后用 get() 取唯一实例。
 */
public final class CameraManager {

    /**
     * Stays null until init, so get() returns null before then.
     */
    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Rect framingRect;
    private Rect framingRectInPreview;
    /**
     * Guards startPreview and stopPreview so repeated calls do nothing.
     */
    private boolean previewing;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // The application context is stored so the singleton does not keep an Activity alive.
            // Later init calls are ignored.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /**
     * 打开后置摄像头并把预览输出到 holder; 已打开时只重设预览画面
     */
    public void openDriver(SurfaceHolder holder) throws IOException {
        if (camera == null) {
            // Camera.open() with no argument opens the first back-facing camera, and it can return
            // null when the device has none.
            camera = Camera.open();
            if (camera == null) {
                throw new IOException("no camera");
            }
        }
        camera.setPreviewDisplay(holder);
    }

    public void closeDriver() {
        if (camera != null) {
            stopPreview();
            camera.release();
            camera = null;
            // Cleared so the next camera's preview size is used when the rectangle is computed
            // again.
            framingRectInPreview = null;
        }
    }

    public void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public void stopPreview() {
        if (camera != null && previewing) {
            // Removing the pending callback first stops a requested frame from arriving after
            // preview has stopped.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * 取下一帧预览数据, 以 message 发给 handler: obj 为 YUV 数据, arg1、arg2 为预览宽高
     */
    public void requestPreviewFrame(final Handler handler, final int message) {
        if (camera != null && previewing) {
            // A one-shot callback delivers exactly one frame per request. The caller must request
            // again for each further frame, and nothing is sent when the camera is closed or not
            // previewing.
            camera.setOneShotPreviewCallback(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] data, Camera cam) {
                    // The preview size read here tells the decoder how to interpret the raw bytes.
                    Camera.Size size = cam.getParameters().getPreviewSize();
                    if (handler != null) {
                        handler.obtainMessage(message, size.width, size.height, data).sendToTarget();
                    }
                }
            });
        }
    }

    /**
     * 屏幕中央的正方形取景框, 边长为屏幕较短边的 3/5
     */
    public Rect getFramingRect() {
        if (framingRect == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // Example: a 1080x1920 screen gives size 1080*3/5 = 648, left (1080-648)/2 = 216 and
            // top (1920-648)/2 = 636. The rectangle is computed once and stays the same even if
            // the display metrics later change.
            int size = Math.min(dm.widthPixels, dm.heightPixels) * 3 / 5;
            int left = (dm.widthPixels - size) / 2;
            int top = (dm.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }

    /**
     * 取景框换算到预览图像坐标(预览图像为横向, 宽高与屏幕相反时按对调换算)
     */
    public Rect getFramingRectInPreview() {
        // Returns null while no camera is open and no value is cached.
        if (framingRectInPreview == null && camera != null) {
            Rect rect = new Rect(getFramingRect());
            Camera.Size size = camera.getParameters().getPreviewSize();
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            Point screen = new Point(dm.widthPixels, dm.heightPixels);
            // Example: a 1280x720 preview on a 1080x1920 portrait screen has opposite
            // orientations, so rotated is true, screenW = 1920 and screenH = 1080.
            boolean rotated = (size.width > size.height) != (screen.x > screen.y);
            int screenW = rotated ? screen.y : screen.x;
            int screenH = rotated ? screen.x : screen.y;
            if (rotated) {
                // Swaps x and y so the screen rectangle lines up with the landscape preview axes.
                rect = new Rect(rect.top, rect.left, rect.bottom, rect.right);
            }
            // Continuing the example, the swapped rectangle (636,216,1284,864) scales to left
            // 636*1280/1920 = 424, right 856, top 216*720/1080 = 144 and bottom 576.
            rect.left = rect.left * size.width / screenW;
            rect.right = rect.right * size.width / screenW;
            rect.top = rect.top * size.height / screenH;
            rect.bottom = rect.bottom * size.height / screenH;
            framingRectInPreview = rect;
        }
        return framingRectInPreview;
    }
}
