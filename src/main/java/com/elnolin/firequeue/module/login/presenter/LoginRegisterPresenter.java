/*
 * Sends SMS verification codes, registers new users and resets passwords through the gateway API.
 * Each call shows loading first, hides it in onCompleted, and sends transport or server errors to
 * FireQueueErrorHandler. register and modifyPassword take the code obtained through sendVerCode
 * together with the password, which is MD5-hashed before sending. Success is reported to the view
 * through a method specific to each call.
 */
package com.elnolin.firequeue.module.login.presenter;

import android.util.Log;

import com.ralsalor.sdk.util.MD5Util;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.GateWayDO;
import com.elnolin.firequeue.entity.VerCodeReturnDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.login.view.fragment.LoginRegisterView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ToastUtils;

public class LoginRegisterPresenter extends BasePresenter<LoginRegisterView> {

    /**
     * type is passed through unchanged to the gateway to tell it what the code is for, such as
     * registration or password change.
     */
    public void sendVerCode(String countryCode, String mobilePhone, String type) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance()
                .getBossGateWayServerApi()
                .sendVerCode(countryCode, mobilePhone, type), new SubscriberCallback<ApiResponse<GateWayDO<VerCodeReturnDO>>>(
                new ApiCallback<ApiResponse<GateWayDO<VerCodeReturnDO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<GateWayDO<VerCodeReturnDO>> model) {


                        // The gateway response is wrapped twice: ApiResponse.getData returns the
                        // GateWayDO, and its getData returns the VerCodeReturnDO.
                        VerCodeReturnDO data = model.getData().getData();
                        // A status of 1 means the code was sent; any other status is a business
                        // failure whose server message is toasted while the request itself still
                        // counts as successful.
                        if (data.getStatus() == 1) {
                            mView.sendVerCodeSuccess();

                        } else {
                            // The thread-safe toast variant is used for the server-supplied
                            // message.
                            ToastUtils.showShortToastSafe(data.getMessage());

                        }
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

    public void register(String countryCode, String mobile, String verCode, String password) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance()
                .getBossGateWayServerApi()
                .register(countryCode, mobile, verCode, MD5Util.encode(password)), new SubscriberCallback<ApiResponse<GateWayDO<String>>>(
                new ApiCallback<ApiResponse<GateWayDO<String>>>() {
                    @Override
                    public void onSuccess(ApiResponse<GateWayDO<String>> model) {
                        // The inner string of the gateway envelope is passed to the view; the log
                        // tag names it as the member id.
                        mView.registerSuccess(model.getData().getData());
                        Log.d("会员id", model.toString());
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

    public void modifyPassword(String countryCode, String mobile, String verCode, String password) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance()
                .getBossGateWayServerApi()
                .modifyPassword(countryCode, mobile, verCode, MD5Util.encode(password)), new SubscriberCallback<ApiResponse>(
                new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        // Nothing in the response body is read; reaching onSuccess alone means the
                        // password was changed.
                        mView.modifyPasswordSuccess();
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
