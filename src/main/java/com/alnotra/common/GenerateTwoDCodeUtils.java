/*
 * Turns a string into a black-and-white QR code Bitmap with the ZXing writer. The public
 * createCode overloads catch any failure, print it and return null, so callers must check the
 * result.
 */
package com.alnotra.common;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;

/**
 * Creates a QR code Bitmap from a string.
 */

public class GenerateTwoDCodeUtils {
    public static Bitmap createCode(String str) {
        return createCode(str, 400, 400);
    }

    public static Bitmap createCode(String str,int width, int height) {
        // Stays null if encoding throws. A null str, for example, fails on contents.length()
        // inside guessAppropriateEncoding, and the NullPointerException is caught here.
        Bitmap bitmap = null;
        try {
            bitmap = encodeAsBitmap(str, BarcodeFormat.QR_CODE, width, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns UTF-8 as soon as any char is above 0xFF, otherwise null; "café" stays null because é
     * is 0xE9, while a CJK character triggers UTF-8.
     */
    private static String guessAppropriateEncoding( CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return null;
    }

    private static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int IMG_WIDTH,int IMG_HEIGHT)
            throws WriterException {
        String encoding = guessAppropriateEncoding(contents);
        HashMap<EncodeHintType, Object> hint = null;
        // When no encoding is chosen the hint map stays null, so the margin of 5 is left out too
        // and the writer uses its defaults.
        if (encoding != null) {
            hint = new HashMap<EncodeHintType, Object>(2);
            hint.put(EncodeHintType.CHARACTER_SET, encoding);
            hint.put(EncodeHintType.MARGIN, 5);
        }
        MultiFormatWriter writer = new MultiFormatWriter();
        BitMatrix result = null;
        result = writer.encode(contents, format, IMG_WIDTH, IMG_HEIGHT, hint);
        int width = result.getWidth();
        int height = result.getHeight();
        // Pixels are stored row by row at index y * width + x, so with width 400 the point (3, 2)
        // lands at 803; set bits become black and the rest white.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            int offset = y * width;
            for (int x = 0; x < width; x++) {
                pixels[offset + x] = result.get(x, y) ? Color.BLACK
                        : Color.WHITE;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
