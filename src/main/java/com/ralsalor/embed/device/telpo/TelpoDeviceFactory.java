/*
 * Device factory for the brand and models named in its annotations. init must run before
 * getDevice: it builds the printer and the cash drawer, and a DefaultSecondDisplay only when the
 * system reports two or more displays. getDevice maps four fixed name strings to these fields and
 * returns null for any other name.
 */
package com.ralsalor.embed.device.telpo;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;

import com.ralsalor.embed.device.Device;
import com.ralsalor.embed.device.SupportBrand;
import com.ralsalor.embed.device.SupportModel;
import com.ralsalor.embed.device.seconddisplay.DefaultSecondDisplay;
import com.ralsalor.embed.device.seconddisplay.SecondDisplay;

/**
 * Telpo设备工厂
 */
@SupportBrand("Rockchip")
@SupportModel({"TPS650M", "TPS650"})
public class TelpoDeviceFactory extends Device.Factory {

	private Device printer;
	private Device cashDrawer;
	private Device customerDisplay;
	private SecondDisplay secondDisplay;

	@Override
	public void init(Context context) {
		secondDisplay = createIfAvailable(context);
		printer = new TelpoPrinter(context);
		cashDrawer = new TelpoCashDrawer(context);
	}

	@Override
	public Device getDevice(String deviceName) {
		if ("dfirecash.device.printer".equals(deviceName)) {
			return printer;

		} else if ("dfirecash.device.cashdrawer".equals(deviceName)) {
			return cashDrawer;

		} else if ("dfirecash.device.display".equals(deviceName)) {
			return customerDisplay;

		} else if ("dfirecash.device.seconddisplay".equals(deviceName)) {
			return secondDisplay;
		}
		return null;
	}

	/**
	 * 有两个及以上显示器时创建第二显示器
	 * @param context 当前app的上下文
	 * @return 新的SecondDisplay，或为null
	 */
	private SecondDisplay createIfAvailable(Context context) {
		// DisplayManager.getDisplays needs API 17 (JELLY_BEAN_MR1), so older systems get no second
		// display.
		boolean available = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1);
		if (available) {
			DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
			Display[] displays = displayManager.getDisplays();

			// With a single display the method returns null, and getDevice then returns null for
			// the second-display name.
			available = displays != null && displays.length >= 2;
		}

		return available?new DefaultSecondDisplay(context):null;
	}
}
