/*
 * Callbacks the splash presenter uses: the version and entity id for the update request, update
 * handling, and routing to login, main or choose.
 */
package com.elnolin.firequeue.module.splash.view;

import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.elnolin.firequeue.module.base.view.BaseView;

public interface SplashView extends BaseView {

    void checkUser();

    void jumpToLogin();

    void jumpToMain();

    void jumpToChoose();

    String getVersion();

    void handlerUpdate(CashUpdateInfoDO cashUpdateInfoDO);
}
