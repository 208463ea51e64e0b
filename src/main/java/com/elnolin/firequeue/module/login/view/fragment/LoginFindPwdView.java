/*
 * View contract for the password-reset screen: supplies the entered phone number and takes a
 * success callback.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface LoginFindPwdView extends BaseView {

    /**
     * 电话
     */
    String getPhoneNumber();

    /***
     * 找回密码成功
     */
    void doFindPasswordSuccess();

}
