/*
 * View contract for the account login screen, adding a success callback to BaseView.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface LoginAccountView extends BaseView {

    /**
     * 登录成功回调
     */
    void loginSuccess();

}
