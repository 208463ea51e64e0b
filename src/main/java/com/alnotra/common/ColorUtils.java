/*
 * Builds Android color filters that paint pixels with one RGB color taken from a packed int.
 */
package com.alnotra.common;

import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;

public class ColorUtils {
	public static ColorFilter getColorFilter(int color) {
		float r = (float) ((color & 0xff0000)/65535);
		// Integer division runs before the float cast, so for 0xFF8000 the green offset is 0x8000
		// / 256 = 128, a 0–255 channel value.
		float g = (float) ((color & 0xff00)/256);
		float b = (float) (color & 0xff);
		// 丢弃原有颜色通道，只用给定颜色填充并保留 alpha
		return new ColorMatrixColorFilter(new float[] { 0, 0, 0, 0, r, 0,
				0, 0, 0, g, 0, 0, 0, 0, b, 0, 0, 0, 1, 0, });
	}
}
