/*
 * Feedback screen with a suggestion field and an email field. The send button checks that the
 * trimmed suggestion is not empty and then hands off to the presenter. The presenter reads the
 * fields back through the FeedbackView getters and calls sendFeedbackSuccess, which shows a toast
 * and closes the screen. The entity id is read from the locally stored account rather than from
 * the application instance the presenter uses for user id and name.
 */
package com.elnolin.firequeue.module.setting.other.feedback.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.other.feedback.presenter.FeedbackPresenter;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;

public class FeedbackActivity extends BaseMvpActivity<FeedbackView, FeedbackPresenter> implements FeedbackView {
    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @BindView(R.id.et_feed_back)
    EditText etFeedBack;

    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.btn_send_feedback)
    Button btnSendFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        // Binding must follow setContentView so the bound views exist before initViews and
        // initEvents use them.
        ButterKnife.bind(this);

        initVariables();
        initViews();
        initEvents();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {

        navBar.setCenterTitle(getString(R.string.main_menu_feedback));
        navBar.showLeft();
        navBar.hideRight();

        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                FeedbackActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {
            }
        });
    }

    @Override
    public void initEvents() {

        btnSendFeedback.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                // getSuggest trims, so text made only of whitespace counts as empty; the email
                // field is not checked and may be empty.
                if (TextUtils.isEmpty(getSuggest())) {

                    //意见为空
                    ToastUtils.showShortToast(R.string.setting_feedback_empty);
                } else {
                    //发送
                    presenter.doSendFeedback();
                }
            }
        });
    }

    @Override
    protected FeedbackPresenter initPresenter() {
        return new FeedbackPresenter();
    }

    @Override
    public String getEntityId() {
        // The presenter appends this id after the suggestion text.
        return AppSetting.Account.getAccountInfo(this).getEntityId();
    }

    @Override
    public String getSuggest() {
        return etFeedBack.getText().toString().trim();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    @Override
    public void sendFeedbackSuccess() {
        //发送成功
        ToastUtils.showShortToast(getString(R.string.send_success));
        // The screen closes only after the success callback.
        finish();
    }
}
