/*
 * Printer for the FEI FAN embedded device that forwards raw print bytes to the vendor PrintSdk
 * singleton.
 */
package com.elnolin.demo.device.feifan;

import android.content.Context;

import com.ralsalor.embed.device.printer.Printer;
import com.ffan.printer10.PrintSdk;

public class FeiFanPrinter extends Printer {
    public FeiFanPrinter(Context context) {
        super(context);
        name = "FEI FAN";
        serialNumber = "FeiFan";
        type = 1;
        embed = true;
    }

    @Override
    public int printUsb(byte[] data) {
      try {
        PrintSdk.getInstance().print(data);
        return 0;
      } catch(Exception e) {
        return -1;
      }
    }
}
