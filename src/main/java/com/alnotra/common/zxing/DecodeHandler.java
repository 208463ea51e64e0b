/*
 * Runs on the decode thread's Looper and handles three message codes. A camera frame is cropped to
 * the framing rectangle, decoded with ZXing, and answered with success plus a thumbnail, or with
 * failure. An album file is optionally downsampled, decoded whole, and answered with the result
 * (possibly null) and the bitmap. QUIT stops the Looper. Replies go to the Handler from
 * DecodeCallBack, which ScanActivityHandler supplies.
 */
package com.alnotra.common.zxing;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.Map;

/**
 * 解码线程上的 Handler: 解码摄像头预览帧或相册图片, 结果发回 DecodeCallBack 给出的 Handler。
 */
public final class DecodeHandler extends Handler {

    /**
     * Sent by CameraManager.requestPreviewFrame with the frame bytes in obj and the preview width
     * and height in arg1 and arg2.
     */
    public static final int DECODE = 1;
    /**
     * Sent by ScanActivityHandler.scanAlbumPic with the File in obj and arg1 = 1 to request
     * downsampling.
     */
    public static final int DECODE_ALBUM = 2;
    /**
     * Ends this thread's Looper, which lets DecodeThread.run return.
     */
    public static final int QUIT = 3;

    /**
     * 相册图片按此最长边缩小后再解码
     */
    private static final int ALBUM_MAX_SIDE = 1024;

    private final DecodeCallBack callBack;
    /**
     * One reader is reused for every image on this thread, and it is reset after each decode.
     */
    private final MultiFormatReader multiFormatReader;

    DecodeHandler(DecodeCallBack callBack, Map<DecodeHintType, Object> hints) {
        this.callBack = callBack;
        this.multiFormatReader = new MultiFormatReader();
        this.multiFormatReader.setHints(hints);
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE:
                decode((byte[]) message.obj, message.arg1, message.arg2);
                break;
            case DECODE_ALBUM:
                decodeAlbum((File) message.obj, message.arg1 == 1);
                break;
            case QUIT:
                Looper.myLooper().quit();
                break;
            default:
                break;
        }
    }

    /**
     * 只解码取景框内的图像; 成功时附带二维码缩略图
     */
    private void decode(byte[] data, int width, int height) {
        Handler handler = callBack.getHandler();
        // The rectangle is null when the camera is closed. In that case no decode is attempted and
        // a DECODE_FAILED reply is still sent if a handler exists.
        Rect rect = CameraManager.get().getFramingRectInPreview();
        Result rawResult = null;
        PlanarYUVLuminanceSource source = null;
        if (rect != null) {
            // Crops the full YUV frame to the framing rectangle, so codes outside it are not seen.
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
            rawResult = decode(source);
        }
        // The handler is checked only after decoding, so when the screen has no handler the work
        // is done and the result is discarded.
        if (handler == null) {
            return;
        }
        if (rawResult != null) {
            // The thumbnail is rendered from the cropped area only.
            int[] pixels = source.renderThumbnail();
            Bitmap bitmap = Bitmap.createBitmap(pixels, source.getThumbnailWidth(), source.getThumbnailHeight(),
                    Bitmap.Config.ARGB_8888);
            Message message = Message.obtain(handler, ScanActivityHandler.DECODE_SUCCEEDED, rawResult);
            message.getData().putParcelable(ScanActivityHandler.BARCODE_BITMAP, bitmap);
            message.sendToTarget();
        } else {
            Message.obtain(handler, ScanActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }

    /**
     * 解码相册图片, 找不到二维码时结果为 null
     */
    private void decodeAlbum(File file, boolean compress) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (compress) {
            // The first pass reads only the image dimensions, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int sample = 1;
            // Doubles the sample size until the longest side fits. Example: a 4000x3000 image
            // gives 4000, then 2000, then 1000 at sample 4, which is at most 1024, so sample is 4.
            while (Math.max(options.outWidth, options.outHeight) / sample > ALBUM_MAX_SIDE) {
                sample *= 2;
            }
            // A fresh Options object, so the second decode really loads pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        // A missing or unreadable file yields a null bitmap, and the reply then carries null for
        // both the result and the bitmap.
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        Result rawResult = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            rawResult = decode(new RGBLuminanceSource(width, height, pixels));
        }
        Handler handler = callBack.getHandler();
        if (handler != null) {
            Message message = Message.obtain(handler, ScanActivityHandler.ALBUM_DECODED, rawResult);
            // Unlike the camera path, this bitmap is the whole (possibly downsampled) image, not a
            // code thumbnail.
            message.getData().putParcelable(ScanActivityHandler.BARCODE_BITMAP, bitmap);
            message.sendToTarget();
        }
    }

    private Result decode(LuminanceSource source) {
        try {
            // decodeWithState keeps the hints given in the constructor instead of replacing them
            // per call.
            return multiFormatReader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // A not-found or format error is reported as a null result, not as an exception.
            return null;
        } finally {
            // Runs on both success and failure, so state from one image does not carry into the
            // next.
            multiFormatReader.reset();
        }
    }

    /**
     * 解码线程所需: 接收结果的 Handler、接收可能结果点的取景框
     */
    public interface DecodeCallBack {

        Handler getHandler();

        /**
         * ScanActivityHandler wraps this viewfinder in a result point callback, so points found
         * during decoding can be drawn.
         */
        ViewfinderCallback getViewFinderCallback();
    }
}
