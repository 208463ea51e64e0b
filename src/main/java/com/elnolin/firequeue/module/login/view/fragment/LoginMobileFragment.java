/*
 * Shows a phone-number and password login screen, checks the number against a per-region pattern
 * and hands the credentials to a LoginMobilePresenter, which reports back through the
 * LoginMobileView callbacks. onCreateView inflates and binds the layout, then runs initVariables,
 * initViews and initEvents in that order. onResume sets the title, button text and links from
 * mViewType, which setViewType must set beforehand. In plain login mode a result leads either to
 * shop selection or to ChooseActivity; in login-and-open-shop mode the member's work shop data
 * becomes ExternalParams and OpenShopActivity starts. The region picker and the login check share
 * checkPattern, which a picker selection replaces.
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
import android.widget.EditText;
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
import com.elnolin.firequeue.entity.BSMemberInfoVO;
import com.elnolin.firequeue.entity.BSMobileLoginUserInfoDO;
import com.elnolin.firequeue.entity.BSUserShopVO;
import com.elnolin.firequeue.entity.BSWorkShopVO;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.manager.FragmentUtils;
import com.elnolin.firequeue.module.base.view.BaseMvpFragment;
import com.elnolin.firequeue.module.choose.ChooseActivity;
import com.elnolin.firequeue.module.login.presenter.LoginMobilePresenter;
import com.elnolin.firequeue.module.login.view.LoginActivity;
import com.elnolin.firequeue.module.selectshop.view.SelectShopActivity;
import com.elnolin.firequeue.utils.AppUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.FlashIntentUtils;
import com.elnolin.firequeue.utils.KeyboardUtils;
import com.elnolin.firequeue.utils.RegexUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.utils.StringUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import elnolin.rest.phone.openshopmodule.OpenShopActivity;

/**
 * 登录页，手机号登陆
 *
 */
public class LoginMobileFragment extends BaseMvpFragment<LoginMobileView, LoginMobilePresenter> implements LoginMobileView {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.img_show_password)
    ImageView imgShowPassword;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.nav_bar)
    NavigationBar navBar;

    /**
     * Created on the first region tap by initDatapickerDialog and reused afterwards; its
     * selections arrive in mIOnItemSelect.
     */
    private DataPickerDialog mCountryCodePickerDialog;
    private List<CountryCodeVO> mCountryCodeVOList;
    /**
     * Maps each region code offered in the picker to the phone pattern for that region; loaded in
     * initVariables and loaded again each time the picker is opened.
     */
    private Map<String, String> mCheckPatternMap;
    // 默认手机号校验规则，选择地区后按FireQueueApplication中的号段表更新
    private String checkPattern = "^(1([345789][0-9]|62|65|66|67)|880)[0-9]{8}|880[1234567890]{8}$";

    private View mRootView;

    /**
     * Fragment显示类型
     */
    public static final int VIEW_TYPE_LOGIN = 0;              // 显示登陆fragment
    /**
     * In this mode the button reads next step, the register and forgot-password links are hidden,
     * and a valid tap calls boosMobileLogin instead of doLogin.
     */
    public static final int VIEW_TYPE_LOGIN_AND_OPEN_SHOP = 1;  // 显示登陆开店fragment

    /**
     * Read in onResume and on every login tap, so a value set through setViewType shows on screen
     * after the next resume.
     */
    private int mViewType = VIEW_TYPE_LOGIN;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.fragment_login_mobile, container, false);
        // Binding has to come before the init methods below, since each of them uses the bound
        // views.
        ButterKnife.bind(this, mRootView);

        initVariables();
        initViews();
        initEvents();

        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Each resume focuses the phone field and opens the keyboard on it, not only the first
        // display.
        if (etPhone != null) {
            etPhone.requestFocus();
            KeyboardUtils.showSoftInput(etPhone);
        }
        if (mViewType == VIEW_TYPE_LOGIN) {
            navBar.setCenterTitle(getString(R.string.app_name));
            btnLogin.setText(R.string.login);
            tvRegister.setVisibility(View.VISIBLE);
            tvForgetPwd.setVisibility(View.VISIBLE);
        } else {
            navBar.setCenterTitle(getString(R.string.login));
            btnLogin.setText(R.string.next_step);
            tvRegister.setVisibility(View.GONE);
            tvForgetPwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void initVariables() {
        // The map lives on the application object; initDatapickerDialog fetches it again so the
        // picker uses its current contents.
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
    }

    @Override
    public void initViews() {
        // The back arrow closes the keyboard before going back so it is not left open when the
        // screen changes.
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                KeyboardUtils.hideSoftInput(getActivity());
                getActivity().onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
            }
        });

        // 设置当前版本号
        tvVersion.setText(String.format(getString(R.string.app_version), AppUtils.getAppVersionName(ContextUtils.getContext())));
    }

    @Override
    public void initEvents() {
        // Only the phone field is watched, so the button's enabled state depends on the phone
        // length alone; the password is checked at click time.
        etPhone.addTextChangedListener(mTextWatcher);

        imgShowPassword.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The selected state records whether the password is visible: when selected, this
                // tap masks it again, otherwise it shows plain text; the state is flipped only
                // after the method is set.
                etPassword.setTransformationMethod(imgShowPassword.isSelected() ? PasswordTransformationMethod.getInstance() :
                        HideReturnsTransformationMethod.getInstance());
                imgShowPassword.setSelected(!imgShowPassword.isSelected());
                // Puts the cursor back at the end of the text after the transformation change.
                etPassword.setSelection(etPassword.getText().length());
            }
        });

        btnLogin.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                // The country code is taken from the label text, which mIOnItemSelect sets to the
                // chosen key.
                String countryCode = tvCountryCode.getText().toString();
                // A number failing the current region pattern, an empty phone or an empty password
                // all show the same phone-number error toast; for example a valid number with a
                // blank password still reports a phone error.
                if (!RegexUtils.isMobileExact(checkPattern, phone) || phone.length() <= 0 || password.length() <= 0) {
                    ToastUtils.showShortToast(getString(R.string.phone_number_error));
                } else {
                    // Any view type other than VIEW_TYPE_LOGIN takes the boosMobileLogin branch.
                    if (mViewType == VIEW_TYPE_LOGIN) {
                        presenter.doLogin(countryCode, phone, password);
                    } else { // 老板APP登录
                        presenter.boosMobileLogin(countryCode, phone, password);
                    }
                }
            }
        });

        tvForgetPwd.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                WeakReference<LoginActivity> weakReference = new WeakReference<>((LoginActivity) getActivity());
                LoginActivity activity = weakReference.get();
                if (activity != null) {
                    // Swaps fl_container to the fragment the activity returns for argument 1; the
                    // register link below passes 0 to the same method.
                    FragmentUtils.replaceFragmentToActivity(activity.getmFragmentManager(),
                            activity.getLoginRegisterFragment(1), R.id.fl_container);
                }
            }
        });

        tvRegister.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                WeakReference<LoginActivity> weakReference = new WeakReference<>((LoginActivity) getActivity());
                LoginActivity activity = weakReference.get();
                if (activity != null) {
                    FragmentUtils.replaceFragmentToActivity(activity.getmFragmentManager(),
                            activity.getLoginRegisterFragment(0), R.id.fl_container);
                }
            }
        });

        tvCountryCode.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The dialog is refreshed on each tap so its list follows the application's
                // current pattern map.
                initDatapickerDialog();//初始化地区选择控件
                if (mCountryCodePickerDialog != null) {
                    mCountryCodePickerDialog.show();
                }
            }
        });
    }

    @Override
    protected LoginMobilePresenter initPresenter() {
        return new LoginMobilePresenter();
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
            // Only a length gate: with 4 characters the button stays disabled and the fifth
            // enables it; deleting back below 5 disables it again. The pattern check happens on
            // click.
            if (s.length() >= 5) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }
    };

    @Override
    public void listLogin(List<QueueUserVO> data) {
        // The user list is handed over through the FlashIntentUtils singleton, not as an Intent
        // extra, and the login screen finishes so back does not return to it.
        FlashIntentUtils.getInstance().putExtra(data);
        startActivity(new Intent(getActivity(), SelectShopActivity.class));
        getActivity().finish();
    }

    @Override
    public void loginSuccess() {
        // Offline mode carries over only when the last session was offline and the same entity
        // logs in again.
        boolean isLastOffline = (boolean) SPUtils.get(mActivity, "ISOFFLINE", false);
        // 若本次登录账号上次登录账号不同，不存在离线模式
        String lastLoginEntityId = (String) SPUtils.get(mActivity, "LAST_LOGIN", "");
        String thisLoginId = FireQueueApplication.getInstance().getEntityId();
        boolean isLastOfflineH = true;
        // For example, ISOFFLINE true with LAST_LOGIN "A" and a new entity id "B" gives isOffline
        // false, while the same id "A" gives true.
        if (!lastLoginEntityId.equals(thisLoginId)) {
            isLastOfflineH = false;
        }
        boolean isOffline = false;
        if (isLastOffline && isLastOfflineH) {
            isOffline = true;
        }
        // The flag is stored on the application before ChooseActivity starts, then this screen
        // finishes.
        FireQueueApplication.getInstance().setOffline(isOffline);
        startActivity(new Intent(getActivity(), ChooseActivity.class));
        getActivity().finish();
    }

    @Override
    public void getShopListSuccess(BSMobileLoginUserInfoDO memberShopDO) {
        // A null result, or one without a member id, shows a server-error toast and stays on the
        // login screen.
        if (memberShopDO == null) {
            ToastUtils.showShortToastSafe(R.string.request_server_is_abnormal);
            return;
        }
        BSMemberInfoVO memberInfoVO = memberShopDO.getMemberInfoVo();
        BSUserShopVO userShopVO = memberShopDO.getUserShopVo();
        if (memberInfoVO == null || StringUtils.isEmpty(memberInfoVO.getMemberId())) {
            ToastUtils.showShortToastSafe(R.string.request_server_is_abnormal);
            return;
        }

        String memberId = memberInfoVO.getMemberId();
        BSWorkShopVO workShopVO = memberInfoVO.getWorkShopVo();
        // A work status of 1 means the member already has a shop and is passed on as workStatus 0
        // with its entity, user and shop name; any other status, or no work shop, opens the shop
        // flow with workStatus 1 and no entity data.
        if (workShopVO != null && workShopVO.getWorkStatus() == 1) {
            // 初始化已开店信息
            String entityId = workShopVO.getEntityId();
            String userId = workShopVO.getMemberUserId();
            String entityType = workShopVO.getEntityType();
            // 店铺名字按商户类型取对应的名字
            String shopName = "";
            int entityTypeInt = -1;
            // The entity type string becomes a case number: "0" to 0, "1" to 2, "2" to 1, "3" to
            // 3, anything else to -1; without userShopVO it stays -1.
            if (userShopVO != null) {
                switch (entityType) {
                    case "0":
                        entityTypeInt = 0;
                        break;
                    case "1":
                        entityTypeInt = 2;
                        break;
                    case "2":
                        entityTypeInt = 1;
                        break;
                    case "3":
                        entityTypeInt = 3;
                        break;
                    default:
                        entityTypeInt = -1;
                        break;
                }
            }
            // Cases 0 and 1 take the shop name, 2 the brand name and 3 the branch name; for
            // example type "1" maps to 2 and reads getBrand().getName(). A missing part or -1
            // leaves shopName empty.
            switch (entityTypeInt) {
                case 0:
                case 1:
                    if (userShopVO != null && userShopVO.getShop() != null) {
                        shopName = userShopVO.getShop().getName();
                    }
                    break;
                case 2:
                    if (userShopVO != null && userShopVO.getBrand() != null) {
                        shopName = userShopVO.getBrand().getName();
                    }
                    break;
                case 3:
                    if (userShopVO != null && userShopVO.getBranch() != null) {
                        shopName = userShopVO.getBranch().getBranchName();
                    }
                    break;
                default:
                    break;
            }

            initAndOpenShop(memberId, 0, entityId, userId, shopName);
        } else {
            initAndOpenShop(memberId, 1, null, null, null);
        }
    }

    private DataPickerDialog.IOnItemSelect mIOnItemSelect = new DataPickerDialog.IOnItemSelect() {
        // k is the region code put on the label; if the map has no entry for it, the previous
        // pattern stays in force.
        public void onItemSelected(String v, String k, int position) {
            tvCountryCode.setText(k);
            if (mCheckPatternMap.containsKey(k)) {                               // 更新手机号码校验规则
                checkPattern = mCheckPatternMap.get(k);
            }
        }
    };

    /**
     * 初始化地区选择器
     */
    private void initDatapickerDialog() {
        // The dialog and its listener are created once, while the data list is rebuilt on every
        // call.
        if (mCountryCodePickerDialog == null) {
            mCountryCodePickerDialog = new DataPickerDialog(getActivity());
            mCountryCodePickerDialog.setIOnItemSelect(mIOnItemSelect);
        }
        mCheckPatternMap = FireQueueApplication.getInstance().getCheckPatternMap();
        List<String> data = new ArrayList<>();
        // The map keys become the options in the map's iteration order, and the current label text
        // is passed as the preselected value.
        data.addAll(mCheckPatternMap.keySet());
        mCountryCodePickerDialog.setData(data, "countryCode", tvCountryCode.getText().toString());
    }

    /**
     * 设置视图类型
     *
     * @param viewType 视图类型
     */
    public void setViewType(int viewType) {
        // onResume and the login click test only for VIEW_TYPE_LOGIN, so any other value behaves
        // like VIEW_TYPE_LOGIN_AND_OPEN_SHOP.
        mViewType = viewType;
    }

    /**
     * 初始化开店信息，并跳转至开店页
     *
     * @param memberId      会员ID
     * @param workStatus    工作状态（0为已开店）
     * @param entityId      实体ID
     * @param memberUserId  用户ID
     * @param shopName      店铺名；已开店时取值
     */
    private void initAndOpenShop(String memberId, int workStatus, String entityId, String memberUserId, String shopName) {
        ExternalParams externalParams = new ExternalParams();
        externalParams.setToken("token");
        externalParams.setMemberId(memberId);
        // 不开店后面三项传空，开店后传对应的值
        if (workStatus == 0) {
            externalParams.setEntityId(entityId);
            externalParams.setUserId(memberUserId);
            externalParams.setShopName(shopName);
        }
        externalParams.setBossApiDebugUrl("http://api.queue-daily.example/boss-api");
        externalParams.setWorkStatus(workStatus);
        externalParams.setHideChainShop(false);
        externalParams.setBuildConfig(AppConstants.getOpenShopBuildConfig());
        // Every param is set before registering with JumpUtil, and the wrappers below are
        // initialized before toOpenShop starts the activity.
        JumpUtil.initOpenShopParams(externalParams);
        // must call this method to initialize
        AppContextWrapper.init(getActivity());
        AppUtilsContextWrapper.init(getContext());
        // 跳转开店
        toOpenShop();
        // 清除Fragment
        clearFragments();
    }

    /**
     * 清除Fragment
     */
    private void clearFragments() {
        // Clearing runs on the UI thread because it touches the password view and the activity's
        // fragments; the password text is wiped first so it is not left in the field.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etPassword.getText().clear();

                WeakReference<LoginActivity> weakReference = new WeakReference<>((LoginActivity) getActivity());
                LoginActivity activity = weakReference.get();
                if (activity != null) {
                    activity.clearFragments();
                }
            }
        });
    }

    /**
     * 打开开店
     */
    private void toOpenShop() {
        // Starts OpenShopActivity with an intentType extra; the login fragments are cleared
        // afterwards by clearFragments in initAndOpenShop.
        Intent intent = new Intent(getActivity(), OpenShopActivity.class);
        Bundle bundle = new Bundle();
        String intentType = "";
        bundle.putString("intentType", intentType);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 获取餐饮实体ID
     *
     * @return String 餐饮实体ID
     */
    @Override
    public String getEntityId() {
        return "";
    }
}
