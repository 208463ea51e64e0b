/*
 * Shows the merchant login form (shop code, account and password), restores the last shop code and
 * account from SPUtils, and keeps the login button enabled only while all three fields hold text.
 * A click trims the fields, saves shop code and account, and hands all three to the presenter,
 * which reports back through loginSuccess. On success the stored offline flag is applied to the
 * application only when the stored last login matches the application's entity id, then
 * ChooseActivity replaces this screen.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.login.presenter.LoginAccountPresenter;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.KeyboardUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.NavigationBar;

/**
 * LoginAccountFragment
 * 商户账号登录
 */
public class LoginAccountFragment extends BaseMvpFragment<LoginAccountView, LoginAccountPresenter> implements LoginAccountView {

    @BindView(R.id.et_shop_code)
    ClearEditText etShopCode;
    @BindView(R.id.et_account)
    ClearEditText etAccount;
    @BindView(R.id.et_password)
    ClearEditText etPassword;
    @BindView(R.id.img_show_password)
    ImageView imgShowPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private View mRootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mRootView = inflater.inflate(R.layout.fragment_login_account, container, false);
        // Binding must come first, because initViews and initEvents dereference the bound fields
        // and would throw NullPointerException on unbound ones.
        ButterKnife.bind(this, mRootView);
        initVariables();
        initViews();
        // Listeners are attached after initViews fills in the saved values, so those restored
        // texts do not run afterTextChanged; the button's enabled state is first computed on the
        // user's first edit.
        initEvents();
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fields are null once the ButterKnife binding is unbound, so focus and keyboard are
        // requested only while bound.
        if (etShopCode!=null) {
            etShopCode.requestFocus();
            KeyboardUtils.showSoftInput(etShopCode);
        }
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.app_name));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                //返回
                KeyboardUtils.hideSoftInput(getActivity());
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                getActivity().onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
        // app_version is a format string, and the version name from AppUtils fills its
        // placeholder.
        tvVersion.setText(String.format(getString(R.string.app_version), AppUtils.getAppVersionName(ContextUtils.getContext())));

        // The keys match those written in the login click handler, and the empty-string defaults
        // leave both fields blank when nothing was saved.
        etShopCode.setText((String) SPUtils.get(ContextUtils.getContext(), "LOGIN_SHOP_CODE", ""));
        etAccount.setText((String) SPUtils.get(ContextUtils.getContext(), "LOGIN_ACCOUNT", ""));
    }

    @Override
    public void initEvents() {
        etShopCode.addTextChangedListener(mTextWatcher);
        etAccount.addTextChangedListener(mTextWatcher);
        etPassword.addTextChangedListener(mTextWatcher);
        btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                //保存本地数据
                SPUtils.put(ContextUtils.getContext(), "LOGIN_SHOP_CODE", etShopCode.getText().toString().trim());
                SPUtils.put(ContextUtils.getContext(), "LOGIN_ACCOUNT", etAccount.getText().toString().trim());

                String shopCode = etShopCode.getText().toString().trim();
                String account = etAccount.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // Lengths are measured after trim, unlike in the watcher: a shop code of two
                // spaces enables the button, yet a click ends at the error toast.
                if (shopCode.length() > 0 && account.length() > 0 && password.length() > 0) {
                    presenter.doLogin(shopCode, account, password);
                } else {
                    ToastUtils.showShortToast(getString(R.string.account_number_error));
                }
            }
        });
    }

    @Override
    protected LoginAccountPresenter initPresenter() {
        return new LoginAccountPresenter();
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
            // Checks all three fields rather than s, since one watcher instance serves every
            // field; raw lengths count spaces, so a single space counts as filled.
            if (etShopCode.getText().length() > 0 &&
                    etAccount.getText().length() > 0 &&
                    etPassword.getText().length() > 0) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    };

    @Override
    public void initVariables() {

    }

    @Override
    public String getEntityId() {
        return "";
    }

    @Override
    public void loginSuccess() {
        // 离线模式只对上次登录的同一店铺保留
        boolean isOffline = (boolean) SPUtils.get(mActivity, "ISOFFLINE", false);
        String last = (String) SPUtils.get(mActivity, "LAST_LOGIN", "");
        if (!last.equals(FireQueueApplication.getInstance().getEntityId())) {
            isOffline = false;
        }
        FireQueueApplication.getInstance().setOffline(isOffline);
        FireQueueApplication.getInstance().registMessage();
        startActivity(new Intent(getActivity(), ChooseActivity.class));
        // Finishing removes the login screen, so going back from ChooseActivity does not return
        // here.
        getActivity().finish();
    }
}
