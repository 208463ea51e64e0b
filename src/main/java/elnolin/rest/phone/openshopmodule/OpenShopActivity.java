/*
 * Drives the open-shop screen. It collects a shop name, an optional 16-character activation code,
 * a country, an operation mode and a brand choice, then sends them to the gateway's active_code
 * service. For work status 1, loadInitdata builds the form straight away. For any other work
 * status it first fetches the entity type and hidden-chain flag and copies them into mPlatform and
 * the external params. The countries, operation modes and the member's licence code are each
 * fetched asynchronously and written into the widgets. The shared field openShopStatus is set
 * during setup and by the brand picker, the brand switch and parameter building, and it is passed
 * to the success screen.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alnotra.common.ActivationCodeVo;
import com.alnotra.common.AppContextWrapper;
import com.alnotra.common.AppUtilsContextWrapper;
import com.alnotra.common.CountryVo;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.GlobalRender;
import com.alnotra.common.HelpVO;
import com.alnotra.common.INameItem;
import com.alnotra.common.INetReConnectLisener;
import com.alnotra.common.IWidgetCallBack;
import com.alnotra.common.IWidgetClickListener;
import com.alnotra.common.NameItem;
import com.alnotra.common.OnControlListener;
import com.alnotra.common.OpenShopModeVo;
import com.alnotra.common.OperationModeVo;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.SafeUtils;
import com.alnotra.common.SerializeToFlatByte;
import com.alnotra.common.SessionOutUtils;
import com.alnotra.common.WidgetEditAndClickView;
import com.alnotra.common.WidgetEditTextView;
import com.alnotra.common.WidgetSinglePickerBox;
import com.alnotra.common.WidgetSwichBtn;
import com.alnotra.common.WidgetTextView;
import com.alnotra.common.expose.OpenShop;
import com.alnotra.common.sign.StringUtil;
import com.alnotra.common.zxing.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import elnolin.rest.phone.openshopmodule.singleton.SingletonCenter;
import elnolin.rest.phone.openshopmodule.template.AbstractTemplateMainActivity;

/**
 * 开店界面
 */
public class OpenShopActivity extends AbstractTemplateMainActivity implements View.OnClickListener,
        INetReConnectLisener, IWidgetClickListener, IWidgetCallBack, WidgetEditAndClickView.SecondLineClickListener,
        WidgetEditAndClickView.IconClickListener, OnControlListener {

    /**
     * Exact length a non-empty activation code must have to pass isValid; an empty code skips this
     * check.
     */
    private static final int ACTIVATECODE_LENGTH = 16;
    /**
     * Result-type tags passed to the shared picker's show call, so onItemCallBack can tell which
     * list a selection came from.
     */
    public static final String OPEN_SHOP_MODE_TYPE = "OPEN_SHOP_MODE_TYPE";
    public static final String OPEN_SHOP_BRAND_TYPE = "OPEN_SHOP_BRAND_TYPE";
    /**
     * Brand-type ids shared by the brand picker items, openShopStatus and controlBrandView: 0 no
     * brand, 1 new brand, 2 current brand, 3 hidden in a brand, 4 child of a main brand, 5 old
     * shop keeping its brand id, 6 set when the brand switch is turned off.
     */
    public static final String OPEN_SHOP_NO_BRAND_TYPE = "0";
    public static final String OPEN_SHOP_CREATE_BRAND_TYPE = "1";
    public static final String OPEN_SHOP_CUR_BRAND_TYPE = "2";
    public static final String OPEN_SHOP_HIDE_BRAND_TYPE = "3";
    public static final String OPEN_SHOP_CHILD_BRAND_TYPE = "4";
    public static final String OPEN_SHOP_NO_CHANGE_TYPE = "5";
    public static final String OPEN_SHOP_BRAND_CLOSE_TYPE = "6";
    private CountryVo countryVo;
    private List<CountryVo> countryVoList;
    /**
     * One picker reused for modes, countries and brands; each click handler creates it only if it
     * is still null.
     */
    private WidgetSinglePickerBox widgetSinglePickerBox = null;
    /**
     * Holds the two brand options built in initView; the first one becomes the default selection.
     */
    private List<NameItem> mBrandItems = null;
    /**
     * Operation modes from the last successful operation_mode response; it stays null until one
     * arrives.
     */
    private List<OpenShopModeVo> mModeVos;

    /**
     * Set when a scan result arrives, so the next onResume keeps the scanned code instead of
     * re-querying the member's code; onResume clears it again.
     */
    private boolean isScaned = false;

    /**
     * Read from the launching intent and passed unchanged to the success screen.
     */
    private String intentType;
    /**
     * Code handed in by the launcher; it is written into the code field on load and again on every
     * resume.
     */
    private String licenceCodeBought;
    /**
     * Last code returned by the member query; when it is empty the code field is blanked.
     */
    private String licenceCodeVo;
    private String licenceCodeBind;

    WidgetEditTextView shopName;
    WidgetEditAndClickView activateCode;
    WidgetTextView widgetOpenMode;
    WidgetEditTextView widgetBrandName;
    WidgetTextView wtvCountry;
    WidgetTextView widgetBrand;
    Button btnSubmit;
    WidgetSwichBtn widgetBrandSwitch;
    TextView tvBtnMemo;

    /**
     * Updated by initView, the brand picker, the brand switch and getOpenShopParams; its value at
     * submit time is the one passed to the success screen.
     */
    private String openShopStatus = "0";//0是没有品牌 1是新建品牌 2是从属品牌 3是隐藏品牌 5是无品牌不改变
    /**
     * Switch text values; the switch starts at isOn, and getOpenShopParams treats "1" as the same
     * on state.
     */
    private String isOn = "1";
    private String isOff = "0";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The context wrappers and the template settings (title and layout) are set up before
        // control passes to super.onCreate.
        AppContextWrapper.init(this);
        AppUtilsContextWrapper.init(this);
        super.initActivity(true, R.string.open_shop, R.layout.activity_open_shop, -1);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onLeftClick() {
        super.onLeftClick();
        // Only when the screen was opened with eventType PASSWORD_SET_ALL does going back also
        // report PASSWORD_SET_ONLY as a result event, after the base left-click handling.
        if (getIntent().getStringExtra("eventType") != null && getIntent().getStringExtra("eventType").equals("PASSWORD_SET_ALL")) {
            loadResultEventAndFinishActivity("PASSWORD_SET_ONLY");
        }
    }

    @Override
    protected void loadInitdata() {
        // The intent must carry extras, because bundle is used directly; missing keys fall back to
        // empty strings.
        Bundle bundle = getIntent().getExtras();
        intentType = bundle.getString("intentType", "");
        licenceCodeBought = bundle.getString("licenceCodeBought", "");
        if (!StringUtils.isEmpty(licenceCodeBought)) {
            activateCode.setOldText(licenceCodeBought);
        }
        // Work status 1 builds the form from the current mPlatform data. Any other status waits
        // for queryEntityInfo, whose success runs the same initView and then initData.
        if (OpenShop.getExternalParams().getWorkStatus() == 1) {//不是运营
            initView();
            initData();
        } else {//运营
            queryEntityInfo();
        }
    }

    private void initData() {
        // The licence-code request is started first; its result only touches the code field, so it
        // does not depend on the country or mode loading.
        queryActivationCodeByMemberId();
        countryVoList = mPlatform.getCountryVoList();
        // A country list already cached in mPlatform saves a request: its first entry becomes the
        // default and the modes are loaded next. Without a cached list, getAreaList fetches it and
        // then loads the modes itself.
        if (countryVoList != null && countryVoList.size() > 0) {
            countryVo = countryVoList.get(0);
            wtvCountry.setOldText(countryVo.getName());
            getOpenModes();
        } else {
            getAreaList();
        }
    }

    private void initView() {
        // Builds the two brand options and the initial openShopStatus, then lays out the brand
        // widgets for that status.
        mBrandItems = new ArrayList<>();
        NameItem brandType;
        NameItem brandTwoType;
        // Work status 1 offers no brand (the default) or a new brand, and starts at status 0.
        if (OpenShop.getExternalParams().getWorkStatus() == 1) {
            openShopStatus = OPEN_SHOP_NO_BRAND_TYPE;
            brandType = new NameItem(OPEN_SHOP_NO_BRAND_TYPE, getString(R.string.open_shop_brand_no));
            brandTwoType = new NameItem(OPEN_SHOP_CREATE_BRAND_TYPE, getString(R.string.open_shop_brand_new));
        } else {
            // Otherwise the status comes from the entity type: 0 gives 2 if the chain shop is
            // hidden and 5 if not, 1 gives 4, 2 gives 3, and any other value keeps the previous
            // status. The picker's default tag is still 2, so for entity type 0 without a hidden
            // chain shop the tag is 2 while the status is 5, and the brand picker is hidden.
            if (mPlatform.getEntityType() == 0) {
                if (mPlatform.isHideChainShop()) {
                    openShopStatus = OPEN_SHOP_CUR_BRAND_TYPE;
                } else {
                    openShopStatus = OPEN_SHOP_NO_CHANGE_TYPE;
                }
            } else if (mPlatform.getEntityType() == 1) {

                openShopStatus = OPEN_SHOP_CHILD_BRAND_TYPE;
            } else if (mPlatform.getEntityType() == 2) {
                openShopStatus = OPEN_SHOP_HIDE_BRAND_TYPE;
            }

            brandType = new NameItem(OPEN_SHOP_CUR_BRAND_TYPE, getString(R.string.open_shop_brand_cur));
            brandTwoType = new NameItem(OPEN_SHOP_NO_BRAND_TYPE, getString(R.string.open_shop_brand_no));
        }
        mBrandItems.add(brandType);
        mBrandItems.add(brandTwoType);
        // The tag holds the selected id; onWidgetClick reads it to preselect the brand picker, and
        // getOpenShopParams reads it under work status 1.
        widgetBrand.setTag(brandType.getId());
        widgetBrand.setOldText(brandType.getName());
        controlBrandView(openShopStatus);
    }


    /**
     * 查询实体信息
     */
    private void queryEntityInfo() {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("app_key", "200006");
                params.put("entity_id", OpenShop.getExternalParams().getEntityId());
                RequstModel<String, String> model = new RequstModel<>("active_status", params);
                model.setVersion("v1");
                setNetProcess(true, PROCESS_DOING);
                mServiceUtils.doGatewayPost(model, new RestAsyncHttpResponseHandler() {
                    @Override
                    public void success(String content) {
                        String json = mJsonUtils.analyzeJson(content);
                        ActiveStatusVo activeStatusVo = mJsonUtils.fromJSON("data", json, ActiveStatusVo.class);
                        setNetProcess(false, null);
                        // The screen is only built when the response has a non-empty entity type.
                        // That type is parsed to an int and, together with the hidden-chain flag,
                        // copied into mPlatform and the external params before initView runs. Any
                        // other response clears the progress and leaves the form unbuilt.
                        if (activeStatusVo != null && !StringUtil.isEmpty(activeStatusVo.getEntityType())) {
                            mPlatform.setHideChainShop(activeStatusVo.isHideChainShop());
                            mPlatform.setEntityType(Integer.parseInt(activeStatusVo.getEntityType()));
                            OpenShop.getExternalParams().setEntityType(mPlatform.getEntityType());
                            OpenShop.getExternalParams().setHideChainShop(mPlatform.isHideChainShop());
                            initView();
                            initData();
                        }

                    }

                    @Override
                    public void failure(String error) {
                        setNetProcess(false, null);
                        // Registers event type 3 so that reConnect can run this query again.
                        setReLoadNetConnectLisener(OpenShopActivity.this, "RELOAD_EVENT_TYPE_3", error);
                    }
                }, mPlatform);
            }
        });
    }

    /**
     * 会员id查询激活码
     */
    private void queryActivationCodeByMemberId() {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new LinkedHashMap<String, String>();
                params.put("member_id", OpenShop.getExternalParams().getMemberId());
                RequstModel<String, String> model = new RequstModel<String, String>(
                        "query_licence_code_by_member_id", params);
                model.setVersion("v1");
                setNetProcess(true, PROCESS_DOING);
                mServiceUtils.doGatewayPost(model, new RestAsyncHttpResponseHandler() {

                    @Override
                    public void success(String content) {
                        String json = mJsonUtils.analyzeJson(content);
                        // The data node is read as a plain string code.
                        licenceCodeVo = mJsonUtils.fromJSON("data", json, String.class);
                        setNetProcess(false, null);
                        // Success always overwrites the code field, with an empty string when no
                        // code comes back, so it also replaces a code set earlier from
                        // licenceCodeBought.
                        if (!StringUtils.isEmpty(licenceCodeVo)) {
                            activateCode.setOldText(licenceCodeVo);
                        } else {
                            activateCode.setOldText("");
                        }
                    }

                    @Override
                    public void failure(String error) {
                        setNetProcess(false, null);
                        // Registers event type 2 so that reConnect can repeat the licence-code
                        // query.
                        setReLoadNetConnectLisener(OpenShopActivity.this, "RELOAD_EVENT_TYPE_2", error);
                    }
                }, mPlatform);
            }
        });
    }

    @Override
    public void onIconClickListener() {
        // Opens the scanner and waits for a result; onActivityResult takes the scanned code.
        goNextActivityForResult(ActivationCodeScanActivity.class);
    }

    @Override
    public void onSecondLineClickListener() {
        goNextActivity(GetActivationCodeActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCodeForStartActivity, int resultCode, Intent intent) {
        // Only the default request code with a non-empty licenceCodeBought extra is accepted;
        // every other result is ignored.
        if (requestCodeForStartActivity == REQUESTCODE_DEFALUT && intent != null && !StringUtils.isEmpty(intent.getStringExtra("licenceCodeBought"))) {
            activateCode.setOldText(intent.getStringExtra("licenceCodeBought"));
            // Android delivers onActivityResult before onResume, so this flag is set in time for
            // onResume to skip the member query that would overwrite the scanned code.
            isScaned = true;
        }
    }

    @Override
    protected void initEvent(Activity activity) {
        setHelpVisible(false);
        setFramePanelSide(R.color.white_bg_alpha_70);

        btnSubmit.setOnClickListener(this);
        widgetOpenMode.setWidgetClickListener(this);
        widgetOpenMode.setArrowLeftVisible(true);

        wtvCountry.setWidgetClickListener(this);
        widgetBrand.setWidgetClickListener(this);
        widgetBrand.setArrowLeftVisible(true);
        widgetBrandSwitch.setOnControlListener(this);
        // The brand switch starts in the on state, which matches isOn.
        widgetBrandSwitch.setOldText(isOn);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the handed-in code on every resume. Then, unless a scan has just delivered a
        // code, it fetches the member's code again, and that result overwrites the field.
        if (!StringUtils.isEmpty(licenceCodeBought)) {
            activateCode.setOldText(licenceCodeBought);
        }
        if (!isScaned) {
            queryActivationCodeByMemberId();
        } else {
            isScaned = false;
        }

    }

    @Override
    public void onClick(View v) {

        int valRId = v.getId();
        // Only the submit button is handled; focus is removed from both text inputs before their
        // values are validated and sent.
        if (R.id.btn_open_shop_submit == valRId) {
            shopName.clearFocus();
            activateCode.clearFocus();

            if (!isValid()) {
                return;
            }
            openShop();

        }
    }

    /**
     * 选择区域
     */
    private void chooseArea() {
        // With no countries loaded, it fetches them instead of opening an empty picker. That fetch
        // also reloads the operation modes.
        if (countryVoList == null || countryVoList.size() == 0) {
            getAreaList();
        } else {
            showAreaChooseWidget();
        }
    }

    /**
     * 获取地理位置列表
     */
    private void getAreaList() {

        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                setNetProcess(true, PROCESS_LOADING);
                Map<String, String> params = new LinkedHashMap<String, String>();

                RequstModel<String, String> requstModel = new RequstModel<String, String>(
                        "list_country", params);

                mServiceUtils.doGatewayPost(requstModel, new RestAsyncHttpResponseHandler() {

                    @Override
                    public void failure(String error) {
                        // Failure only clears the progress. No reload event is registered and no
                        // modes are requested, so countryVo can stay null and getOpenShopParams
                        // then sends the fixed fallback country id.
                        setNetProcess(false, null);
                    }

                    @Override
                    public void success(String content) {
                        setNetProcess(false, null);
                        String data = mJsonUtils.getNodeText("data", content);
                        if (countryVoList != null) {
                            countryVoList.clear();
                        }
                        // The new list replaces the field and is cached in mPlatform, which is
                        // where initData looks first.
                        countryVoList = mJsonUtils.fromJSONList("data", data, CountryVo.class);
                        mPlatform.setCountryVoList(countryVoList);
                        if (countryVoList != null && countryVoList.size() > 0) {
                            countryVo = countryVoList.get(0);
                            wtvCountry.setOldText(countryVo.getName());
                        }
                        // Modes are loaded after every successful country response, even an empty
                        // one, and that resets the mode tag to the server default.
                        getOpenModes();
                    }


                }, mPlatform);
            }
        });
    }

    /**
     * 显示区域选择控件
     */
    private void showAreaChooseWidget() {
        if (null == widgetSinglePickerBox) {
            widgetSinglePickerBox = new WidgetSinglePickerBox(this, getLayoutInflater(),
                    getMaincontent(), this);
        }

        // The current country's id is looked up from the displayed name and passed as the current
        // id for the picker.
        widgetSinglePickerBox.show(countryVoList.toArray(new CountryVo[countryVoList.size()]),
                getString(R.string.login_area_choose_title),
                getAreaIdFromlist(wtvCountry.getOnNewText().toString(), countryVoList), "country_code_area");
    }

    /**
     * Returns the id of the first country whose name equals name. A null list or no match gives an
     * empty string; for example, a displayed name missing from the list passes "" as the current
     * id.
     */
    private String getAreaIdFromlist(String name, List<CountryVo> countryList) {
        if (countryList == null) {
            return "";
        }
        for (CountryVo country : countryList) {
            if (country.getName().equals(name)) {
                return country.getId();
            }
        }
        return "";
    }

    /**
     * 获取经营模式
     */
    private void getOpenModes() {

        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new LinkedHashMap<String, String>();
                RequstModel<String, String> model = new RequstModel<String, String>(
                        "operation_mode", params);
                setNetProcess(true, PROCESS_LOADING);
                mServiceUtils.doGatewayPost(model, new RestAsyncHttpResponseHandler() {

                    @Override
                    public void failure(String error) {
                        // Registers event type 1 so that reConnect can request the modes again.
                        setReLoadNetConnectLisener(OpenShopActivity.this,
                                "RELOAD_EVENT_TYPE_1", error);
                    }

                    @Override
                    public void success(String content) {
                        setNetProcess(false, null);
                        String json = mJsonUtils.analyzeJson(content);

                        OperationModeVo operationModeVo = mJsonUtils.fromJSON("data", json,
                                OperationModeVo.class);
                        // The tag is reset to empty before parsing, so a null response or a
                        // missing default leaves no earlier id behind. A default with an empty id
                        // is set to "", so this path never leaves the tag null.
                        widgetOpenMode.setTag("");
                        if (operationModeVo != null) {
                            mModeVos = operationModeVo.getOperationModes();
                            OpenShopModeVo defaultModeVo = operationModeVo
                                    .getDefaultOperationMode();
                            if (defaultModeVo != null) {
                                widgetOpenMode.setOldText(defaultModeVo.getName());
                                if (StringUtils.isEmpty(defaultModeVo.getId())) {
                                    defaultModeVo.setId("");
                                }
                                widgetOpenMode.setTag(defaultModeVo.getId());
                            }
                        }
                    }
                }, mPlatform);

            }
        });
    }

    /**
     * 数据重新加载
     */
    @Override
    public void reConnect(String eventType, List arg) {
        // Maps each reload event type back to the request that registered it: 1 modes, 2 licence
        // code, 3 entity info. Other types do nothing.
        if ("RELOAD_EVENT_TYPE_1".equals(eventType)) {
            getOpenModes();
        } else if ("RELOAD_EVENT_TYPE_2".equals(eventType)) {
            queryActivationCodeByMemberId();
        }else if ("RELOAD_EVENT_TYPE_3".equals(eventType)) {
            queryEntityInfo();
        }
    }

    /**
     * 验证
     *
     * @return
     */
    private boolean isValid() {

        // Checks run in order and stop at the first failure, which shows its message. They require
        // a shop name of at most 30 characters, a chosen mode, a 3 to 20 character brand name
        // without spaces when that field is shown, and a 16-character code if one is entered. For
        // example, a 12-character code fails the last check, while an empty code passes.
        if (StringUtils.isEmpty(shopName.getOnNewText())) {
            DialogUtils.showInfo(this, getString(R.string.open_shop_shopname_tip1));
            return false;
        }

        if (shopName.getOnNewText().length() > 30) {
            DialogUtils.showInfo(this, getString(R.string.open_shop_shopname_tip2));
            return false;
        }
        if (StringUtils.isEmpty(widgetOpenMode.getOnNewText())) {
            DialogUtils.showInfo(this, getString(R.string.open_shop_activatecode_operation_mode_tip));
            return false;
        }
        // The brand name is only checked when controlBrandView has made it visible, which happens
        // for brand types 1 and 2.
        if (widgetBrandName.getVisibility() == View.VISIBLE) {
            if (StringUtils.isEmpty(widgetBrandName.getOnNewText())) {
                DialogUtils.showInfo(this, getString(R.string.open_shop_brand_name_null));
                return false;
            } else {
                String brandName = widgetBrandName.getOnNewText();
                if (brandName.length() < 3) {
                    DialogUtils.showInfo(this, getString(R.string.open_shop_brand_name_three));
                    return false;
                }
                if (brandName.length() > 20) {
                    DialogUtils.showInfo(this, getString(R.string.open_shop_brand_name_twenty));
                    return false;
                }
                // Only the plain space character is rejected here; other whitespace passes.
                if (brandName.contains(" ")) {
                    DialogUtils.showInfo(this, getString(R.string.open_shop_brand_name_space));
                    return false;
                }
            }
        }

        if (!StringUtils.isEmpty(activateCode.getValidText())) {
            if (activateCode.getValidText().length() != ACTIVATECODE_LENGTH) {
                DialogUtils.showInfo(this, getString(R.string.open_shop_activatecode_tip2));
                return false;
            }
        }

        return true;
    }

    /**
     * 获取开组织参数
     *
     * @return
     */
    private LinkedHashMap getOpenShopParams() {
        // The shop name, member, code, mode, entity and country fields are always set. shop_type
        // and the brand fields depend on the work status, the entity type and the brand choice.
        LinkedHashMap params = new LinkedHashMap();
        SafeUtils.safelyMapPut(params, "shop_name", shopName.getOnNewText());
        SafeUtils.safelyMapPut(params, "member_id", mPlatform.getMemberId());
        SafeUtils.safelyMapPut(params, "code", activateCode.getValidText());
        SafeUtils.safelyMapPut(params, "operation_mode_id", widgetOpenMode.getTag());
        SafeUtils.safelyMapPut(params, "entity_id", OpenShop.getExternalParams().getEntityId());
        if (countryVo != null) {
            SafeUtils.safelyMapPut(params, "country_id", countryVo.getId());
        } else {
            // With no chosen country, a fixed country id is sent.
            SafeUtils.safelyMapPut(params, "country_id", "001");
        }
        // Under work status 1, brand tag 1 (new brand) sends shop_type 2 with the user id and the
        // typed brand name; any other tag sends 1.
        if (platform.getWorkStatus() == 1) {
            if ("1".equals((String) widgetBrand.getTag())) {
                SafeUtils.safelyMapPut(params, "shop_type", "2");
                SafeUtils.safelyMapPut(params, "user_id", mPlatform.getUserId());
                SafeUtils.safelyMapPut(params, "brand_name", widgetBrandName.getOnNewText());
            } else {
                SafeUtils.safelyMapPut(params, "shop_type", "1");
            }
        } else if (mPlatform.getEntityType() == 0) {
            //正常开通
            if (mPlatform.isHideChainShop()) {
                // Entity type 0 with a hidden chain shop and status 2 sends shop_type 4 with the
                // user id, this entity as union_entity_id and the brand name. Every other entity
                // type 0 case sends 1.
                if (OPEN_SHOP_CUR_BRAND_TYPE.equals(openShopStatus)) {
                    SafeUtils.safelyMapPut(params, "shop_type", "4");
                    SafeUtils.safelyMapPut(params, "user_id", mPlatform.getUserId());
                    SafeUtils.safelyMapPut(params, "union_entity_id", mPlatform.getEntityId());
                    SafeUtils.safelyMapPut(params, "brand_name", widgetBrandName.getOnNewText());
                } else {
                    SafeUtils.safelyMapPut(params, "shop_type", "1");
                }

            } else {
                SafeUtils.safelyMapPut(params, "shop_type", "1");
            }
        } else if (mPlatform.getEntityType() == 1) {
            //1主体品牌
            if (widgetBrandSwitch.getOnNewText().equals("1")) {
                // Entity type 1 follows the switch. On sends shop_type 3 with this entity as
                // brand_entity_id and sets the status to 4. Off sends 1 and sets the status to 5,
                // replacing the 6 the switch callback may have stored.
                SafeUtils.safelyMapPut(params, "shop_type", "3");
                SafeUtils.safelyMapPut(params, "brand_entity_id", mPlatform.getEntityId());
                SafeUtils.safelyMapPut(params, "user_id", mPlatform.getUserId());
                openShopStatus = OPEN_SHOP_CHILD_BRAND_TYPE;
            } else {
                openShopStatus = OPEN_SHOP_NO_CHANGE_TYPE;
                SafeUtils.safelyMapPut(params, "shop_type", "1");
            }


        } else if (mPlatform.getEntityType() == 2) {
            //品牌中隐藏
            SafeUtils.safelyMapPut(params, "shop_type", "1");
        }

        // For any work status other than 1, an entity type outside 0 to 2 adds no shop_type to the
        // map.
        return params;
    }

    /**
     * 开通组织
     */
    private void openShop() {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {

                // Building the parameters here also updates openShopStatus for entity type 1, and
                // that updated value is the one placed in the success bundle.
                LinkedHashMap map = getOpenShopParams();

                RequstModel model = new RequstModel("active_code",
                        map);
                model.setVersion("v3");
                setNetProcess(true, PROCESS_VERIFY);
                mServiceUtils.doGatewayPost(model, new RestAsyncHttpResponseHandler(true) {

                    @Override
                    public void success(String content) {

                        setNetProcess(false, null);
                        String json = mJsonUtils.analyzeJson(content);
                        ActivationCodeVo vo = mJsonUtils.fromJSON("data", json,
                                ActivationCodeVo.class);
                        // A response with no data ends silently, with the progress already
                        // cleared.
                        if (vo == null) {
                            return;
                        }
                        // An isOccupy of "0" counts as failure and shows a message; any other
                        // value counts as success.
                        if ("0".equals(vo.getShop().getIsOccupy())) {
                            DialogUtils.showInfo(OpenShopActivity.this, getString(R.string.open_shop_fail));
                        } else {
                            Bundle bundle = new Bundle();
                            // The result is serialised to bytes for the bundle and posted as an
                            // event. The success screen is started before this one finishes, so
                            // going back from it does not return to this form.
                            bundle.putByteArray("ActivationCodeVo", SerializeToFlatByte.serializeToByte(vo));
                            bundle.putString("intentType", intentType);
                            bundle.putString("openShopStatus", openShopStatus);
                            mEventBus.post(new OpenShopSuccessEvent(vo));
                            goNextActivityForResult(OpenShopSuccessActivity.class, bundle);
                            finish();
                        }

                    }

                    @Override
                    public void failure(String error) {
                        // Failure only clears the progress; the form keeps what was entered.
                        setNetProcess(false, null);
                    }


                }, mPlatform);
            }
        });
    }

    @Override
    public void onRightClick() {
    }

    /**
     * 第一次隐藏软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected HelpVO getHelpContent() {
        return null;
    }

    @Override
    public void onWidgetClick(View v) {

        // The mode picker shows mModeVos with the current tag as the selected id.
        // OPEN_SHOP_MODE_TYPE routes the choice back through onItemCallBack.
        if (v.getId() == R.id.widget_open_mode) {
            if (null == widgetSinglePickerBox) {
                widgetSinglePickerBox = new WidgetSinglePickerBox(this, getLayoutInflater(),
                        getMaincontent(), this);
            }

            String currentId = "";
            if (widgetOpenMode.getTag() != null) {
                currentId = widgetOpenMode.getTag().toString();
            }

            widgetSinglePickerBox.show(GlobalRender.transArray(mModeVos),
                    getString(R.string.open_shop_mode), currentId, OPEN_SHOP_MODE_TYPE);
            return;
        }

        // The country row defers to chooseArea, which may fetch the list first.
        if (v.getId() == R.id.wtvCountry) {
            chooseArea();
            return;
        }

        // The brand picker shows the two options from initView, with the current tag as the
        // selected id.
        if (v.getId() == R.id.widget_brand) {
            if (null == widgetSinglePickerBox) {
                widgetSinglePickerBox = new WidgetSinglePickerBox(this, getLayoutInflater(),
                        getMaincontent(), this);
            }

            String currentId = "";
            if (widgetBrand.getTag() != null) {
                currentId = widgetBrand.getTag().toString();
            }

            widgetSinglePickerBox.show(GlobalRender.transArray(mBrandItems),
                    getString(R.string.brand_title), currentId, OPEN_SHOP_BRAND_TYPE);
            return;
        }
    }

    @Override
    public void onItemCallBack(INameItem iNameItem, String resultType) {

        // Dispatches on the result type that was passed to show; each cast matches the item type
        // shown under that tag.
        if (OPEN_SHOP_MODE_TYPE.equals(resultType)) {
            OpenShopModeVo vo = (OpenShopModeVo) iNameItem;
            widgetOpenMode.setNewText(vo.getName());
            widgetOpenMode.setTag(vo.getId());
            return;
        }

        if ("country_code_area".equals(resultType)) {
            // The chosen country replaces countryVo, whose id getOpenShopParams sends.
            CountryVo vo = (CountryVo) iNameItem;
            wtvCountry.setNewText(vo.getName());
            countryVo = vo;
            return;
        }

        if (OPEN_SHOP_BRAND_TYPE.equals(resultType)) {
            NameItem vo = (NameItem) iNameItem;
            widgetBrand.setNewText(vo.getName());
            widgetBrand.setTag(vo.getId());
            // Choosing a brand type lays out the brand widgets again and makes that id the new
            // openShopStatus.
            controlBrandView(vo.getId());
            openShopStatus = vo.getId();
            return;
        }

    }

    /**
     * 根据不同的开店类型来隐藏或显示不同的View
     *
     * @param brandType
     */
    private void controlBrandView(String brandType) {
        // Types 0 to 5 each set the widget visibility; any other id, such as 6, changes nothing.
        if (OPEN_SHOP_NO_BRAND_TYPE.equals(brandType)) {//不选择品牌
            widgetBrand.setVisibility(View.VISIBLE);
            widgetBrand.setMemoText("");
            widgetBrandName.setVisibility(View.GONE);
            widgetBrandSwitch.setVisibility(View.GONE);
            tvBtnMemo.setVisibility(View.GONE);
        } else if (OPEN_SHOP_CREATE_BRAND_TYPE.equals(brandType)) {//新建品牌
            widgetBrand.setVisibility(View.VISIBLE);
            widgetBrand.setMemoText("");
            widgetBrandName.setVisibility(View.VISIBLE);
            widgetBrandSwitch.setVisibility(View.GONE);
            tvBtnMemo.setVisibility(View.GONE);
        } else if (OPEN_SHOP_CUR_BRAND_TYPE.equals(brandType)) {//当前品牌
            widgetBrand.setVisibility(View.VISIBLE);
            // Current brand shows a red memo naming the external shop and shows the brand-name
            // field, which isValid then checks.
            widgetBrand.setMemoColor(ContextCompat.getColor(this, R.color.common_red));
            widgetBrand.setMemoText(getString(R.string.open_shop_shop_switch_memo, OpenShop.getExternalParams().getShopName()));
            widgetBrandName.setVisibility(View.VISIBLE);
            widgetBrandSwitch.setVisibility(View.GONE);
            tvBtnMemo.setVisibility(View.GONE);
        } else if (OPEN_SHOP_HIDE_BRAND_TYPE.equals(brandType)) {//品牌中隐藏店铺 文本提示
            widgetBrand.setVisibility(View.GONE);
            widgetBrandName.setVisibility(View.GONE);
            widgetBrandSwitch.setVisibility(View.GONE);

            tvBtnMemo.setVisibility(View.VISIBLE);
        } else if (OPEN_SHOP_CHILD_BRAND_TYPE.equals(brandType)) {//主体品牌
            widgetBrand.setVisibility(View.GONE);
            widgetBrandName.setVisibility(View.GONE);
            // Child-of-main-brand shows only the switch, with a memo naming the external shop.
            widgetBrandSwitch.setVisibility(View.VISIBLE);

            tvBtnMemo.setVisibility(View.GONE);
            widgetBrandSwitch.setMemo(getString(R.string.open_shop_brand_switch_memo, OpenShop.getExternalParams().getShopName()));
        } else if (OPEN_SHOP_NO_CHANGE_TYPE.equals(brandType)) {//无品牌对应的旧店，不改变品牌id
            widgetBrand.setVisibility(View.GONE);
            widgetBrandName.setVisibility(View.GONE);
            widgetBrandSwitch.setVisibility(View.GONE);

            tvBtnMemo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onControlEditCallBack(View view, Object onNew, Object onOld, boolean isInner) {

        if (view.getId() == R.id.widgetBrandSwitch) {
            // On sets the status to 4 and off sets it to 6. For entity type 1, submitting rewrites
            // these to 4 or 5 from the same switch.
            if (isOn.equals(widgetBrandSwitch.getOnNewText())) {
                openShopStatus = OPEN_SHOP_CHILD_BRAND_TYPE;
            } else {
                openShopStatus = OPEN_SHOP_BRAND_CLOSE_TYPE;
            }

        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the singleton init flag after the base teardown.
        SingletonCenter.setIsInit(false);
    }
}
