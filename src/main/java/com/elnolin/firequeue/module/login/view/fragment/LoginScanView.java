/*
 * The contract the login-scan presenter drives its screen through: render QR content, hand over a
 * list of users, or report a finished login.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface LoginScanView extends BaseView {

    void showQrCode(String qrCodeContent);

    void listLogin(List<QueueUserVO> queueUserList);

    void loginSuccess();
}
