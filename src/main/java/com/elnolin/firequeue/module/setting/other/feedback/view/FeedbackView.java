/*
 * Contract the feedback presenter uses to read form input and report a successful send.
 */
package com.elnolin.firequeue.module.setting.other.feedback.view;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface FeedbackView extends BaseView {

    String getSuggest();

    String getEmail();

    /**
     * Called by the presenter only when the server call succeeds.
     */
    void sendFeedbackSuccess();
}
