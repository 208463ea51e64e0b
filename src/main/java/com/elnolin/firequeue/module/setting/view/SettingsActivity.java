/*
 * Settings hub screen: it binds the navigation bar, sets the queue-setting title and closes when
 * the left button is pressed. Clicks on the setting rows go through onViewClick, which opens the
 * matching settings activity. The queue list row is blocked by an alert while the app is in
 * offline mode. The presenter is a plain BasePresenter, and the entity id comes from the
 * application.
 */
package com.elnolin.firequeue.module.setting.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.base.view.BaseView;
import com.elnolin.firequeue.module.setting.ad.view.SettingCallAdActivity;
import com.elnolin.firequeue.module.setting.basic.view.BasicSettingActivity;
import com.elnolin.firequeue.module.setting.print.view.PrintSettingActivity;
import com.elnolin.firequeue.module.setting.queuelist.view.QueuePrintSettingActivity;
import com.elnolin.firequeue.module.setting.voice.view.SettingVoiceActivity;
import com.elnolin.firequeue.widget.NavigationBar;

public class SettingsActivity extends BaseMvpActivity<BaseView, BasePresenter<BaseView>> {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);
        // Binding must come after setContentView, because the binding looks up nav_bar in the
        // inflated content and fails if the view is missing.
        ButterKnife.bind(this);

        initVariables();
        // initViews uses navBar, so it must run after the bind above.
        initViews();
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.queue_setting));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {

            @Override
            public void onLeftButtonClick() {
                SettingsActivity.this.finish();
            }

            // The right button has no action on this screen.
            @Override
            public void onRightButtonClick() {
            }

        });
    }

    @Override
    protected BasePresenter<BaseView> initPresenter() {
        return new BasePresenter<>();
    }

    public void onViewClick(View view) {
        Intent intent;
        // Ids not listed here are ignored.
        switch (view.getId()) {
            case R.id.view_basic_setting:
                intent = new Intent(this, BasicSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.view_calling_ad:
                intent = new Intent(this, SettingCallAdActivity.class);
                startActivity(intent);
                break;
            case R.id.view_print_setting:
                intent = new Intent(this, PrintSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.view_queuelist_setting:
                // The offline flag is read at click time, so the row opens again once the app
                // leaves offline mode.
                if (FireQueueApplication.getInstance().isOffline()) {
                    showAlertDialog();
                } else {
                    intent = new Intent(this, QueuePrintSettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.view_voice_setting:
                intent = new Intent(this, SettingVoiceActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showAlertDialog() {
        // The alert has a single acknowledgement button and null listeners, so it only informs and
        // triggers nothing.
        new MPAlertDialog(this, getString(R.string.tip), getString(R.string.mode_offline_desc),
                null, new String[]{getString(R.string.I_know)}, null, MPAlertDialog.Style.Alert, null).show();
    }

    /**
     * Supplies the application's current entity id to anything that asks this view.
     */
    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

}
