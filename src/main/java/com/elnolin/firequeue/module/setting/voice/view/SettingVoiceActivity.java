/*
 * Menu screen for voice settings. Its two rows open the call settings or the broadcast settings
 * screen, and the navigation bar's left button closes it. It needs no presenter logic of its own,
 * so it runs on a plain BasePresenter.
 */
package com.elnolin.firequeue.module.setting.voice.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.base.view.BaseView;
import com.elnolin.firequeue.module.setting.voice.broadcast.view.BroadCastSettingActivity;
import com.elnolin.firequeue.module.setting.voice.call.view.CallSettingActivity;
import com.elnolin.firequeue.widget.NavigationBar;

public class SettingVoiceActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {
    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_voice);
        // Binding must follow setContentView, because the generated binding looks up nav_bar in
        // the window's decor view and fails if the view is not there yet.
        ButterKnife.bind(this);
        initVariables();
        initViews();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        // Only the left button has behaviour; the empty right-button callback means taps on it do
        // nothing.
        navBar.setCenterTitle(getString(R.string.setting_voice));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                SettingVoiceActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    @Override
    protected BasePresenter<BaseView> initPresenter() {
        // The base presenter is enough here because this screen makes no requests and holds no
        // state.
        return new BasePresenter<>();
    }

    /**
     * Dispatches on the clicked view's id; any id other than the two settings rows falls through
     * to default and is ignored.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.view_call_setting:
                startActivity(new Intent(this, CallSettingActivity.class));
                break;
            case R.id.view_broadcast_setting:
                startActivity(new Intent(this, BroadCastSettingActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public String getEntityId() {
        // Reads the entity id from the application singleton, so every screen reports the same
        // value.
        return FireQueueApplication.getInstance().getEntityId();
    }
}
