/*
 * Callbacks the login presenter makes on the phone login screen: a user list, a plain login
 * success, and member shop data.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import com.elnolin.firequeue.entity.BSMobileLoginUserInfoDO;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface LoginMobileView extends BaseView {
    void listLogin(List<QueueUserVO> dataList);
    void loginSuccess();
    void getShopListSuccess(BSMobileLoginUserInfoDO memberShopDO);
}
