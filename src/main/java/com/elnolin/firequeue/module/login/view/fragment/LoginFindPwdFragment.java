/*
 * Lets the user ask for a password reset by phone number: the number is trimmed and checked
 * against a regular expression, and only then is the presenter asked to send the request. The
 * expression starts as a built-in default and is replaced when the user picks a country or region
 * whose name is a key in the application's pattern map, so checkPattern is state shared by the
 * picker listener and the query click. The picker dialog is created on first use and refilled from
 * the map on every open. Success clears the field and returns to the previous screen.
 */
package com.elnolin.firequeue.module.login.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.login.presenter.LoginFindPwdPresenter;
import com.elnolin.firequeue.utils.KeyboardUtils;
import com.elnolin.firequeue.utils.RegexUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * LoginFindPwdFragment
 * 找回密码
 */
public class LoginFindPwdFragment extends BaseMvpFragment<LoginFindPwdView, LoginFindPwdPresenter> implements LoginFindPwdView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_query)
    Button btnQuery;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    /**
     * 匹配手机号码正则表达式
     */
    private String checkPattern = "^(1([345789][0-9]|62|65|66|67)|880)[0-9]{8}|880[1234567890]{8}$";
    private DataPickerDialog mCountryCodePickerDialog;
    private View rootView;
    /**
     * Keys are country or region names; they fill the picker list and are matched against the
     * picked name.
     */
    private Map<String, String> mCheckPatternMap;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_findpwd, container, false);
        ButterKnife.bind(this, rootView);
        initVariables();
        initViews();
        initEvents();
        return rootView;
    }

    @Override
    public void initVariables() {
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.login_findpwd));
        navBar.showLeft();
        navBar.hideRight();
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                //返回
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().onBackPressed();
            }

            @Override
            public void onRightButtonClick() {

            }
        });
    }

    @Override
    public void initEvents() {
        btnQuery.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String phoneNumber = getPhoneNumber();
                // Empty input and a pattern mismatch end in the same phone_error toast; only a
                // match reaches the presenter, which gets no arguments and can read the number
                // through getPhoneNumber.
                if (phoneNumber.length()>0) {
                    if (RegexUtils.isMobileExact(checkPattern, phoneNumber)){
                        presenter.requestFindMyPassword();
                    }else{
                        ToastUtils.showShortToast(getString(R.string.phone_error));
                    }
                }else{
                    ToastUtils.showShortToast(getString(R.string.phone_error));
                }
            }
        });

        tvCountryCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDatapickerDialog();
                if (mCountryCodePickerDialog!=null) {
                    mCountryCodePickerDialog.show();
                }
            }
        });
    }

    /**
     * 初始化国家/地区
     */
    private void initDatapickerDialog() {
        if (mCountryCodePickerDialog==null) {
            mCountryCodePickerDialog = new DataPickerDialog(getActivity());
            mCountryCodePickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
                @Override
                public void onItemSelected(String countryCode, String countryName, int position) {
                    tvCountryCode.setText(countryName);
                    // containsKey guards the assignment, so an unmapped name does not replace
                    // checkPattern with null.
                    if (mCheckPatternMap.containsKey(countryName)){
                        checkPattern = mCheckPatternMap.get(countryName);
                    }
                }
            });
        }
        // The map is fetched again rather than reused from initVariables, so entries the
        // application changed since the fragment was created are listed on every open.
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
        List<String> nameList = new ArrayList<>();
        nameList.addAll(mCheckPatternMap.keySet());
        // The current label is passed along with the names; on first open it is whatever text the
        // layout gives tvCountryCode.
        mCountryCodePickerDialog.setData(nameList, "countryCode", tvCountryCode.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        KeyboardUtils.showSoftInput(etPhone);
    }

    @Override
    protected LoginFindPwdPresenter initPresenter() {
        return new LoginFindPwdPresenter();
    }

    @Override
    public String getPhoneNumber() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public void doFindPasswordSuccess() {
        // Clearing before going back leaves the field empty if this fragment's view is shown
        // again.
        etPhone.getText().clear();
        ToastUtils.showShortToast(R.string.login_findpwd_success);
        getActivity().onBackPressed();
    }

    @Override
    public String getEntityId() {
        return "";
    }
}
