/*
 * Presenter for ChooseView that talks to the login and setting servers. getAllSetting fetches the
 * shop's queue status, stores its JSON config locally and, when it succeeds, calls
 * updateLocalSetting, which in turn drives uploadLocalConfig, so a successful fetch is followed by
 * an upload of the merged settings. queryShopIsExpired asks the login server about the current
 * entity id and tells the view only when the answer is true. Each settings request shows the
 * loading HUD first and hides it in onCompleted.
 */
package com.elnolin.firequeue.module.choose;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.GsonUtils;

import rx.Observable;

class ChoosePresenter extends BasePresenter<ChooseView> {


    // 查询店铺是否已过期，过期则通知界面提示用户
    public void queryShopIsExpired() {
        String entityId = mView.getEntityId();

        Observable<ApiResponse<Boolean>> observable = ApiManager.getInstance().getLoginServerApi().queryShopIsExpired(entityId);

        observable.subscribe(new SubscriberCallback(new ApiCallback<ApiResponse<Boolean>>() {
            @Override
            public void onSuccess(ApiResponse<Boolean> response) {
                // The view is notified only on a successful response whose data is true; failures
                // and false answers are ignored.
                if (response != null && response.isSuccess()
                        && response.getData()) {
                    mView.shopIsExpired();
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable throwable) {

            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    void getAllSetting() {

        // Offline mode skips the fetch entirely, so no HUD is shown and this method never calls
        // updateLocalSetting.
        if (FireQueueApplication.getInstance().isOffline()) {
            return;
        }

        mView.showLoading();

        Observable<ApiResponse<ShopStatusDO>> observable = ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView.getEntityId());

        addSubscription(observable, new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
            @Override
            public void onSuccess(ApiResponse<ShopStatusDO> result) {
                String confMsg = result.getData().getConf();
                Gson gson = GsonUtils.gson();
                LocalSetting localSetting;
                // An empty conf string leaves the stored settings unchanged. A parsed config is
                // stored and also sets the application's combine-mode and predict-time flags.
                if (!TextUtils.isEmpty(confMsg)) {
                    localSetting = gson.fromJson(confMsg, LocalSetting.class);
                    if (localSetting != null) {
                        FireQueueApplication.getInstance().setCombineMode(localSetting.isCombineMode());
                        FireQueueApplication.getInstance().setIsOpenPredictTime(localSetting.isOpenPredictTime());
                        AppSetting.Setting.add(ContextUtils.getContext(), localSetting);
                    }
                }
                // Runs even when conf was empty or did not parse, so the upload follows every
                // successful fetch.
                mView.updateLocalSetting();
            }

            @Override
            public void onFailure(String code, String msg, Throwable throwable) {
                // Errors go to the shared handler, and updateLocalSetting is not called.
                FireQueueErrorHandler.handleError(code, msg, throwable);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    public void uploadLocalConfig() {

        mView.showLoading();

        // Relies on updateLocalSetting having just loaded the settings. The current offline flag
        // is written into them before LocalSetting.toString turns them into the config text.
        LocalSetting localSetting = mView.getLocalSettings();
        localSetting.setOffline(FireQueueApplication.getInstance().isOffline());
        String confMsg = localSetting.toString();

        Observable<ApiResponse> observable = ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), confMsg);

        addSubscription(observable, new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse result) {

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
