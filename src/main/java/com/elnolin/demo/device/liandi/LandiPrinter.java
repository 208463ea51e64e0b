/*
 * Printer for Landi hardware that wraps the bytes in an in-memory stream and hands it to the
 * PrinterMoudle singleton, preparing a Looper on the first call.
 */
package com.elnolin.demo.device.liandi;

import android.content.Context;
import android.os.Looper;

import cn.jalmero.zhejiang.escprint.PrinterMoudle;

import com.ralsalor.embed.device.printer.Printer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public class LandiPrinter extends Printer {

	private boolean isPrepared;

	public LandiPrinter(Context context) {
		super(context);
		name = "Landi Printer";
		serialNumber = "Landi";
		type = 1;
		embed = true;
	}

	@Override
	public int printUsb(byte[] data) {
		final InputStream is = new ByteArrayInputStream(data);
		try {
			// Looper.prepare may run at most once per thread; this per-instance flag limits it to
			// the first printUsb call on this printer.
			if (!isPrepared) {
				Looper.prepare();
				isPrepared = true;
			}
			PrinterMoudle.getInstance().print(is);
		} finally {
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Returns 0 whenever print returns; exceptions propagate after the stream is closed.
		return 0;
	}
}
