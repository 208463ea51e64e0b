/*
 * Prints a report on the configured network receipt printer. The print setting is reloaded each
 * time, and a locale-specific template is loaded from assets once and cached. The template is
 * filled with the report, rendered to ESC/POS bytes in GBK and sent to the printer's IP. Errors
 * are printed and swallowed, so a failed print returns normally.
 */
package com.elnolin.firequeue.utils;

import android.content.res.AssetManager;
import android.text.TextUtils;

import com.elnolin.embed.print.provider.DefaultESCPOSProvider;
import com.elnolin.embed.print.template.PrintBuilder;
import com.elnolin.embed.print.template.convert.TemplateConvert;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.PrintReportDO;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.utils.PrinterUtils;

import java.io.InputStream;

public class PrintReportUtils {

    private static PrintSettingDO mPrintSetting;
    /**
     * Holds the cached template text, which is loaded only while empty, so a later language change
     * takes effect only after this field is cleared.
     */
    public static String templateString;

    public static void printReport(PrintReportDO report) {
        if (report == null)return;
        // The setting is re-read on every call, so a changed width or printer IP applies to the
        // next report.
        mPrintSetting = AppSetting.Printer.getPrintSetting(ContextUtils.getContext());
        print(report);
    }


    private static void print(PrintReportDO report) {
        try {
            int rowCharMaxNum = mPrintSetting.getRowCharMaxNum();
            initTemplate(rowCharMaxNum);
            PrintBuilder printBuilder = new PrintBuilder(templateString, "GBK", new DefaultESCPOSProvider());
            printBuilder.put("report", report);
            printBuilder.build(rowCharMaxNum);
            PrinterUtils.print(mPrintSetting, mPrintSetting.getIp(), printBuilder.getOutputBytes(), 0, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The locale picks the asset: "en" uses the English file, zh with CN the plain file, and zh
     * with TW the tw file. Any other combination, such as zh with HK, leaves the stream null and
     * falls back to English. On an exception templateString keeps its old value and print() still
     * goes on.
     */
    private static void initTemplate(int rowCharMaxNum) {
        try {
            if (TextUtils.isEmpty(templateString)) {
                AssetManager manager = FireQueueApplication.getInstance().getAssets();
                InputStream templateInputStream = null;

                String language = FireQueueApplication.getInstance().getLanguage();
                String country = FireQueueApplication.getInstance().getCountry();
                if (language.equals("en")) {
                    templateInputStream = manager.open("printer_report_32_en.txt");  //获取asset下的文件输入流
                } else if (language.equals("zh")) {
                    if (country.equals("CN")) {
                        templateInputStream = manager.open("printer_report_32.txt");
                    } else if (country.equals("TW")) {
                        templateInputStream = manager.open("printer_report_32_tw.txt");
                    }
                }
                if (templateInputStream == null) {
                    templateInputStream = manager.open("printer_report_32_en.txt");
                }
                TemplateConvert convert = new TemplateConvert(templateInputStream);
                templateString = convert.toString();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
