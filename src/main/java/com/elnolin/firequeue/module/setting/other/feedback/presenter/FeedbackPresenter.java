/*
 * Sends the user's feedback to the feedback server. It builds a form from the view's text fields
 * and the account held by the application instance, then posts it. A loading state is shown before
 * the request and hidden in onCompleted. On success the view is told the send worked; failures go
 * to the shared error handler instead.
 */
package com.elnolin.firequeue.module.setting.other.feedback.presenter;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.other.feedback.view.FeedbackView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ConvertUtils;

import java.util.HashMap;
import java.util.Map;

public class FeedbackPresenter extends BasePresenter<FeedbackView> {

    /**
     * 发送反馈信息
     */
    public void doSendFeedback() {

        mView.showLoading();

        Map map = new HashMap();

        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        // The suggestion and the view's entity id are joined with CRLF. For example, "slow" and id
        // "A1" become "slow\r\nA1"; a null id is concatenated as the text "null".
        map.put("suggest", ConvertUtils.toString(mView.getSuggest() + "\r\n" + getView().getEntityId(), getView().getEntityId()));
        map.put("user_id", ConvertUtils.toString(accountInfo.getUserId(), ""));
        map.put("user_email", ConvertUtils.toString(mView.getEmail(), ""));
        map.put("user_name", ConvertUtils.toString(accountInfo.getName(), ""));

        // Registering through addSubscription ties the request to the presenter's subscription
        // handling, not to this method's scope.
        addSubscription(ApiManager.getInstance().getFeedbackServerApi().sendFeedback(map),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {

                        mView.sendFeedbackSuccess();
                    }

                    @Override
                    public void onFailure(String msg, String code, Throwable e) {
                        FireQueueErrorHandler.handleError(msg, code, e);
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the loading state that was shown before the form was built.
                        mView.hideLoading();
                    }
                }));
    }

}
