/*
 * Asks the login server to recover the password for the phone number the view supplies, showing
 * loading while the request runs, calling doFindPasswordSuccess on success and sending failures to
 * FireQueueErrorHandler.
 */
package com.elnolin.firequeue.module.login.presenter;

import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.login.view.fragment.LoginFindPwdView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

public class LoginFindPwdPresenter extends BasePresenter<LoginFindPwdView> {

    public void requestFindMyPassword(){
        mView.showLoading();
        addSubscription(ApiManager.getInstance()
                .getLoginServerApi()
                .findPassword(mView.getPhoneNumber()), new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse model) {
                mView.doFindPasswordSuccess();
            }

            @Override
            public void onFailure(String code, String msg, Throwable throwable) {
                FireQueueErrorHandler.handleError(code, msg, throwable);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }
}
