/*
 * Callbacks the fragment implements for a successful code send, registration or password change.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface LoginRegisterView extends BaseView{

    void sendVerCodeSuccess();

    void registerSuccess(String memberId);

    void modifyPasswordSuccess();
}
