/*
 * Turns text into a black and white QR bitmap and renders a view that is not on screen into a
 * bitmap on a white background. Both return ARGB_8888 bitmaps, and the one-argument QR method uses
 * 400 x 400.
 */
package com.elnolin.firequeue.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码与View截图，用于显示和打印小票
 */
public class BitmapUtils {

    private static final int DEFAULT_QR_SIZE = 400;

    private BitmapUtils() {
    }

    public static Bitmap createQrImage(String content) {
        return createQrImage(content, DEFAULT_QR_SIZE, DEFAULT_QR_SIZE);
    }

    /**
     * 生成黑白二维码图片，内容为空或编码失败时返回 null
     */
    public static Bitmap createQrImage(String content, int width, int height) {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            // UTF-8 lets non-ASCII text such as Chinese be encoded, and a margin of 1 module keeps
            // the white border thin.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 1);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // Pixels are stored row by row, so (x, y) sits at y * width + x; with width 400, point
            // (3, 2) lands at index 803.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 把未显示的 view 按 width x height 像素测量、布局后画成图片
     */
    public static Bitmap getViewBitmap(View view, int width, int height) {
        // EXACTLY specs force the view to be exactly width x height pixels whatever its layout
        // params say, and layout at the origin positions its children before drawing.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill comes first, so transparent parts of the view print as white instead of
        // transparent.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
