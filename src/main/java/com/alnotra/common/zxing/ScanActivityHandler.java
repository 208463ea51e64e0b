/*
 * Runs on the main thread and coordinates scanning between the camera, the decode thread and the
 * screen. The constructor builds the ZXing hints, starts a DecodeThread whose Looper hosts a
 * DecodeHandler, starts the preview and requests the first frame. Each DECODE_FAILED requests
 * another frame, so frames flow one at a time. DECODE_SUCCEEDED stops the loop and hands the
 * result to HalderCallBack until the screen sends R.id.restart_preview. quitSynchronously must be
 * called on exit to stop the preview and end the decode thread.
 */
package com.alnotra.common.zxing;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import java.io.File;
import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import phone.rest.zmsoft.common.R;

/**
 * 扫码界面的状态机: 创建后开始预览并不断取帧解码, 解出结果后交给界面;
 * 界面发 R.id.restart_preview 重新开始扫描。
 */
public final class ScanActivityHandler extends Handler {

    /**
     * Reply codes that DecodeHandler sends back. BARCODE_BITMAP is the bundle key for the bitmap
     * attached to a reply.
     */
    static final int DECODE_SUCCEEDED = 101;
    static final int DECODE_FAILED = 102;
    static final int ALBUM_DECODED = 103;
    static final String BARCODE_BITMAP = "barcode_bitmap";

    /**
     * PREVIEW means a frame request is outstanding, SUCCESS means scanning is paused after a
     * result, and DONE means the handler has quit.
     */
    private enum State {
        PREVIEW, SUCCESS, DONE
    }

    private final HalderCallBack halderCallBack;
    private final DecodeThread decodeThread;
    private State state;

    /**
     * @param decodeFormats 为 null 时识别二维码和常见条码
     * @param characterSet  为 null 时由解码器判断
     */
    public ScanActivityHandler(Context context, Collection<BarcodeFormat> decodeFormats, String characterSet,
                               HalderCallBack halderCallBack, DecodeHandler.DecodeCallBack decodeCallBack) {
        // Bound to the main Looper, so decode replies and the HalderCallBack methods run on the UI
        // thread.
        super(Looper.getMainLooper());
        this.halderCallBack = halderCallBack;

        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        if (decodeFormats == null || decodeFormats.isEmpty()) {
            // An empty collection is treated the same as null.
            decodeFormats = EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX, BarcodeFormat.CODE_128,
                    BarcodeFormat.CODE_39, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.UPC_A);
        }
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        // Lets the decoder report candidate points to the viewfinder while it is still searching.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK,
                new ViewfinderResultPointCallback(decodeCallBack.getViewFinderCallback()));

        decodeThread = new DecodeThread(decodeCallBack, hints);
        // The thread starts before any getHandler call, and getHandler blocks until the thread's
        // DecodeHandler exists.
        decodeThread.start();
        // Set to SUCCESS only so that the restartPreviewAndDecode call below passes its state
        // check and sends the first frame request.
        state = State.SUCCESS;
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        // A restart is acted on only in the SUCCESS state. It is ignored while a frame is already
        // requested, and after quit.
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == DECODE_SUCCEEDED) {
            // Back to SUCCESS, which pauses scanning: no new frame is requested until a restart.
            state = State.SUCCESS;
            halderCallBack.handleDecode((Result) message.obj,
                    (Bitmap) message.getData().getParcelable(BARCODE_BITMAP));
        } else if (message.what == DECODE_FAILED) {
            // 没有解出, 继续取下一帧
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeHandler.DECODE);
        } else if (message.what == ALBUM_DECODED) {
            // An album result leaves the state unchanged, so the camera loop continues as before.
            halderCallBack.handleDecode((Result) message.obj,
                    (Bitmap) message.getData().getParcelable(BARCODE_BITMAP));
        }
    }

    /**
     * 在解码线程上识别相册图片, 结果以 handleDecode 返回(未识别时结果为 null)
     */
    public void scanAlbumPic(File file, boolean compress) {
        // The compress flag travels in arg1 as 1 or 0.
        Message.obtain(decodeThread.getHandler(), DecodeHandler.DECODE_ALBUM, compress ? 1 : 0, 0, file)
                .sendToTarget();
    }

    /**
     * 停止预览和解码线程, 丢弃未处理的结果
     */
    public void quitSynchronously() {
        // Marked DONE first, so a restart arriving from now on does nothing.
        state = State.DONE;
        CameraManager.get().stopPreview();
        Message.obtain(decodeThread.getHandler(), DecodeHandler.QUIT).sendToTarget();
        try {
            // Waits at most 500 ms, so a decode still in progress cannot block the UI thread for
            // long.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // 继续退出
        }
        // Replies queued before the thread stopped are dropped, so handleDecode is not called
        // after quitting.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
        removeMessages(ALBUM_DECODED);
    }

    private void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DecodeHandler.DECODE);
            halderCallBack.drawViewfinder();
        }
    }

    /**
     * 扫码界面: 处理解码结果、重绘取景框
     */
    public interface HalderCallBack {

        void handleDecode(Result rawResult, Bitmap barcode);

        void drawViewfinder();
    }

    /**
     * 带 Looper 的解码线程, 创建完成后才能取到它的 Handler
     */
    private static final class DecodeThread extends Thread {

        private final DecodeHandler.DecodeCallBack callBack;
        private final Map<DecodeHintType, Object> hints;
        /**
         * Released once run has created the handler. It makes the handler visible to other threads
         * and lets getHandler wait for it.
         */
        private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
        private Handler handler;

        DecodeThread(DecodeHandler.DecodeCallBack callBack, Map<DecodeHintType, Object> hints) {
            this.callBack = callBack;
            this.hints = hints;
        }

        Handler getHandler() {
            try {
                // Blocks the caller until run has counted down. If interrupted, it returns
                // whatever is assigned, which can be null.
                handlerInitLatch.await();
            } catch (InterruptedException e) {
                // 继续返回已创建的 Handler
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            // Created on this thread after Looper.prepare, so the handler's messages run here, not
            // on the UI thread.
            handler = new DecodeHandler(callBack, hints);
            handlerInitLatch.countDown();
            Looper.loop();
        }
    }
}
