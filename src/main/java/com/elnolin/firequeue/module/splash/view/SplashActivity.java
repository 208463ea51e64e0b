/*
 * Startup screen. On Android 6.0 and later it asks for storage and phone-state permissions, and
 * setup waits until every one is granted. After a one-second delay it checks for an app update
 * when a network is present; otherwise it goes directly to checkUser. The update outcome arrives
 * through the dialog and listener methods, and every path except a forced update ends in
 * checkUser. checkUser sends the user to login or to the main flow. The main flow picks its target
 * activity and second-display content from the stored isCustomerTakeTicket flag and whether a
 * second view exists.
 */
package com.elnolin.firequeue.module.splash.view;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.ralsalor.embed.device.seconddisplay.SecondDisplay;
import com.ralsalor.mobile.cashupdate.CashUpdateManager;
import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.ralsalor.mobile.cashupdate.service.CashUpdateDialogService;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.customer.view.CustomerTakeTicketActivity;
import com.elnolin.firequeue.module.display.WelcomeSecondView;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.main.view.MainActivity;
import com.elnolin.firequeue.module.splash.presenter.SplashPresenter;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.NetworkUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;

public class SplashActivity extends BaseMvpActivity<SplashView, SplashPresenter> implements SplashView, CashUpdateManager.CashUpdateDialogListener {
    private WelcomeSecondView mWelcomeSecondView;

    private SecondDisplay secondDisplay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Runtime permissions do not exist below API 23, so setup runs at once there. On newer
        // versions it runs only from onRequestPermissionsResult once every permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        } else {
            initVariables();
            initViews();
            initEvents();
        }
    }

    @Override
    public void initVariables() {

    }


    @Override
    public void initViews() {

        // Shows the welcome content on the second display when the application reports one, before
        // any routing takes place.
        if (FireQueueApplication.getInstance().isSecondView()) {
            FireQueueApplication.getInstance().showWelSecondView(this);
        }
        ImageView myIngkeViTu = findViewById(R.id.imageView2);
        // INVISIBLE keeps the image's layout space, so the splash layout does not shift when the
        // language is anything other than "zh".
        if (!FireQueueApplication.getInstance().getLanguage().equals("zh")) {
            myIngkeViTu.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void initEvents() {
        // The loading indicator is hidden by SplashPresenter's onCompleted after the update
        // request.
        showLoading();
        // Observable.timer emits once after one second on a background scheduler. This is why the
        // offline branch switches to the UI thread before checkUser, which starts activities.
        Observable.timer(1L, TimeUnit.SECONDS).subscribe(new Action1<Long>() {
            @Override
            public void call(Long aLong) {
                if (NetworkUtils.isConnected()) {
                    if (presenter != null) {
                        presenter.checkUpdate();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkUser();
                        }
                    });

                }
            }
        });
    }

    @Override
    public void jumpToLogin() {
        // Finishing removes the splash screen from the back stack, so pressing back on the login
        // screen does not return here.
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    public void jumpToMain() {
        // Message registration happens before any of the four routes below, so it runs whichever
        // screen opens.
        FireQueueApplication.getInstance().registMessage();

        // Four routes: with a second view and customer mode, MainActivity gets the extra
        // "customerTakeTicket" and the second display shows showSecondView. With a second view and
        // queue mode, it gets "queueTakeTicket" and the welcome second view. With no second view,
        // customer mode opens CustomerTakeTicketActivity, and otherwise MainActivity opens with no
        // extra.
        if (FireQueueApplication.getInstance().isSecondView() == true) {
            if ((boolean) SPUtils.get(this, "isCustomerTakeTicket", false)) {
                //顾客取屏的启动方式
                FireQueueApplication.getInstance().showSecondView(this);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("isCustomerTakeTicketMode", "customerTakeTicket");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } else {
                //排队取屏的启动
                FireQueueApplication.getInstance().showWelSecondView(this);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("isCustomerTakeTicketMode", "queueTakeTicket");
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            }
        } else {
            if ((boolean) SPUtils.get(this, "isCustomerTakeTicket", false)) {
                //顾客取屏的启动方式
                Intent intent = new Intent(this, CustomerTakeTicketActivity.class);
                startActivity(intent);
                finish();
            } else {
                //排队取屏的启动
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    public void checkUser() {
        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        // A session counts as valid only when both the token and the entity id are non-empty; if
        // either is empty, the user goes to login.
        if (TextUtils.isEmpty(accountInfo.getToken()) || TextUtils.isEmpty(accountInfo.getEntityId())) {
            jumpToLogin();
        } else {
            // Restores the combine-mode and offline flags from local storage into the application
            // before the main screens read them; offline defaults to false when it was never
            // stored.
            FireQueueApplication.getInstance().setCombineMode(AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).isCombineMode());
            boolean isOffline = (boolean) SPUtils.get(this, "ISOFFLINE", false);
            FireQueueApplication.getInstance().setOffline(isOffline);
            jumpToMain();
        }
    }

    @Override
    public void jumpToChoose() {
        startActivity(new Intent(this, ChooseActivity.class));
        finish();
    }

    @Override
    public void handlerUpdate(CashUpdateInfoDO cashUpdateInfo) {
        // Hands the server's answer to CashUpdateManager and passes this activity as its listener,
        // which receives the outcome.
        CashUpdateManager.getInstance().handlerUpdate(this, cashUpdateInfo, this);
    }

    @Override
    protected SplashPresenter initPresenter() {
        return new SplashPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public String getVersion() {
        // Sends the app's version code as a string, with "0" given to ConvertUtils as the fallback
        // value.
        return ConvertUtils.toString(AppUtils.getAppVersionCode(ContextUtils.getContext()), "0");
    }

    @Override
    public void showForceUpdateDialog(CashUpdateInfoDO cashUpdateInfoDO) {
        // Forced update: the dialog has only an update-now button, no second button, and cannot be
        // cancelled. The user can therefore only start the download, and checkUser is never
        // reached from here.
        MPAlertDialog dialog = new MPAlertDialog(this, String.format(getString(R.string.updatedialog_title), "v" + cashUpdateInfoDO.getVersion()),
                TextUtils.isEmpty(cashUpdateInfoDO.getContent()) ? getString(R.string.updatedialog_message) : cashUpdateInfoDO.getContent(), null,
                new String[]{getString(R.string.updatedialog_now)}, null, MPAlertDialog.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 is the only button, the update-now action.
                if (position == 0) {
                    CashUpdateManager.getInstance().startDialogUpdate(SplashActivity.this, cashUpdateInfoDO.getUrl(), mOnUpdateDialogListener);
                }
            }
        });

        dialog.show();
        // The cancel flags are set after show() but before the user can act, so neither an outside
        // touch nor the back key dismisses the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void showUpdateDialog(CashUpdateInfoDO cashUpdateInfoDO) {

        // Optional update: the same dialog as the forced one, plus a "later" button.
        MPAlertDialog dialog = new MPAlertDialog(this, String.format(getString(R.string.updatedialog_title), "v" + cashUpdateInfoDO.getVersion()),
                TextUtils.isEmpty(cashUpdateInfoDO.getContent()) ? getString(R.string.updatedialog_message) : cashUpdateInfoDO.getContent(), null,
                new String[]{getString(R.string.updatedialog_now)}, new String[]{getString(R.string.updatedialog_later)}, MPAlertDialog.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Position 0 starts the download through the shared listener; position 1 ("later")
                // skips the update and continues startup with checkUser.
                switch (position) {
                    case 0:
                        CashUpdateManager.getInstance().startDialogUpdate(SplashActivity.this, cashUpdateInfoDO.getUrl(), mOnUpdateDialogListener);
                        break;
                    case 1:
                        checkUser();
                        break;
                }
            }
        });

        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
    }

    @Override
    public void showNoAdviceUpdateDialog(CashUpdateInfoDO cashUpdateInfoDO) {
        // When no update is recommended, no dialog is shown and startup continues directly.
        checkUser();
    }

    @Override
    public void noUpdate() {
        checkUser();
    }

    private void checkPermission() {
        // Request code 100 is the value onRequestPermissionsResult checks, so the two must stay
        // equal.
        ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE,
                },
                100);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            boolean hasPermissionDismiss = false;
            // An empty result array means the request was interrupted, and it is treated as a
            // denial.
            if (grantResults.length == 0) {
                hasPermissionDismiss = true;
            }
            for (int grantResult : grantResults) {
                // -1 is PackageManager.PERMISSION_DENIED; a single denied entry marks the whole
                // request as failed.
                if (grantResult == -1) {
                    hasPermissionDismiss = true;
                }
            }
            if (hasPermissionDismiss) {
                ToastUtils.showLongToast(getString(R.string.permission_tip));
                // Any denial requests all permissions again, so startup cannot continue until
                // every one is granted. Once a denied one may no longer be asked for ("don't ask
                // again"), the app closes instead; an interrupted request is simply asked again.
                boolean askAgain = grantResults.length == 0;
                // One permission that can still be asked for is enough to repeat the full request.
                for (String permission : permissions) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                        askAgain = true;
                    }
                }
                if (askAgain) {
                    checkPermission();
                } else {
                    finish();
                }
            } else {
                //用户同意权限执行操作
                initVariables();
                initViews();
                initEvents();
            }
        }


    }


    /**
     * Mirrors the update download in this screen's loading UI: the indicator appears when the
     * download starts, shows progress with a "downloading" label, and hides at the end. success
     * starts the Intent the update service supplies.
     */
    public CashUpdateDialogService.OnUpdateDialogListener mOnUpdateDialogListener = new CashUpdateDialogService.OnUpdateDialogListener() {
        @Override
        public void show() {
            showLoading();
        }

        @Override
        public void update(int progress) {
            // The progress value is passed through unchanged with the downloading label.
            updateProgress(getString(R.string.updatedialog_downloading), progress);
        }

        @Override
        public void success(Intent intent) {
            startActivity(intent);
        }

        @Override
        public void hide() {
            hideLoading();
        }
    };
}
