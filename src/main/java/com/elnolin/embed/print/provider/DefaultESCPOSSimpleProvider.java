/*
 * Converts a bitmap into column-image bands and returns fixed command byte arrays. transImage8
 * scales the bitmap to two thirds of its height and writes 8-row bands with one byte per pixel
 * column. transImage keeps full size and writes 24-row bands with three bytes per column. Each
 * band starts with a header carrying the width, and bands follow one another with no separator.
 * The stream ends with the initPrinter bytes. getCommond composes Commons and caches them in
 * commonMap for callers, but neither image method uses it.
 */
package com.elnolin.embed.print.provider;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.elnolin.embed.print.Common;
import com.elnolin.embed.print.ICommonProvider;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultESCPOSSimpleProvider implements ICommonProvider {
    private static final byte[] CMD_INIT_PRINTER = new byte[]{0x1B, 0x40};
    private static final byte[] CMD_END_PRINT = new byte[]{};
    private static final byte[] CMD_OPEN_CASH_DRAWER = new byte[]{};
    private static final byte[] SELECT_PRINTER = new byte[]{};
    private static final byte[] BEEP = new byte[]{};
    /**
     * Seeded by the constructor; getCommond adds one entry for each new composite key.
     */
    private Map<String, Common> commonMap = null;

    public DefaultESCPOSSimpleProvider() {
        commonMap = new HashMap<>();

        add("", new byte[]{}, new byte[]{});
        add("", new byte[]{}, new byte[]{});
        add("", new byte[]{}, new byte[]{});
        commonMap.put("", commonMap.get(""));

        add("", new byte[]{}, new byte[]{});
        add("", new byte[]{}, new byte[]{});
    }

    @Override
    public Common getCommond(String key) {
        // Keys not yet stored are built from the matching stored entries, skipping pieces with no
        // entry. The result is cached, so repeated keys return the same object.
        if (commonMap.containsKey(key)) {
            return commonMap.get(key);
        } else {
            String[] keyGroup = key.split("");
            if (keyGroup == null) {
                return null;
            }
            List<Common> list = new ArrayList<>();
            for (String string : keyGroup) {
                if (commonMap.containsKey(string)) {
                    list.add(commonMap.get(string));
                }
            }
            Common common = new Common(key, list);
            commonMap.put(key, common);
            return common;
        }
    }

    private void add(String key, byte[] begin, byte[] end) {
        commonMap.put(key, new Common(key, begin, end));
    }

    @Override
    public byte[] initPrinter() {
        return CMD_INIT_PRINTER;
    }

    @Override
    public byte[] endPrint() {
        return CMD_END_PRINT;
    }

    @Override
    public byte[] openCashDrawer() {
        return CMD_OPEN_CASH_DRAWER;
    }

    @Override
    public byte[] getSelectPrinter() {
        return SELECT_PRINTER;
    }

    /**
     * 将图片缩放成指定尺寸（高* 2/3）
     */
    private Bitmap scaleBitmap2(Bitmap bitmap) {
        // The passed bitmap is not recycled, so the caller keeps ownership of it and must release
        // it.
        int backHeight = bitmap.getHeight();
        int backWidth = bitmap.getWidth();
        Matrix matrix = new Matrix();
        // Only the height shrinks: 384x300 becomes about 384x200, so the band header carries the
        // original width.
        matrix.postScale(1.f, 0.666666667f);
        return Bitmap.createBitmap(bitmap,0, 0, backWidth, backHeight,matrix, true);
    }

    /**
     * The output is heightByByte * (5 + width) bytes plus the initPrinter bytes. Example: 384 wide
     * and 200 tall after scaling gives 25 * 389 + 2 = 9727 bytes.
     */
    @Override
    public byte[] transImage8(Bitmap bitmap) {

        bitmap = scaleBitmap2(bitmap); // 缩放图片高度变为2/3

        int width = bitmap.getWidth(); // 图片宽度
        int height = bitmap.getHeight(); // 图片高度
        // 每8个点一行
        int heightByByte = (height + 7) / 8;  // 图片高度除以8得到点阵行数，每个点占一位

        // 指令设置
        byte[] selectCFmd = new byte[]{0x1B, 0x2A, 0x00, (byte) (width % 256), (byte) (width / 256)};  // 选择点阵

        // 拼装命令
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] initPrinter = this.initPrinter();

        // The try is needed because OutputStream.write(byte[]) declares IOException. On failure
        // the bytes written so far are returned.
        try {
            baos.write(new byte[]{});
            // ---------------------------------------------------
            for (int i = 0; i < heightByByte; i++) {
                baos.write(selectCFmd); // 选择点阵
                for (int j = 0; j < width; j++) {
                    byte b = 0;
                    for (int a = 0; a < 8; a++) {
                        int pixelHeight = i * 8 + a; // 当前像素的纵坐标
                        // Rows below the bitmap in the last band are skipped, leaving their bits 0
                        // (white) and keeping getPixel inside the bitmap.
                        if (pixelHeight >= height) {
                            continue;
                        }
                        int pixel = bitmap.getPixel(j, pixelHeight);
                        // The weights sum to 1.0, so grey stays in 0..255 and alpha is ignored.
                        // Pure red gives 76 and prints black.
                        int grey = (int) (((pixel >> 16) & 0xff) * 0.3 + ((pixel >> 8) & 0xff) * 0.59 + (pixel & 0xff) * 0.11); // 将彩色转成灰度
                        // 小于128为黑色，否则为白色
                        if (grey < 128) {
                            // Row a sets bit 0x80 >> a, so the top row of the band lands in 0x80
                            // and the eighth row in 0x01.
                            b += (byte) (0x80 >> a);
                        }
                    }
                    baos.write(b);
                }
            }
            // -----------------------------------------
            baos.write(initPrinter);  // 初始化打印机
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    /**
     * Bands are 24 rows and the bitmap is unscaled. The output is heightByByte * (5 + 3 * width)
     * bytes plus the init bytes, so 384 wide and 50 tall gives 3 * 1157 + 2 = 3473.
     */
    @Override
    public byte[] transImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 每24个点一行  24 = 3 * 8
        int heightByByte = (height + 23) / 24; // 24个点1byte*3

        // 指令设置
        byte[] selectCFmd = new byte[]{0x1B, 0x2A, 0x21, (byte) (width % 256), (byte) (width / 256)};  // 选择点阵

        // 整理图片
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] initPrinter = this.initPrinter();

        try {
            baos.write(new byte[]{});
            // ---------------------------------------------------
            for (int i = 0; i < heightByByte; i++) {
                baos.write(selectCFmd); // 选择点阵
                for (int j = 0; j < width; j++) {
                    // Bytes 0, 1 and 2 hold rows 0-7, 8-15 and 16-23 of the band, top to bottom,
                    // and start at 0 for each column.
                    byte[] tmp = {0x00, 0x00, 0x00};
                    for (int a = 0; a < 24; a++) {
                        int pixelHeight = i * 24 + a;
                        if (pixelHeight >= height) {
                            continue;
                        }
                        int pixel = bitmap.getPixel(j, pixelHeight);
                        int grey = (int) (((pixel >> 16) & 0xff) * 0.3 + ((pixel >> 8) & 0xff) * 0.59 + (pixel & 0xff) * 0.11); // 将彩色转成灰度
                        // 小于128为黑色，否则为白色
                        if (grey < 128) {
                            // Example: a=17 goes to tmp[2] with bit 0x80 >> 1 = 0x40.
                            tmp[a / 8] += (byte) (0x80 >> (a % 8));
                        }
                    }
                    baos.write(tmp);
                }
            }
            // -----------------------------------------
            baos.write(initPrinter);  // 初始化打印机
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }

    @Override
    public byte[] beep() {
        return BEEP;
    }

    @Override
    public boolean isAllowWidthMultiple() {
        return true;
    }

}
