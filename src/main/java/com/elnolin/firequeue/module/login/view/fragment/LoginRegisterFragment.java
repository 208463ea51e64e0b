/*
 * Runs one screen that registers an account or resets a login password using a phone number, an
 * SMS verification code and a new password. mViewType selects the mode: register, find password,
 * or register and then open a shop. onCreateView binds the layout and wires the listeners. Each
 * onResume then sets the title, the button label and the existing-account link from mViewType.
 * Taps check the input against checkPattern and pass requests to LoginRegisterPresenter. The
 * LoginRegisterView callbacks near the end react to successful results, and a successful code send
 * starts a one-second countdown in mLeftTimes that blocks re-sending until it reaches zero.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnotra.common.AppContextWrapper;
import com.alnotra.common.AppUtilsContextWrapper;
import com.alnotra.common.expose.ExternalParams;
import com.alnotra.common.expose.JumpUtil;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.login.presenter.LoginRegisterPresenter;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.utils.KeyboardUtils;
import com.elnolin.firequeue.utils.RegexUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import elnolin.rest.phone.openshopmodule.OpenShopActivity;

public class LoginRegisterFragment extends BaseMvpFragment<LoginRegisterView, LoginRegisterPresenter> implements LoginRegisterView {

    public static final String TAG = "LoginRegisterFragment";
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.et_ver_code)
    ClearEditText etVerCode;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.tv_send_vertify_code)
    TextView tvSendVerCode;
    @BindView(R.id.tv_exisiting_account)
    TextView tvExisitingAccount;
    @BindView(R.id.img_show_password)
    ImageView imgShowPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    /**
     * Created on the first tap of the country code and reused after that; only its data list is
     * refreshed on each later tap.
     */
    private DataPickerDialog mCountryCodePickerDialog;
    private Timer mTimer;
    /**
     * Seconds left before another code may be sent; while this is nonzero, taps on the send-code
     * text do nothing.
     */
    private int mLeftTimes;//剩余次数
    private View mRootView;
    /**
     * Default phone pattern for both send-code and submit checks; it stays in effect until the
     * picker selects a code that has an entry in mCheckPatternMap.
     */
    private String checkPattern = "^(1([345789][0-9]|62|65|66|67)|880)[0-9]{8}|880[1234567890]{8}$";
    /**
     * Maps each country code to its phone pattern; the keys also fill the picker list.
     */
    private Map<String, String> mCheckPatternMap;
    /**
     * Holds one of the three VIEW_TYPE constants below and defaults to plain registration.
     */
    private int mViewType = 0;

    //初始化采用注册还是找回登录密码界面
    public static final int VIEW_TYPE_REGISTER = 0;
    public static final int VIEW_TYPE_FIND_PASSWORD = 1;
    public static final int VIEW_TYPE_REGISTER_AND_OPEN_SHOP = 2;
    /**
     * Only read in onResume and in the click handlers, so a change shows in the title and labels
     * on the next resume.
     */
    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.fragment_login_register, container, false);
        // Binding has to come before the init calls, because initViews and initEvents dereference
        // the bound fields.
        ButterKnife.bind(this, mRootView);
        initVariables();
        initViews();
        initEvents();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (etPhone != null) {
            etPhone.requestFocus();
            KeyboardUtils.showSoftInput(etPhone);
        }
        // Find-password mode gets its own title and a confirm label; the other two modes share the
        // registration title and register label.
        if (mViewType == VIEW_TYPE_FIND_PASSWORD) {
            navBar.setCenterTitle(getString(R.string.login_findpwd));
            btnRegister.setText(R.string.confirm);
        } else {
            navBar.setCenterTitle(getString(R.string.register_ralsalor_account));
            btnRegister.setText(R.string.register);
        }
        // The link to an existing account appears only in register-and-open-shop mode.
        if (mViewType == VIEW_TYPE_REGISTER_AND_OPEN_SHOP) {
            tvExisitingAccount.setVisibility(View.VISIBLE);
        } else {
            tvExisitingAccount.setVisibility(View.GONE);
        }
        // Resetting to 0 allows an immediate send; a timer still running sees 0 on its next tick,
        // cancels itself and restores the send label.
        mLeftTimes = 0;
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void initVariables() {
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
    }

    @Override
    public void initViews() {
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                KeyboardUtils.hideSoftInput(getActivity());
                // Hides the keyboard before leaving so it does not stay open over the previous
                // screen.
                getActivity().onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    @Override
    public void initEvents() {
        etPhone.addTextChangedListener(mTextWatcher);
        imgShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image's selected state means the password is visible, so a tap while
                // selected masks it again and a tap otherwise shows plain text; the state is
                // flipped after the method is set.
                etPassword.setTransformationMethod(imgShowPassword.isSelected() ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
                imgShowPassword.setSelected(!imgShowPassword.isSelected());
                // Puts the cursor back at the end of the text after the display switch.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
        tvCountryCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Called on every tap so the picker list is rebuilt from the latest pattern map
                // before showing.
                initDatapickerDialog();
                if (mCountryCodePickerDialog != null) mCountryCodePickerDialog.show();
            }
        });
        tvSendVerCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (mLeftTimes == 0) {
                    String countryCode = tvCountryCode.getText().toString();
                    String phone = etPhone.getText().toString();
                    // An empty phone fails here through the pattern check or the length test, and
                    // a toast appears without any request.
                    if (!RegexUtils.isMobileExact(checkPattern, phone) || phone.length() <= 0) {
                        ToastUtils.showShortToast(getString(R.string.phone_error));
                        return;
                    }
                    // Sends "1" only in find-password mode, so register-and-open-shop mode sends
                    // the same "0" as plain registration.
                    presenter.sendVerCode(countryCode, phone, mViewType == 1 ? "1" : "0");
                }
            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countryCode = tvCountryCode.getText().toString();
                String verCode = etVerCode.getText().toString();
                String phoneNumber = etPhone.getText().toString();
                String password = etPassword.getText().toString().trim();
                // The verification code is checked first; a bad phone and an empty trimmed
                // password share one toast, so a password of only spaces, for example, is
                // rejected.
                if (verCode.length() <= 0) {
                    ToastUtils.showShortToast(R.string.ver_code_no_empty);
                    return;
                }
                if (!RegexUtils.isMobileExact(checkPattern, phoneNumber) || phoneNumber.length() <= 0 || password.length() <= 0) {
                    ToastUtils.showShortToast(getString(R.string.phone_number_error));
                    return;
                }
                // 1 is VIEW_TYPE_FIND_PASSWORD; the open-shop mode also goes through register.
                if (mViewType == 1) {
                    presenter.modifyPassword(countryCode, phoneNumber, verCode, password);
                } else {
                    presenter.register(countryCode, phoneNumber, verCode, password);
                }
            }
        });
        tvExisitingAccount.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                WeakReference<LoginActivity> wrActivity = new WeakReference<LoginActivity>((LoginActivity) getActivity());
                LoginActivity loginActivity = wrActivity.get();
                // A fragment no longer attached has no activity, so the tap is ignored.
                if (loginActivity == null) {
                    return;
                }
                // Passes 1 in open-shop mode and 0 otherwise to pick the login fragment that
                // replaces this one in fl_container.
                int type = 0;
                if (mViewType == VIEW_TYPE_REGISTER_AND_OPEN_SHOP) {
                    type = 1;
                }
                FragmentUtils.replaceFragmentToActivity(loginActivity.getmFragmentManager(), loginActivity.getLoginMobileFragment(type), R.id.fl_container);
            }
        });
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only enables or disables the button by length: 11 or more characters enables it and
            // 10 disables it. The full pattern check still happens on click.
            if (s.length() >= 11) {
                btnRegister.setEnabled(true);
            } else {
                btnRegister.setEnabled(false);
            }
        }
    };

    private void startTimer() {
        // Cancels any earlier timer first so that two timers never decrement mLeftTimes at the
        // same time.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mLeftTimes = 60;
        // A daemon timer named after TAG, so it does not keep the process alive.
        mTimer = new Timer(TAG, true);
        // Runs with no delay and then every 1000 ms. From 60, the first tick shows 59s, the
        // sixtieth shows 0s, and the sixty-first cancels the timer and restores the send label.
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread hands each tick to the UI thread, so view updates and changes
                // to mLeftTimes happen there.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mLeftTimes == 0) {
                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            if (tvSendVerCode != null) {
                                tvSendVerCode.setText(R.string.send_vertify_code);
                            }
                        } else {
                            mLeftTimes -= 1;
                            if (tvSendVerCode != null) {
                                tvSendVerCode.setText(String.format("%ds", mLeftTimes));
                            }
                        }
                    }
                });
            }
        }, 0, 1000);
    }

    @Override
    protected LoginRegisterPresenter initPresenter() {
        return new LoginRegisterPresenter();
    }

    @Override
    public void sendVerCodeSuccess() {
        ToastUtils.showShortToastSafe(R.string.send_ver_code_success);
        // The countdown starts only after the presenter reports success, so a failed send leaves
        // sending available.
        startTimer();
    }

    @Override
    public void registerSuccess(String memberId) {
        clearInputStr();
        ToastUtils.showShortToastSafe(R.string.register_success);

        // Open-shop setup runs before leaving, and initShopConfig is called before toOpenShop
        // starts the activity.
        if(VIEW_TYPE_REGISTER_AND_OPEN_SHOP == mViewType){//注册跳转去开店
            initShopConfig(memberId);
            toOpenShop();
        }
        // Goes back in every mode, including after starting OpenShopActivity.
        getActivity().onBackPressed();
    }

    @Override
    public void modifyPasswordSuccess() {
        clearInputStr();
        ToastUtils.showShortToastSafe(R.string.modify_password_success);
        getActivity().onBackPressed();
    }

    private void initDatapickerDialog() {
        if (mCountryCodePickerDialog == null) {
            mCountryCodePickerDialog = new DataPickerDialog(getActivity());
            mCountryCodePickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
                @Override
                public void onItemSelected(String name, String code, int position) {
                    tvCountryCode.setText(code);
                    // A code with no entry in the map keeps whatever pattern was in use before.
                    if (mCheckPatternMap.containsKey(code)) checkPattern = mCheckPatternMap.get(code);
                }
            });
        }
        // Re-reads the map on every open so the list matches the application's current map; the
        // shown code is passed along with the list.
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
        List<String> strList = new ArrayList<>();
        strList.addAll(mCheckPatternMap.keySet());
        mCountryCodePickerDialog.setData(strList, "countryCode", tvCountryCode.getText().toString());
    }

    private void clearInputStr() {
        // Empties all three inputs after success so nothing stays on screen when the fragment is
        // shown again.
        etPhone.getText().clear();
        etVerCode.getText().clear();
        etPassword.getText().clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no more ticks are posted once the fragment is destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    //初始化开店配置
    private void initShopConfig(String memberId){
        // Fills the open-shop parameters with the new memberId and hands them to JumpUtil, then
        // sets up both context wrappers with this fragment's activity and context.
        ExternalParams externalParams=new ExternalParams();
        externalParams.setToken("token");                                //token
        externalParams.setMemberId(memberId);                                 //memberid
        externalParams.setBossApiDebugUrl("http://api.boss-daily.example/boss-api"); //boss-api根域名
        externalParams.setWorkStatus(1);                             //店的营业状态
        externalParams.setHideChainShop(false);                       //是否隐藏集团店
        externalParams.setBuildConfig(AppConstants.getOpenShopBuildConfig());                     //是否正式环境
        JumpUtil.initOpenShopParams(externalParams);
        AppContextWrapper.init(getActivity());
        AppUtilsContextWrapper.init(getContext());
    }

    //跳转去开店
    private void toOpenShop(){
        // Starts OpenShopActivity with an empty intentType extra.
        Intent intent = new Intent(getActivity(), OpenShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("intentType", "");
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
