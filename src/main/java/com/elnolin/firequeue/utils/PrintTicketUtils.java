/*
 * Prints queue tickets on the configured receipt printer. printQueueTicket reloads the print
 * setting, and printTicket then loads and caches a template: either the downloaded template chosen
 * in settings or a bundled asset picked by line width and locale. Next it picks an ESC/POS
 * provider suited to the terminal's printer. For each ticket it fills in shop details, remark and
 * flags, attaches a QR or image block drawn on a PrintView, and sends the GBK bytes to the
 * printer's IP. The static mPrintSetting and templateString are shared across these steps, so
 * initTemplate must run before getPrintBuilder.
 */
package com.elnolin.firequeue.utils;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.ralsalor.embed.device.CashTerminal;
import com.ralsalor.embed.device.printer.Printer;
import com.elnolin.embed.print.provider.DefaultESCPOSProvider;
import com.elnolin.embed.print.provider.DefaultESCPOSSimpleProvider;
import com.elnolin.embed.print.provider.Sprt58POSProvider;
import com.elnolin.embed.print.template.PrintBuilder;
import com.elnolin.embed.print.template.convert.TemplateConvert;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.MultiApplyTmplBean;
import com.elnolin.firequeue.entity.PrintSettingDO;
import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.entity.QueueImageBean;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.utils.PrinterUtils;
import com.elnolin.firequeue.widget.PrintView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

public class PrintTicketUtils {


    /**
     * Refreshed at the start of every printQueueTicket call and read by printTicket for the line
     * width and printer IP.
     */
    private static PrintSettingDO mPrintSetting;
    /**
     * Holds the cached template text shared by initTemplate and getPrintBuilder. It is loaded only
     * while empty, so a later change of width, locale or used template takes effect only after
     * this field is cleared.
     */
    public static String templateString;

    public static void printQueueTicket(List<QueueTicketDetailDO> data) {
        mPrintSetting = AppSetting.Printer.getPrintSetting(ContextUtils.getContext());
        printTicket(data);
    }


    /**
     * A null list prints nothing. Each ticket is built and sent separately through one
     * PrintBuilder created for the whole batch.
     */
    private static void printTicket(List<QueueTicketDetailDO> data) {
        if (data == null){ return;}
        try {
            int rowCharMaxNum = mPrintSetting.getRowCharMaxNum();
            initTemplate(rowCharMaxNum);          //获取模版内容
            PrintBuilder printBuilder = getPrintBuilder();

            // The additional template settings are read once per batch and applied to every
            // ticket.
            PrintTemplateSetting addtional = AppSetting.Setting.getPrinTemplateSetting(ContextUtils.getContext());

            for (int i = 0; i < data.size(); ++i) {
                QueueTicketDetailDO item = data.get(i);
                // The millisecond take time is formatted into the start time shown on the ticket.
                item.setStartTime(TimeUtils.millis2String(item.getTakeTime()));

                // Blank configured values keep the ticket's own shop name and phone.
                if (!org.apache.commons.lang3.StringUtils.isBlank(addtional.getShopName())) {
                    item.setShopName(addtional.getShopName());
                }
                if (!org.apache.commons.lang3.StringUtils.isBlank(addtional.getShopMobile())) {
                    item.setShopTel(addtional.getShopMobile());
                }

                // In applied-template mode, the first remark of the used template replaces the
                // ticket's remark. A missing template or an empty remark list leaves the remark
                // unchanged.
                if (AppSetting.PrintTemplateData.getUseApplyStatus(ContextUtils.getContext())) {
                    MultiApplyTmplBean tmplBean = getUsingTmplBean();
                    if (tmplBean != null && tmplBean.multiRemarkList != null && !tmplBean.multiRemarkList.isEmpty()) {
                        String contet = tmplBean.multiRemarkList.get(0);
                        item.setQueueRemark(contet);
                    }
                }
                printBuilder.put("ticket", item);

                //是否打印商铺电话
                if (!item.getShopTel().equals("无")) {
                    printBuilder.put("hasShopTel",1);
                }

                // A ticket with an empty QR code skips the isUseQr flag and setImageTemplate.
                // Otherwise setImageTemplate may still switch isUseQr back to 0 for template type
                // 5.
                if (!TextUtils.isEmpty(item.getQrCode())) {
                    //打印二维码图片
                    printBuilder.put("isUseQr",1);
                    setImageTemplate(printBuilder, addtional, item, rowCharMaxNum);
                }
                printBuilder.put("isPrintBottom",1);
                printBuilder.put("bottomTip","星河小程序，排队点餐更方便");

                // Rendering uses the same width that picked the template.
                printBuilder.build(rowCharMaxNum);

                PrinterUtils.print(mPrintSetting, mPrintSetting.getIp(), printBuilder.getOutputBytes(), 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the ESC/POS provider from the terminal printer's advice: 1 gives Sprt58POSProvider, 2
     * gives DefaultESCPOSSimpleProvider, and 0 or any other value gives DefaultESCPOSProvider. A
     * terminal with no printer also gets DefaultESCPOSProvider. The builder is created from
     * templateString, so initTemplate has to run first.
     */
    public static PrintBuilder getPrintBuilder() {
        PrintBuilder printBuilder;
        Printer printer = CashTerminal.getInstance(ContextUtils.getContext()).getPrinter();

        if (printer != null) {
            int providerAdvice = printer.getProviderAdvice();
            switch (providerAdvice) {
                case 1:
                    printBuilder = new PrintBuilder(templateString, "GBK", new Sprt58POSProvider());
                    break;
                case 2:
                    printBuilder = new PrintBuilder(templateString, "GBK", new DefaultESCPOSSimpleProvider());
                    break;
                // default sits directly above case 0 and falls into its body, so an advice value
                // such as 5 uses DefaultESCPOSProvider.
                default:
                case 0:
                    printBuilder = new PrintBuilder(templateString, "GBK", new DefaultESCPOSProvider());
                    break;
            }
        } else {
            printBuilder = new PrintBuilder(templateString, "GBK", new DefaultESCPOSProvider());
        }
        return printBuilder;
    }


    /**
     * Unlike the report printer, a failure here is rethrown as RuntimeException. printTicket
     * catches it, so no ticket in the batch is printed when the template cannot be read.
     */
    private static void initTemplate(int rowCharMaxNum) {
        String language = FireQueueApplication.getInstance().getLanguage();
        String country = FireQueueApplication.getInstance().getCountry();
        try {
            if (TextUtils.isEmpty(templateString)) {
                AssetManager manager = FireQueueApplication.getInstance().getAssets();
                InputStream templateInputStream = null;
                // getUsingTmplBean has confirmed that a used template exists, so the loop below
                // finds that same first used entry and path is not left empty.
                if (AppSetting.PrintTemplateData.getUseApplyStatus(ContextUtils.getContext()) && getUsingTmplBean() != null) {
                    List<MultiApplyTmplBean> list = AppSetting.PrintTemplateData.getPrintTemplateData(ContextUtils.getContext());
                    String path = "";
                    for (MultiApplyTmplBean tmplBean : list) {
                        if(tmplBean.used){
                            path = FileUtils.getPrintTemplatePath(FireQueueApplication.getInstance().getEntityId(), tmplBean.tmplId);
                            break;
                        }
                    }
                    // The template is read from the path FileUtils builds from the entity id and
                    // template id; a missing file throws here.
                    templateInputStream = new FileInputStream(new File(path));
                } else {
                    //根据英文字符个数 确定打印的内容
                    switch (rowCharMaxNum) {
                        case 33:
                            if (language.equals("en")) {
                                templateInputStream = manager.open("printer_ticket_33_en.txt");
                            } else if (language.equals("zh")) {
                                if (country.equals("CN")) {
                                    templateInputStream = manager.open("printer_ticket_33.txt");
                                } else if (country.equals("TW")) {
                                    templateInputStream = manager.open("printer_ticket_33_tw.txt");
                                }
                            } else if (language.equals("th")) {
                                templateInputStream = manager.open("printer_ticket_33_th.txt");
                            }
                            break;
                        case 48:
                            if (language.equals("en")) {
                                templateInputStream = manager.open("printer_ticket_48_en.txt");
                            } else if (language.equals("zh")) {
                                if (country.equals("CN")) {
                                    templateInputStream = manager.open("printer_ticket_48.txt");
                                } else if (country.equals("TW")) {
                                    templateInputStream = manager.open("printer_ticket_48_tw.txt");
                                }
                            } else if (language.equals("th")) {
                                templateInputStream = manager.open("printer_ticket_48_th.txt");
                            }
                            break;
                        case 42:
                            if (language.equals("en")) {
                                templateInputStream = manager.open("printer_ticket_42_en.txt");
                            } else if (language.equals("zh")) {
                                if (country.equals("CN")) {
                                    templateInputStream = manager.open("printer_ticket_42.txt");
                                } else if (country.equals("TW")) {
                                    templateInputStream = manager.open("printer_ticket_42_tw.txt");
                                }
                            } else if (language.equals("th")) {
                                templateInputStream = manager.open("printer_ticket_42_th.txt");
                            }
                            break;
                        case 32:
                        default:
                            if (language.equals("en")) {
                                templateInputStream = manager.open("printer_ticket_32_en.txt");  //获取asset下的文件输入流
                            } else if (language.equals("zh")) {
                                if (country.equals("CN")) {
                                    templateInputStream = manager.open("printer_ticket_32.txt");
                                } else if (country.equals("TW")) {
                                    templateInputStream = manager.open("printer_ticket_32_tw.txt");
                                }
                            } else if (language.equals("th")) {
                                templateInputStream = manager.open("printer_ticket_32_th.txt");
                            }
                            break;
                    }

                }
                // A null stream here means the locale matched no file, for example language zh
                // with country HK, or language fr. The English asset of the same width bucket is
                // used instead.
                if (templateInputStream == null) {
                    // Mirrors the switch above: width 42 opens printer_ticket_42_en.txt, while
                    // width 40 falls into the 32 bucket and opens printer_ticket_32_en.txt.
                    int cols = (rowCharMaxNum == 33 || rowCharMaxNum == 48 || rowCharMaxNum == 42) ? rowCharMaxNum : 32;
                    templateInputStream = manager.open("printer_ticket_" + cols + "_en.txt");
                }
                TemplateConvert convert = new TemplateConvert(templateInputStream);
                templateString = convert.toString();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    /**
     * 设置附加内容
     *
     * @param printBuilder 打印对象
     * @param addtional    附加内容
     * @param data         排队单
     * @param rowCharMaxNum 单行打印最大宽度
     */
    private static void setImageTemplate(PrintBuilder printBuilder, PrintTemplateSetting addtional, QueueTicketDetailDO data, int rowCharMaxNum) {
        // A fresh PrintView is drawn for each ticket, and each template type from 1 to 7 picks its
        // own layout. Within a type, the QR and bitmap sizes depend on the width bucket (32 or 33
        // versus any other) and on whether the device model is APOSA8, which gets larger images. A
        // type outside 1 to 7 sets no bitmap and leaves isUseQr at 1.
        PrintView printView = new PrintView(ContextUtils.getContext());

        switch (addtional.getTemplateType()) {
            case 1:  //默认二维码
                switch (rowCharMaxNum) {
                    case 32:
                    case 33:
                        if(DeviceUtils.getModel().equals("APOSA8")) {
                            // At width 32 on APOSA8, a 190 px QR is drawn into a 300 x 200 view
                            // bitmap; on other models a 120 px QR goes into 180 x 120.
                            printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 190, 190));
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 300, 200));

                        }else{
                            printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 120,120));
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 180, 120));
                        }
                        break;
                    default:
                        printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(),150, 150));
                        printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 250, 150));
                        break;
                }
                break;
            case 2:  //品牌图片加标题
                // decodeFile returns null when the saved file is missing or cannot be decoded, and
                // that null is passed on to the view.
                Bitmap customImage = BitmapFactory.decodeFile(FileUtils.getCustomQrPath(data.getEntityId(), addtional.getQrImageFilename()));
                String title = addtional.getCustomTitle();

                switch (rowCharMaxNum) {
                    case 32:
                    case 33:
                        if(DeviceUtils.getModel().equals("APOSA8")) {
                            printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 180, 180));
                            printView.setCustomImageRight(customImage);
                            printView.setCustomTitleRight(title);
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 380, 250));

                        }else{
                            printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 120, 120));
                            printView.setCustomImageRight(customImage);
                            printView.setCustomTitleRight(title);
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 190, 150));
                        }
                        break;
                    default:
                        printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 150, 150));
                        printView.setCustomImageRight(customImage);
                        printView.setCustomTitleRight(title);
                        printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 250, 180));
                        break;
                }
                break;
            case 3: //品牌图片
                Bitmap custom = BitmapFactory.decodeFile(FileUtils.getCustomImagePath(data.getEntityId(), addtional.getCustomImageFilename()));

                switch (rowCharMaxNum) {
                    case 32:
                    case 33:
                        if(DeviceUtils.getModel().equals("APOSA8")) {
                            printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 180, 180));
                            printView.setCustomImageRight(custom);
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 380, 200));

                        }else{
                            printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 120, 120));
                            printView.setCustomImageRight(custom);
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 190, 105));
                        }
                        break;

                    default:
                        printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 150, 150));
                        printView.setCustomImageRight(custom);
                        printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 250, 140));
                        break;
                }
                break;
            // Uses the same layout as type 1, except that the non-APOSA8 bitmap is 190 x 105
            // instead of 180 x 120.
            case 4: //店铺二维码
                switch (rowCharMaxNum) {
                    case 32:
                    case 33:
                         if(DeviceUtils.getModel().equals("APOSA8")) {
                             printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 190, 190));
                             printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 300, 200));

                        }else{
                             printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 120, 120));
                             printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 190, 105));
                        }
                        break;
                    default:
                        printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), 150, 150));
                        printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 250, 150));
                        break;
                }
                break;
            case 5: //不用二维码
                // Overrides the isUseQr value of 1 set by printTicket and attaches no bitmap.
                printBuilder.put("isUseQr",0);
                break;
            case 6:  //左右图案和标题
                // Type 6 draws no QR code, only the two stored side images with their titles. They
                // are set before the size switch because every size shares them.
                String customImageLeft = FileUtils.getCustomLeftPath(data.getEntityId(), addtional.getCustomImageLeftFileName());
                String customImageRight = FileUtils.getCustomRightPath(data.getEntityId(), addtional.getCustomImageRightFileName());

                Bitmap custom_left = BitmapFactory.decodeFile(customImageLeft);
                Bitmap custom_right = BitmapFactory.decodeFile(customImageRight);
                String left = addtional.getLeftCustomTitle();
                String right = addtional.getRightCustomTitle();

                printView.setCustomImageLeft(custom_left);
                printView.setCustomImageRight(custom_right);
                printView.setCustomTitleLeft(left);
                printView.setCustomTitleRight(right);
                switch (rowCharMaxNum) {
                    case 32:
                    case 33:
                        if(DeviceUtils.getModel().equals("APOSA8")) {
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 380, 220));
                        }else{
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 190, 125));
                        }
                        break;
                    default:
                        printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 250, 160));
                        break;
                }
                break;
            case 7: //自定义
                // The custom type delegates to setPrintViewBitmap with a QR size of 180, 120 or
                // 150, matching the sizes used by the other types.
                switch (rowCharMaxNum) {
                    case 32:
                    case 33:
                        if(DeviceUtils.getModel().equals("APOSA8")) {
                            setPrintViewBitmap(printView, data, 180);
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 380, 200));
                        }else{
                            setPrintViewBitmap(printView, data, 120);
                            printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 190, 105));
                        }
                        break;
                    default:
                        setPrintViewBitmap(printView, data, 150);
                        printBuilder.setBitmaps(BitmapUtils.getViewBitmap(printView, 250, 140));
                        break;
                }
                break;
        }
    }


    /**
     * Fills the view from the used template's image list. Entry 0 goes to the QR slot with the
     * left title, entry 1 goes to the right image with the right title, and any later entries are
     * ignored. Each entry is either a QR generated at qrSize or a stored image named with the
     * template id followed by _0 or _1. With no used template or a null list, nothing is set on
     * the view.
     */
    private static void setPrintViewBitmap(PrintView printView, QueueTicketDetailDO data, int qrSize) {
        QueueImageBean imageLeft = null;
        QueueImageBean imageRight = null;
        MultiApplyTmplBean tmplBean = getUsingTmplBean();
        if (tmplBean != null && tmplBean.applyImageList != null) {
            int size = tmplBean.applyImageList.size();
            if (size > 0) {
                imageLeft = tmplBean.applyImageList.get(0);
            }
            if (tmplBean.applyImageList.size() > 1) {
                imageRight = tmplBean.applyImageList.get(1);
            }
            if (imageLeft != null) {
                //不用默认二维码时使用本地保存的自定义图片
                if (imageLeft.useDefaultQr) {
                    printView.setQrCode(BitmapUtils.createQrImage(data.getQrCode(), qrSize, qrSize));
                } else {
                    printView.setQrCode(BitmapFactory.decodeFile(FileUtils.getCustomImagePath(data.getEntityId(), tmplBean.tmplId + "_" + 0)));
                }
                printView.setCustomTitleLeft(imageLeft.title);
            }
            if (imageRight != null) {
                //不用默认二维码时使用本地保存的自定义图片
                if (imageRight.useDefaultQr) {
                    printView.setCustomImageRight(BitmapUtils.createQrImage(data.getQrCode(), qrSize, qrSize));

                } else {
                    printView.setCustomImageRight(BitmapFactory.decodeFile(FileUtils.getCustomImagePath(data.getEntityId(), tmplBean.tmplId + "_" + 1)));
                }
                printView.setCustomTitleRight(imageRight.title);
            }
        }
    }

    /**
     * Returns the first template marked used, or null if none is. The stored list is read again on
     * each call, and printTicket calls this once per ticket in applied-template mode. The list
     * itself must not be null, since the for-each loop would throw.
     */
    private static MultiApplyTmplBean getUsingTmplBean() {
        List<MultiApplyTmplBean> list = AppSetting.PrintTemplateData.getPrintTemplateData(ContextUtils.getContext());
        for (MultiApplyTmplBean tmplBean : list) {
            if(tmplBean.used){
                return tmplBean;
            }
        }
        return null;
    }

}
