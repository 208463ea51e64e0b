/*
 * Converts a bitmap into one raster block and otherwise returns fixed command byte arrays. The
 * block is a header array, four size bytes, then one bit per pixel, row by row. Both image methods
 * wrap the bitmap in CenteredImage at its own width, so there is no centering offset, and they
 * differ only in the header array. getCommond builds composite Commons from the seeded entries and
 * caches them in commonMap.
 */
package com.elnolin.embed.print.provider;

import android.graphics.Bitmap;

import com.elnolin.embed.print.Common;
import com.elnolin.embed.print.ICommonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultESCPOSProvider implements ICommonProvider {
    private static final byte[] CMD_INIT_PRINTER = new byte[]{0x1B, 0x40};
    private static final byte[] CMD_END_PRINT = new byte[]{};
    private static final byte[] CMD_OPEN_CASH_DRAWER = new byte[]{};
    private static final byte[] IMAGE_HEADER = new byte[]{};
    private static final byte[] IMAGE_HEADER_DOUBLED = new byte[]{};
    private static final byte[] SELECT_PRINTER = new byte[]{};
    private static final byte[] BEEP = new byte[]{};
    /**
     * Seeded by the constructor and extended by getCommond with every new composite key.
     */
    private Map<String, Common> commonMap = null;

    public DefaultESCPOSProvider() {
        commonMap = new HashMap<>();

        add("", new byte[]{}, new byte[]{});
        add("", new byte[]{}, new byte[]{});
        add("", new byte[]{}, new byte[]{});
        commonMap.put("", commonMap.get(""));
        add("", new byte[]{}, new byte[]{});
        add("", new byte[]{}, new byte[]{});
    }

    /**
     * 获得命令集合,如果命令集合不存在，则获取指定命令,后续操作会被加入到命令集合列表
     *
     * @param key 命令代码集合，如:"12" 为获取1和2独立命令中间的命令组合
     * @return 命令
     */
    @Override
    public Common getCommond(String key) {
        // A key not yet stored is composed from the stored entries matching its pieces. Pieces
        // without an entry are dropped, and the result is cached under the whole key.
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
     * The output holds ceil(width/8) bytes per row times the height, plus the header and four size
     * bytes. Example: width 100 and height 50 give 13 * 50 bytes of pixels.
     */
    @Override
    public byte[] transImage8(Bitmap bitmap) {
        CenteredImage centeredImage = new CenteredImage(bitmap, bitmap.getWidth());
        // lineNum is the next write index into print, starting right after the copied header.
        int lineNum = IMAGE_HEADER_DOUBLED.length;
        byte[] print = new byte[(centeredImage.getWidth() + 7) / 8 * centeredImage.getHeight() + IMAGE_HEADER_DOUBLED.length + 4];
        System.arraycopy(IMAGE_HEADER_DOUBLED, 0, print, 0, IMAGE_HEADER_DOUBLED.length);
        // The size bytes are bytes per row, then height in rows, each low byte first. Values of
        // 65536 or more do not fit in the high byte.
        print[lineNum++] = (byte) (((centeredImage.getWidth() + 7) / 8) % 256);
        print[lineNum++] = (byte) (((centeredImage.getWidth() + 7) / 8) / 256);
        print[lineNum++] = (byte) (centeredImage.getHeight() % 256);
        print[lineNum++] = (byte) (centeredImage.getHeight() / 256);
        for (int y = 0; y < centeredImage.getHeight(); y++) {
            // Steps 8 pixels at a time. For width 100 the last byte covers x 96..103; x 100..103
            // are outside the image, so isBlack reports white and those low bits stay 0.
            for (int x = 0; x < centeredImage.getWidth(); x += 8) {
                byte theByte = 0;
                for (int i = 0; i < 8; i++) {
                    // Shifting before setting leaves the leftmost pixel of the eight in the top
                    // bit 0x80.
                    theByte <<= 1;
                    if (centeredImage.isBlack(x + i, y)) {
                        theByte |= 1;
                    }
                }
                print[lineNum++] = theByte;
            }
        }

        return print;
    }

    /**
     * Identical to transImage8 except that the block starts with IMAGE_HEADER.
     */
    @Override
    public byte[] transImage(Bitmap bitmap) {
        CenteredImage centeredImage = new CenteredImage(bitmap, bitmap.getWidth());
        int lineNum = IMAGE_HEADER.length;
        byte[] print = new byte[(centeredImage.getWidth() + 7) / 8 * centeredImage.getHeight() + IMAGE_HEADER.length + 4];
        System.arraycopy(IMAGE_HEADER, 0, print, 0, IMAGE_HEADER.length);
        print[lineNum++] = (byte) (((centeredImage.getWidth() + 7) / 8) % 256);
        print[lineNum++] = (byte) (((centeredImage.getWidth() + 7) / 8) / 256);
        print[lineNum++] = (byte) (centeredImage.getHeight() % 256);
        print[lineNum++] = (byte) (centeredImage.getHeight() / 256);
        for (int y = 0; y < centeredImage.getHeight(); y++) {
            for (int x = 0; x < centeredImage.getWidth(); x += 8) {
                byte theByte = 0;
                for (int i = 0; i < 8; i++) {
                    theByte <<= 1;
                    if (centeredImage.isBlack(x + i, y)) {
                        theByte |= 1;
                    }
                }
                print[lineNum++] = theByte;
            }
        }

        return print;
    }

    @Override
    public byte[] beep() {
        return BEEP;
    }

    @Override
    public boolean isAllowWidthMultiple() {
        return true;
    }

    /**
     * Gives static access to the array that openCashDrawer returns. The array itself is returned,
     * so writing into it changes what every later call returns.
     */
    public static byte[] getOpenCashDrawerCMD() {
        return CMD_OPEN_CASH_DRAWER;
    }

}
