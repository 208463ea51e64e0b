/*
 * Turns Android bitmaps into ESC/POS column bit-image byte streams and supplies fixed command byte
 * arrays through ICommonProvider. A map of Common entries is filled in the constructor and
 * extended lazily by getCommond. Both image methods wrap the picture data in the begin and end
 * bytes of one of these entries. transImage8 first squeezes the picture vertically and emits 8-dot
 * bands, while transImage emits 24-dot bands at full size. Both methods threshold each pixel to
 * black or white and finish with the ESC @ initialisation command.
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

public class InvoicePOSProvider implements ICommonProvider {

	/**
	 * 初始化打印机
	 */
	private final static byte[] CMD_INIT_PRINTER = { 0x1b, 0x40 };
	/**
	 * 结束打印
	 */
	private final static byte[] CMD_END_PRINT = {};
	/**
	 * 打开钱箱
	 */
	private final static byte[] CMD_OPEN_CASH_DRAWER = {};
	/**
	 * 选择打印机
	 */
	private final static byte[] SELECT_PRINTER = {};
	/**
	 * 蜂鸣
	 */
	private final static byte[] BEEP = new byte[] {};

	/**
	 * Maps a command name to its Common; getCommond caches composite entries here, so the map
	 * grows as new names are requested.
	 */
	private Map<String, Common> commonMap = null;

	public InvoicePOSProvider() {
		commonMap = new HashMap<>();

		add("", new byte[] {}, new byte[] {});
		add("", new byte[] {}, new byte[] {});
		add("", new byte[] {}, new byte[] {});
		// Stores an already registered entry under a second key, so both names resolve to the same
		// Common object.
		commonMap.put("", commonMap.get(""));
		add("", new byte[] {}, new byte[] {});
		add("", new byte[] {}, new byte[] {});
	}

	@Override
	public Common getCommond(String str) {
		// A cached name is returned directly. Otherwise the name is split into pieces, and each
		// piece found in the map contributes its Common while unknown pieces are silently dropped.
		// The combined Common is cached under the full name, so the next call takes the first
		// branch.
		if (commonMap.containsKey(str)) {
			return commonMap.get(str);
		} else {
			String[] sp = str.split("");
			if (sp == null) {
				return null;
			} else {
				List<Common> commonList = new ArrayList<Common>();
				for (String key : sp) {
					if (commonMap.containsKey(key)) {
						commonList.add(commonMap.get(key));
					}
				}

				Common common = new Common(str, commonList);
				commonMap.put(str, common);
				return common;
			}
		}
	}

	private void add(String key, byte[] arr1, byte[] arr2) {
		Common common = new Common(key, arr1, arr2);
		commonMap.put(key, common);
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

	@Override
	public boolean isAllowWidthMultiple() {
		return false;
	}

	/**
	 * Keeps the width and shrinks the height to two-thirds with filtering, e.g. 384x300 becomes
	 * 384x200. The caller's bitmap is recycled, so it must not be used after this call.
	 */
	private Bitmap scaleBitmap2(Bitmap origin){
		int height = origin.getHeight();
		int width = origin.getWidth();
		Matrix matrix = new Matrix();
		// 长宽放大缩小的比例
		matrix.postScale(1f, 0.666666667f);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
		origin.recycle();
		return newBM;
	}

	// 打印图片,图片格式为ESC*m nL nH "....."
	@Override
	public byte[] transImage8(Bitmap bitmap) {
		// From here on every size refers to the squeezed copy, not to the bitmap that was passed
		// in.
		bitmap = scaleBitmap2(bitmap);
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int realWidth = width;
		int realHeight = height;
		// Band count rounds up: height 200 gives 25 bands, and height 205 gives 26, the last one
		// partly blank.
		int index = 0; // 打印到第几条带
		// 剩下不完整一条
		int remain = realHeight % 8;
		// 计算所有条数为8列高的条码
		int count = realHeight / 8 + (remain > 0 ? 1 : 0);

		Common commond = getCommond("");
		// nL and nH carry the column count low byte first, e.g. width 384 gives n1=128 and n2=1.
		int n1 = realWidth % 256;
		int n2 = realWidth / 256;
		// ESC * with m=0 selects 8-dot single-density bit image, so each column of a band is one
		// byte.
		byte[] tmp = { 0x1b, 0x2a, 0x00, (byte) n1, (byte) n2 };
		byte[] selectPrinter = {};
		byte[] lineData = new byte[] { 0x0d, 0x0a };
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			outputStream.write(selectPrinter);
			outputStream.write(commond.getBegin());
			// 分条打印
			for (index = 0; index < count; index++) {

				outputStream.write(tmp);
				for (int w = 0; w < realWidth; w++) {

					int each8Pixel = 0;

					// The band's top row goes to the most significant bit (128 >> 0). Rows past
					// the image height are skipped and stay 0, so a short last band is padded with
					// white.
					for (int i = 0; i < 8; i++) {
						final int pixel = index * 8 + i;
						if (pixel >= realHeight) { // 判断高度
							continue;
						}

						int color = bitmap.getPixel(w, pixel); // 判断颜色
						int r = (color >> 16) & 0xff;
						int g = (color >> 8) & 0xff;
						int b = color & 0xff;
						// Weighted luminance; anything below 128 prints a dot, e.g. pure red gives
						// 76 and prints, while pure yellow gives 226 and stays blank.
						int grey = (int) (r * 0.3 + 0.59 * g + 0.11 * b);
						if (grey < 128) {
							each8Pixel += 128 >> (i % 8);
						}

					}

					byte curLineData = (byte) each8Pixel;
					outputStream.write(curLineData);

				}

				// CR LF after each band moves the paper on to the next band.
				outputStream.write(lineData);
			}

			outputStream.write(commond.getEnd());
			outputStream.write(initPrinter());

		} catch (IOException e) {
			// An IOException only prints its trace, and the bytes gathered so far are still
			// returned.
			e.printStackTrace();
		}
		return outputStream.toByteArray();

	}

	@Override
	public byte[] transImage(Bitmap bitmap) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int realWidth = width;
		int realHeight = height;
		int index = 0; // 打印到第几条带
		// 剩下不完整一条
		int remain = realHeight % 24;
		// 计算所有条数为24列高的条码
		int count = realHeight / 24 + (remain > 0 ? 1 : 0);

		Common commond = getCommond("");
		int n1 = realWidth % 256;
		int n2 = realWidth / 256;
		// m=33 (0x21) selects 24-dot double-density mode, so each column carries three bytes, top
		// byte first.
		byte[] tmp = { 0x1b, 0x2a, 0x21, (byte) n1, (byte) n2 };
		byte[] selectPrinter = {};
		byte[] lineData = new byte[] { 0x0d, 0x0a };
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try {
			outputStream.write(selectPrinter);
			outputStream.write(commond.getBegin());
			// 分条打印
			for (index = 0; index < count; index++) {
				outputStream.write(tmp);

				for (int w = 0; w < realWidth; w++) {
					int each8Pixel = 24 / 8;
					byte[] each1Pixel = new byte[each8Pixel];

					// 每条分3次，每次8列打印
					for (int i = 0; i < 24; i++) {
						final int pixel = index * 24 + i;

						if (pixel >= realHeight) { // 判断高度
							continue;
						}

						int color = bitmap.getPixel(w, pixel); // 判断颜色
						int r = (color >> 16) & 0xff;
						int g = (color >> 8) & 0xff;
						int b = color & 0xff;
						int grey = (int) (r * 0.3 + 0.59 * g + 0.11 * b);
						if (grey < 128) {
							// Row i lands in byte i/8 at bit 128 >> (i%8), e.g. row 10 sets 0x20
							// in the second byte. Each bit is added at most once, so the narrowed
							// byte holds the exact pattern. One band is 5 header bytes, 3 × width
							// data bytes and 2 line-feed bytes.
							each1Pixel[i / 8] += 128 >> (i % 8);
						}

					}
					outputStream.write(each1Pixel);

				}
				outputStream.write(lineData);
			}
			outputStream.write(commond.getEnd());
			outputStream.write(initPrinter());

		} catch (IOException e) {
			e.printStackTrace();
		}
		return outputStream.toByteArray();
	}

	@Override
	public byte[] beep() {
		return BEEP;
	}

}
