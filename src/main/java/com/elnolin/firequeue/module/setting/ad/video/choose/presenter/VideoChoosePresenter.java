/*
 * Sends the video-ad settings screen's four server requests and passes each result back to the
 * view. Each request first shows the loading state and hides it in onCompleted. The request is
 * handed to addSubscription, which ties it to this presenter. A save runs updateVideo, then the
 * view's success callback starts uploadLocalConfig, and a delete runs deleteVideo followed by
 * uploadLocalConfig in the same way. Failures of the config fetch and upload go to
 * FireQueueErrorHandler, while failures of the video update and delete only show the server
 * message as a toast.
 */
package com.elnolin.firequeue.module.setting.ad.video.choose.presenter;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.ad.video.choose.view.VideoChooseView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ToastUtils;

public class VideoChoosePresenter  extends BasePresenter<VideoChooseView> {
    public VideoChoosePresenter() {
        super();
    }

    public void getLocalSetting(){
        // When offline, no request is made and no loading state is shown, so the view keeps the
        // setting it read from local storage.
        if (!FireQueueApplication.getInstance().isOffline()){
            mView.showLoading();
            addSubscription(ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView.getEntityId()),
                    new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
                        @Override
                        public void onSuccess(ApiResponse<ShopStatusDO> model) {
                        // conf is a JSON string; the view parses it and replaces its stored
                        // setting with it.
                        mView.updateLocalSetting(model.getData().getConf());
                        }

                        @Override
                        public void onFailure(String code, String message, Throwable e) {
                            FireQueueErrorHandler.handleError(code, message,e);
                        }

                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }
                    }));
        }
    }

    public void uploadLocalConfig() {
        mView.showLoading();
        final LocalSetting localSettings = mView.getLocalSettings();
        // The current offline state is written into the setting before it is turned into a string,
        // so the uploaded config always carries it.
        localSettings.setOffline(FireQueueApplication.getInstance().isOffline());
        // The string form of the view's LocalSetting is what the server receives as the shop
        // config.
        String json = localSettings.toString();
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), json),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        // The config is saved locally before success is reported, because the view
                        // may close the screen in uploadLocalSettingSuccess.
                        mView.saveLocalConfig();
                        mView.uploadLocalSettingSuccess();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable e) {
                        FireQueueErrorHandler.handleError(code, message,e);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    public void updateVideo(){
        mView.showLoading();
        // Sends the whole map of video code to download URL that the view built from the latest
        // pick.
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateVideo(mView.getEntityId(),mView.getVideoUrl()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        mView.updateVideoSuccess();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable e) {
                        ToastUtils.showShortToastSafe(message);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * The video is deleted by its code alone; the entity id is not sent here.
     */
    public void deleteVideo(String code){
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getSettingServerApi().deleteVideo(code),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        mView.deleteVideoSuccess();
                    }

                    @Override
                    public void onFailure(String code, String message, Throwable e) {
                        ToastUtils.showShortToastSafe(message);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }
}
