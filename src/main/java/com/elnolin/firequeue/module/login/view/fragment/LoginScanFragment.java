/*
 * Shows a login QR code with other ways to log in, and reacts to event-bus messages that drive the
 * QR login flow. The fragment asks LoginScanPresenter for a QR code when its view is built, on
 * every resume and when the image is tapped. The presenter answers through the LoginScanView
 * methods showQrCode, listLogin and loginSuccess. Subscriber methods are active between
 * registerEventBus in onCreate and unRegisterEventBus in onDestroy; they refresh the code, check
 * login state, or pass a WeChat union id on. The mobile, account and left-button choices swap
 * fragments in the host LoginActivity's fl_container, while a finished login moves on to
 * SelectShopActivity or ChooseActivity.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.login.presenter.LoginScanPresenter;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.login.view.fragment.view.LanguageSwitchActivity;
import com.elnolin.firequeue.module.selectshop.view.SelectShopActivity;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.BitmapUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.FlashIntentUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.widget.NavigationBar;

import java.lang.ref.WeakReference;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginScanFragment extends BaseMvpFragment<LoginScanView, LoginScanPresenter>
        implements LoginScanView {

    /**
     * The same id is used both to create the API object and to register the app in jumpToWXLogin.
     */
    private static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Static, so it outlives any one fragment instance; jumpToWXLogin creates a fresh one on each
     * tap, and onDestroy unregisters it and sets it back to null.
     */
    private static IWXAPI WXApi;

    /**
     * The inflated layout, used as the ButterKnife binding root and returned from onCreateView.
     */
    private View rootView;
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.img_qrcode)
    ImageView imgQrcode;
    @BindView(R.id.btn_logintype_wechat)
    TextView btnLogintypeWechat;
    @BindView(R.id.btn_logintype_mobile)
    TextView btnLogintypeMobile;
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.btn_logintype_account)
    TextView btnLogintypeAccount;

    public LoginScanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here rather than in onCreateView pairs it one-to-one with the unregister in
        // onDestroy, so it is not repeated when the view is recreated.
        registerEventBus();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_scan, container, false);
        // Binding has to come before initViews, which dereferences navBar and every button.
        ButterKnife.bind(this, rootView);
        // Paired with the unRegistMessage calls in listLogin and loginSuccess.
        FireQueueApplication.getInstance().registMessage();
        initVariables();
        initViews();
        // initEvents requests a QR code here, and onResume requests another, so the first display
        // asks the presenter twice.
        initEvents();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null is accepted because refreshQrCode never reads its event argument; the code is
        // reloaded each time the screen returns to the foreground, for example after the language
        // screen closes.
        refreshQrCode(null);
        // Clears the loading state that jumpToWXLogin shows before it hands off to the WeChat
        // client.
        hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unRegisterEventBus();
        // Null when the WeChat button was never tapped, including the non-"zh" case where the
        // button is hidden.
        if (WXApi != null) {
            WXApi.unregisterApp();
            WXApi = null;
        }
    }

    @Override
    public void initVariables() {
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.app_name));
        navBar.setRightTitle(getString(R.string.language_switch));
        navBar.setOnlyLeftTitle(getString(R.string.queue_open_shop));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                // The reference is created and read at once, so the null check really guards a
                // detached fragment whose getActivity() is null; the cast assumes a LoginActivity
                // host and throws ClassCastException for any other.
                WeakReference<LoginActivity> weakReference = new WeakReference<>(
                        (LoginActivity) getActivity());
                LoginActivity loginActivity = weakReference.get();
                if (loginActivity != null) {
                    // Replaces whatever currently sits in fl_container with the fragment returned
                    // by getLoginRegisterFragment(2).
                    FragmentUtils.replaceFragmentToActivity(loginActivity.getmFragmentManager(),
                            loginActivity.getLoginRegisterFragment(2), R.id.fl_container);
                }
            }

            @Override
            public void onRightButtonClick() {
                Intent intent = new Intent(getActivity(), LanguageSwitchActivity.class);
                startActivity(intent);
            }
        });
        btnLogintypeMobile.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                WeakReference<LoginActivity> weakReference = new WeakReference<>(
                        (LoginActivity) getActivity());
                LoginActivity loginActivity = weakReference.get();
                if (loginActivity != null) {
                    // Same swap as the left button, but with getLoginMobileFragment(0).
                    FragmentUtils.replaceFragmentToActivity(loginActivity.getmFragmentManager(),
                            loginActivity.getLoginMobileFragment(0), R.id.fl_container);

                }
            }
        });

        btnLogintypeAccount.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                WeakReference<LoginActivity> weakReference = new WeakReference<>(
                        (LoginActivity) getActivity());
                LoginActivity loginActivity = weakReference.get();
                if (loginActivity != null) {
                    FragmentUtils.replaceFragmentToActivity(loginActivity.getmFragmentManager(),
                            loginActivity.getLoginAccountFragment(), R.id.fl_container);

                }
            }
        });

        imgQrcode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Tapping the image asks the presenter for a new code by the same path onResume
                // uses.
                refreshQrCode(null);
            }
        });
        // app_version is a format string, and the installed version name fills its placeholder.
        tvVersion.setText(String.format(getString(R.string.app_version), AppUtils.getAppVersionName(ContextUtils.getContext())));
        // WeChat login is offered only when the application language is exactly "zh"; any other
        // value hides the button and never attaches its listener.
        if (FireQueueApplication.getInstance().getLanguage().equals("zh")) {
            btnLogintypeWechat.setVisibility(View.VISIBLE);
            btnLogintypeWechat.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    jumpToWXLogin();
                }
            });

        } else {
            btnLogintypeWechat.setVisibility(View.GONE);
        }
    }

    @Override
    public void initEvents() {
        refreshQrCode(null);
    }

    @Override
    public String getEntityId() {
        return "";
    }

    @Override
    protected LoginScanPresenter initPresenter() {
        return new LoginScanPresenter();
    }

    @Override
    public void listLogin(List<QueueUserVO> queueUserList) {
        // The list is passed through FlashIntentUtils, not Intent extras, so SelectShopActivity
        // must read it from there; unlike loginSuccess, the host activity is not finished, so back
        // returns to login.
        FireQueueApplication.getInstance().unRegistMessage();
        FlashIntentUtils.getInstance().putExtra(queueUserList);
        startActivity(new Intent(getActivity(), SelectShopActivity.class));
    }

    @Override
    public void loginSuccess() {
        FireQueueApplication.getInstance().unRegistMessage();
        // Worked case: ISOFFLINE stored true and LAST_LOGIN "shopA"; if the entity now logged in
        // is "shopA" the app stays offline, and for any other id it starts online.
        boolean isOffline = (boolean) SPUtils.get(mActivity, "ISOFFLINE", false);
        // Offline mode only carries over when the same shop logs in again
        if (!((String) SPUtils.get(mActivity, "LAST_LOGIN", "")).equals(FireQueueApplication.getInstance().getEntityId())) {
            isOffline = false;
        }
        FireQueueApplication.getInstance().setOffline(isOffline);
        startActivity(new Intent(getActivity(), ChooseActivity.class));
        // Finishing the host takes the login screen off the back stack, so back from
        // ChooseActivity does not return here.
        getActivity().finish();
    }

    @Override
    public void showQrCode(String qrContent) {
        // The content string is rendered into a new bitmap on every call; the fragment caches
        // nothing.
        Bitmap bitmap = BitmapUtils.createQrImage(qrContent);
        imgQrcode.setImageBitmap(bitmap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshQrCode(QueueEvents.RefreshQrCode event) {
        if (presenter != null) {
            presenter.getQrCode();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkState(QueueEvents.ScanLogin event) {
        // Each ScanLogin event delivered on the main thread triggers one login-state check by the
        // presenter.
        presenter.checkLoginState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinLogin(QueueEvents.WeixinLogin event) {
        // A null event is ignored; otherwise the event's union id goes to the presenter unchanged.
        if (event != null) {
            presenter.weixinLogin(event.getUnionId());
        }
    }

    /**
     * Loading shows first, and the installed check runs before registerApp and sendReq. If WeChat
     * is missing, loading is hidden again and a dialog appears that cannot be dismissed by
     * touching outside it.
     */
    private void jumpToWXLogin() {
        showLoading();
        WXApi = WXAPIFactory.createWXAPI(getActivity(), WX_APP_ID, true);
        if (!WXApi.isWXAppInstalled()) {
            hideLoading();
            MPAlertDialog dialog = new MPAlertDialog(mActivity, getString(R.string.tip), getString(R.string.install_WeChat), getString(R.string.confirm), null, null, MPAlertDialog.Style.Alert, null);
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
            return;
        }
        WXApi.registerApp(WX_APP_ID);
        SendAuth.Req req = new SendAuth.Req();
        // snsapi_userinfo requests user-info authorization, and the SDK returns state unchanged in
        // its response so the reply can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "com.zmsofr.firequeue";
        WXApi.sendReq(req);
    }
}
