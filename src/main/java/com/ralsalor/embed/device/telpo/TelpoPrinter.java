/*
 * Embedded printer whose printUsb sends the raw bytes as the "data" extra of a broadcast through
 * TelpoServiceHelper. It returns 1 without waiting for any result.
 */
package com.ralsalor.embed.device.telpo;

import android.content.Context;
import android.content.Intent;

import com.ralsalor.embed.device.printer.Printer;

public class TelpoPrinter extends Printer {
	
	public TelpoPrinter(Context context) {
		super(context);
		name = "Telpo Printer";
		serialNumber = "telpo";
		type = 1;
		embed = true;
	}
	
	@Override
	public int printUsb(byte[] content) {
		Intent intent = new Intent("action.telpo.print");
		intent.putExtra("data", content);
		TelpoServiceHelper.sendToService(context, intent);
		return 1;
	}
}
