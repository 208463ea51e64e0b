/*
 * Contract the print setting screen fulfils: give the typed IP, save the printer configuration and
 * handle a successful save.
 */
package com.elnolin.firequeue.module.setting.print.view;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface PrinterSettingView extends BaseView {

    /**
     * 获取ip地址
     */
    String getIP();

    /**
     * 保存打印机配置
     */
    void savePrinterConfig();


    /**
     * 保存打印配置成功
     */
    void updateSuccess();
}
