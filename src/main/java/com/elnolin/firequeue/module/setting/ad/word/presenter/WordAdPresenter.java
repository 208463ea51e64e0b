/*
 * Runs the two server calls behind the word ad screen: loading the saved ad text and saving the
 * edited text. Both read the entity id from the view and pass results back through WordAdView
 * callbacks, and the save also reads the current text from the view. A successful save calls
 * updateWordAdSuccess, which in the activity closes the screen.
 */
package com.elnolin.firequeue.module.setting.ad.word.presenter;

import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.ad.word.view.WordAdView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;

/**
 * Each request shows loading first and hides it in onCompleted. Only a failed save is reported to
 * the user.
 */
public class WordAdPresenter extends BasePresenter<WordAdView> {

    /**
     * 文字广告-设置
     */
    public void updateWordAd() {
        mView.showLoading();
        // The text is read when the request is built, so edits made while it is in flight are not
        // sent.
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateWordAd(mView.getEntityId(), mView.getText()), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                mView.updateWordAdSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Throwable e) {
                FireQueueErrorHandler.handleError(errorCode, errorMsg, e);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * 文字广告-查询设置的广告文案
     */
    public void queryWordAdText() {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getSettingServerApi().queryWordAdText(mView.getEntityId()), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse data) {
                // Fills the field only when the response exists and reports success; otherwise the
                // field keeps its current content.
                if (null != data && data.isSuccess()) {
                    mView.queryWordAdTextSuccess((String) data.getData());
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Throwable e) {
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }
}
