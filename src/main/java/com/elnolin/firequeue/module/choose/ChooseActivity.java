/*
 * Entry screen where the user picks customer self-service ticketing or staff queue handling, or
 * logs out. After the base onCreate has attached the presenter, the activity inflates and binds
 * the layout, sets up the listeners and navigation bar, then asks the presenter to fetch the shop
 * settings. The presenter calls back updateLocalSetting, which reloads the stored settings,
 * overrides the language from the device locale and uploads the result. Every resume asks whether
 * the shop has expired, and shopIsExpired answers with a blocking dialog whose only action logs
 * out.
 */
package com.elnolin.firequeue.module.choose;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.util.Locale;

public class ChooseActivity extends BaseMvpActivity<ChooseView, ChoosePresenter> implements ChooseView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.btn_customer)
    RelativeLayout mBtnCustomer;
    @BindView(R.id.btn_queue)
    RelativeLayout mBtnQueue;
    @BindView(R.id.ll_exit_account)
    LinearLayout mLLExitAccount;

    /**
     * Filled in updateLocalSetting and handed to the presenter through getLocalSettings. It stays
     * null until updateLocalSetting first runs.
     */
    private LocalSetting mLocalSetting;
    private MPAlertDialog shopIsExpiredDialog = null; // 店铺过期提示

    /**
     * Device language and country, captured in initVariables and read by initLanguage.
     */
    private String mLanguage;
    private String mCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose);
        ButterKnife.bind(this);

        // initVariables must run before any updateLocalSetting callback, because initLanguage
        // reads mLanguage and mCountry.
        initVariables();
        initViews();
        initEvents();
        initNavigationBar();

        // The settings fetch starts only once the views and listeners are ready.
        presenter.getAllSetting();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 查询店铺是否已过期，过期则提示用户并可跳转登录
        presenter.queryShopIsExpired();
    }

    @Override
    public void initVariables() {
        mLanguage = FireQueueApplication.getInstance().getLanguage();
        mCountry = FireQueueApplication.getInstance().getCountry();
    }

    private void initNavigationBar() {
        if (DeviceUtils.isPad(this)) {
            // Pads show no centre title, and phones show the app name.
            navBar.setCenterTitle("");
        } else {
            navBar.setCenterTitle(getString(R.string.app_name));
        }
        navBar.hideLeft();
        navBar.hideRight();
    }

    @Override
    public void initEvents() {
        super.initEvents();

        mBtnCustomer.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                // With a second view, the customer display is shown and MainActivity opens in
                // customer ticket mode through the extra. Without one, CustomerTakeTicketActivity
                // opens directly. This screen finishes in both cases.
                if (FireQueueApplication.getInstance().isSecondView()) {
                    FireQueueApplication.getInstance().showSecondView(ChooseActivity.this);

                    Intent intent = new Intent(ChooseActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("isCustomerTakeTicketMode", "customerTakeTicket");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ChooseActivity.this, CustomerTakeTicketActivity.class));
                }

                finish();
            }
        });

        mBtnQueue.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SourceLockedOrientationActivity")
            @Override
            public void onClick(View v) {
                // Follows the customer button, but shows the welcome second view and passes
                // "queueTakeTicket". Without a second view, MainActivity opens with no extra.
                if (FireQueueApplication.getInstance().isSecondView()) {
                    FireQueueApplication.getInstance().showWelSecondView(ChooseActivity.this);

                    Intent intent = new Intent(ChooseActivity.this, MainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("isCustomerTakeTicketMode", "queueTakeTicket");
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(ChooseActivity.this, MainActivity.class));
                }
                finish();
            }
        });

        mLLExitAccount.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                MPAlertDialog dialog = new MPAlertDialog(ChooseActivity.this, getString(R.string.tip), getString(R.string.is_exit), getString(R.string.cancel),
                        new String[]{getString(R.string.main_menu_logout)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        // Position 0 is the single logout item, and the cancel button is passed
                        // separately. The entity id is cleared before the jump to login.
                        if (position == 0) {
                            FireQueueApplication.getInstance().setEntityId("");
                            FireQueueApplication.getInstance().clearAndJumpToLogin(null);
                            finish();
                        }
                    }
                });

                dialog.show();
                // Set after show, so the dialog closes only through its buttons and not by a touch
                // outside it.
                dialog.setCanceledOnTouchOutside(false);
            }
        });
    }

    @Override
    public void initViews() {

        TextView tv_waiter = (TextView) findViewById(R.id.tv_waiter);
        TextView tv_customer_self_service = (TextView) findViewById(R.id.tv_customer_self_service);

        // With English as the language, or "th_TH" as the language string, both labels drop to
        // text size 13. Other languages keep the layout size.
        if (FireQueueApplication.getInstance().getLanguage().equals("en")) {
            tv_waiter.setTextSize(13f);
            tv_customer_self_service.setTextSize(13f);
        } else if ("th_TH".equals(FireQueueApplication.getInstance().getLangStr())) {
            tv_waiter.setTextSize(13f);
            tv_customer_self_service.setTextSize(13f);
        }
    }

    @Override
    protected ChoosePresenter initPresenter() {
        return new ChoosePresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public LocalSetting getLocalSettings() {
        return mLocalSetting;
    }

    @Override
    public void updateLocalSetting() {
        // Reads back what getAllSetting stored, or the earlier stored settings when the server
        // config was empty. The device language is then applied before the upload.
        mLocalSetting = AppSetting.Setting.getLocalSetting(this);
        initLanguage();
        presenter.uploadLocalConfig();
    }

    @Override
    public void shopIsExpired() {
        // The dialog is built and shown on the UI thread whichever thread calls this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                shopIsExpiredDialog = new MPAlertDialog(ChooseActivity.this, getString(R.string.tip), getString(R.string.shop_is_expired), null,
                        new String[]{getString(R.string.i_know)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 0) {
                            FireQueueApplication.getInstance().setEntityId("");
                            FireQueueApplication.getInstance().clearAndJumpToLogin(null);
                        }
                    }
                });
                // The dialog is not cancellable, so its only exit is the button, which clears the
                // entity id and jumps to login.
                shopIsExpiredDialog.setCancelable(false);
                shopIsExpiredDialog.show();
            }
        });
    }

    private void initLanguage() {
        //当手机的语言变成英文时候，app的语言也变成英文
        if (mLanguage.equals("en")) {
            // Example: language "en" sets lang to en_US, "zh" with CN gives zh_CN, and "zh" with
            // TW gives zh_TW. Any other combination keeps the stored lang.
            mLocalSetting.setLang(Locale.US.toString());
        } else if (mLanguage.equals("zh")) {
            if (mCountry.equals("CN")) {
                mLocalSetting.setLang(Locale.CHINA.toString());
            } else if (mCountry.equals("TW")) {
                mLocalSetting.setLang(Locale.TAIWAN.toString());
            }
        }
    }
}
