/*
 * Builds a printer test page or sends given bytes to whichever printer the print setting selects.
 * printTest picks a test template from the assets by app language and country, falling back to the
 * English file. It turns the template into text, renders it with PrintBuilder in GBK through
 * Sprt58POSProvider at the setting's row width, and passes the bytes to print. print chooses the
 * route from the setting's type, and both methods load the stored print setting when given null.
 */
package com.elnolin.firequeue.module.setting.utils;

import android.content.res.AssetManager;

import com.ralsalor.embed.device.CashTerminal;
import com.elnolin.embed.print.provider.Sprt58POSProvider;
import com.elnolin.embed.print.template.PrintBuilder;
import com.elnolin.embed.print.template.convert.TemplateConvert;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.print.QueueFirePrinter;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;

import java.io.InputStream;

public class PrinterUtils {

    /**
     * Any exception, including a missing asset or a failed print, is caught and only logged, so
     * the caller never learns that the test failed.
     */
    public static void printTest(PrintSettingDO psdo, String port) {
        try {
            if (psdo == null) {
                psdo = AppSetting.Printer.getPrintSetting(ContextUtils.getContext());
            }

            AssetManager assetManager = ContextUtils.getContext().getAssets();
            InputStream in = null;
            String language = FireQueueApplication.getInstance().getLanguage();
            String country = FireQueueApplication.getInstance().getCountry();

            // Example: language "zh" with country "HK" matches no branch, so in stays null and the
            // English fallback below is used.
            if (language.equals("en")) {
                in = assetManager.open("printer_test_en.txt");
            } else if (language.equals("zh")) {
                if (country.equals("CN")) {
                    in = assetManager.open("printer_test.txt");
                } else if (country.equals("TW")) {
                    in = assetManager.open("printer_test_tw.txt");
                }
            } else if (language.equals("th")) {
                in = assetManager.open("printer_test_th.txt");
            }
            if (in == null) {
                in = assetManager.open("printer_test_en.txt");
            }

            try {
                TemplateConvert convert = new TemplateConvert(in);

                PrintBuilder builder = new PrintBuilder(convert.toString(), "GBK",
                        new Sprt58POSProvider());
                // The line width comes from the setting's maximum characters per row, with 32
                // passed to ConvertUtils as the fallback value.
                builder.build(ConvertUtils.toInteger(psdo.getRowCharMaxNum(), 32));
                // The copy count 0 and paper type 1 are passed on but only matter for the port
                // route (type 0).
                print(psdo, port, builder.getOutputBytes(), 0, 1);
            } finally {
                // Closes the asset stream whether the build succeeds or throws.
                if (in != null) {
                    in.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The port, printNumber and paperType are used only by type 0, and the UUID only by type 1;
     * any type other than 0 to 3 sends nothing.
     */
    public static void print(PrintSettingDO setting, String port, byte[] data, int printNumber, int paperType) {
        if (setting == null) {
            setting = AppSetting.Printer.getPrintSetting(ContextUtils.getContext());
        }

        int type = setting.getType();


        switch (type) {
            case 0:
                QueueFirePrinter.printByPort(port, data, printNumber, paperType);
                break;

            case 1:
                QueueFirePrinter.printByBluetooth(data, setting.getUuid());
                break;

            case 2:
                QueueFirePrinter.printBySerialPort(data);
                break;
            case 3://现金一体机
                // If the terminal has no printer yet, the app initialises the cash printer once
                // and checks again; if there is still none, the data is dropped without an error.
                if (CashTerminal.getInstance(ContextUtils.getContext()).getPrinter() != null) {
                    CashTerminal.getInstance(ContextUtils.getContext()).getPrinter().printUsb(data);
                } else {
                    FireQueueApplication.getInstance().initCashPrinter();
                    if (CashTerminal.getInstance(ContextUtils.getContext()).getPrinter() != null)
                        CashTerminal.getInstance(ContextUtils.getContext()).getPrinter().printUsb(data);
                }

                break;
            default:
                break;
        }
    }

}
