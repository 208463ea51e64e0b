/*
 * Loads and saves call broadcast settings through the server API and reports to BroadCastView.
 * Loading runs getBroadcastSetting, whose completion chains getLocalBroadcastSetting to fetch the
 * shop config. Saving is a chain of steps, each starting on the previous step's success.
 * updateBroadcastSetting sends number and sex, uploadLocalBroadcastSetting uploads the shop
 * config, and sendSettingChangeMsg pushes the change, and its completion reports success. Each
 * chain shows the loading indicator once at its start and hides it at the end or at a failed step.
 */
package com.elnolin.firequeue.module.setting.voice.broadcast.presenter;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.BroadcastSetting;
import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.voice.broadcast.view.BroadCastView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ToastUtils;

public class BroadCastPresenter extends BasePresenter<BroadCastView> {


    public BroadCastPresenter() {
    }

    /**
     * 获取本地语音设置
     */
    public void getLocalBroadcastSetting() {
        // This step does not show loading itself; it relies on getBroadcastSetting having shown
        // it.
        addSubscription(ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView.getEntityId()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<ShopStatusDO> response) {
                        // Only the conf part of the queue status is passed to the view.
                        mView.updateLocalSetting(response.getData().getConf());
                    }

                    @Override
                    public void onFailure(String msgCode, String message, Throwable errorThrowable) {
                        FireQueueErrorHandler.handleError(msgCode, message, errorThrowable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 获取语音设置信息
     */
    public void getBroadcastSetting() {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getSettingServerApi().getBroadcastSetting(mView.getEntityId()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<CallVoiceSettingVo>>() {
                    @Override
                    public void onSuccess(ApiResponse<CallVoiceSettingVo> response) {
                        mView.initBroadcastSetting(response.getData());
                    }

                    @Override
                    public void onFailure(String msgCode, String message, Throwable errorThrowable) {
                        FireQueueErrorHandler.handleError(msgCode, message, errorThrowable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                        // Chained from completion, so the local setting is fetched after the
                        // broadcast setting request ends, and the indicator stays up until that
                        // request hides it.
                        getLocalBroadcastSetting();
                    }
                }));

    }


    /**
     * 更新播报信息
     */
    public void updateBroadcastSetting() {
        mView.showLoading();
        // Number and sex are read from the view when the call is made.
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateBroadcastSetting(mView.getEntityId(), mView.getNum(), mView.getSex()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The indicator stays visible, because the upload and push steps that
                        // follow hide it.
                        uploadLocalBroadcastSetting();
                    }

                    @Override
                    public void onFailure(String msgCode, String message, Throwable errorThrowable) {
                        // Unlike the other steps, a failure here shows the server message as a
                        // toast instead of going to the error handler.
                        ToastUtils.showLongToastSafe(message);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {
                    }
                }));

    }

    /**
     * 将播报信息发送广播通知
     */
    public void sendSettingChangeMsg() {
        BroadcastSetting broadcastSetting = mView.getBroadcastSetting();
        // With no setting from the view, nothing is pushed and this step neither reports success
        // nor hides the loading indicator.
        if (broadcastSetting == null) return;
        // The setting's string form is sent as a push message of type "6".
        addSubscription(ApiManager.getInstance().getQueueServerApi()
                .sendPushMsg(mView.getEntityId(), "6", broadcastSetting.toString()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {

                    }

                    @Override
                    public void onFailure(String msgCode, String message, Throwable errorThrowable) {
                        FireQueueErrorHandler.handleError(msgCode, message, errorThrowable);
                    }

                    @Override
                    public void onCompleted() {
                        // Success is reported on completion of the push, the last step of the save
                        // chain.
                        mView.updateBroadcastSettingSuccess();
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 更新播报设置到服务器
     */
    public void uploadLocalBroadcastSetting() {
        BroadcastSetting setting = mView.getBroadcastSetting();
        // Starts from the stored local setting and overwrites its offline flag with the app's
        // current state and its broadcast setting with the view's. The whole object is then
        // uploaded as the shop config string.
        LocalSetting localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        localSetting.setOffline(FireQueueApplication.getInstance().isOffline());
        localSetting.setBroadcastSetting(setting);
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), localSetting.toString()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse response) {
                        sendSettingChangeMsg();
                    }

                    @Override
                    public void onFailure(String msgCode, String message, Throwable errorThrowable) {
                        FireQueueErrorHandler.handleError(msgCode, message, errorThrowable);
                        mView.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }


}
