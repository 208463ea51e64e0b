/*
 * Presenter typed to the printer setting view; its body is empty, so everything comes from
 * BasePresenter.
 */
package com.elnolin.firequeue.module.setting.print.presenter;

import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.print.view.PrinterSettingView;

public class PrintSettingPresenter extends BasePresenter<PrinterSettingView> {

}
