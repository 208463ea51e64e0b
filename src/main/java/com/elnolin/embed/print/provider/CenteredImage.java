/*
 * Centers a bitmap horizontally in a print area of fixed width and reports per pixel whether it
 * prints black; positions outside the image count as white.
 */
package com.elnolin.embed.print.provider;

import android.graphics.Bitmap;

/**
 * 居中图片
 */
public class CenteredImage {
    private Bitmap image;
    private int width;

    public CenteredImage(Bitmap image, int maxWidth) {
        this.image = image;
        this.width = maxWidth;
    }

    public int getHeight() {
        return image.getHeight();
    }

    public int getWidth() {
        return width;
    }

    public boolean isBlack(int x, int y) {
        // Area 384, image 300: the offset is 42, so area column 42 reads image column 0.
        x -= (width - image.getWidth()) / 2;
        if (x < 0 || x >= image.getWidth() || y < 0 || y >= image.getHeight()) {
            return false;
        }
        int pixel = image.getPixel(x, y);

        return (((pixel>>16)&0xff)*0.3 + ((pixel>>8)&0xff)*0.59 + (pixel&0xff)*0.11) < 128;
    }

}
