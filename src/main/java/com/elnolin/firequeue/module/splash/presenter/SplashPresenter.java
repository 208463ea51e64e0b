/*
 * Asks the settings server whether a newer app version exists and hands the answer to the splash
 * view. A failed request is reported through the error handler and startup then goes on to the
 * account check. Every callback re-checks mView, because the view may detach while the request is
 * in flight.
 */
package com.elnolin.firequeue.module.splash.presenter;

import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.splash.view.SplashView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

public class SplashPresenter extends BasePresenter<SplashView> {

    public void checkUpdate() {
        // If any of these values is missing, the method returns silently: no request is sent and
        // no view callback runs.
        if (mView == null) {
            return;
        }

        if (mView.getEntityId() == null) {
            return;
        }

        if (mView.getVersion() == null) {
            return;
        }

        if (ApiManager.getInstance() == null) {
            return;
        }

        // The request carries the entity id, a fixed code string and the version from the view.
        // addSubscription ties the call to this presenter's subscriptions.
        addSubscription(ApiManager.getInstance().getSettingServerApi().getAppUpdateInfo(mView.getEntityId(), "1013", mView.getVersion()), new SubscriberCallback<>(new ApiCallback<ApiResponse<CashUpdateInfoDO>>() {
            @Override
            public void onSuccess(ApiResponse<CashUpdateInfoDO> result) {
                // getData() is passed on unchecked, so the view's update handling receives
                // whatever the response holds, null included.
                CashUpdateInfoDO cashUpdateInfoDO = result.getData();
                if (mView != null) {
                    mView.handlerUpdate(cashUpdateInfoDO);
                }
            }

            @Override
            public void onFailure(String errorCode, String msgInfo, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, msgInfo, throwable);
                if (mView != null) {
                    // After a failure, startup skips the update step and goes straight to the
                    // login-or-main decision.
                    mView.checkUser();
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    // Hides the loading indicator that SplashActivity.initEvents shows before the
                    // check starts.
                    mView.hideLoading();
                }
            }

        }));
    }

}
