/*
 * Lets a member upgrade a shop either with a licence code they enter or with one bought through
 * Alipay, and then calls the shop upgrade service. When the screen loads, and whenever a result
 * event returns, the member's existing code is fetched and copied into the licence field. The
 * confirm button runs upgrade(). For licence mode it sends the entered code straight to
 * upgradeShop. For purchase mode it checks the existing code again, creates a bill, runs the
 * Alipay payment on a worker thread and passes the result to mHandler. A verified success queries
 * the payment state by the bill's trade number and upgrades with the returned code; on success an
 * UpgradeShopSuccessEvent is posted and the screen closes.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alipay.sdk.app.PayTask;
import com.alnotra.common.ActivityResutEvent;
import com.alnotra.common.AliPayBillVo;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.HelpVO;
import com.alnotra.common.IDialogConfirmCallBack;
import com.alnotra.common.INameItem;
import com.alnotra.common.IWidgetCallBack;
import com.alnotra.common.IWidgetClickListener;
import com.alnotra.common.NameItem;
import com.alnotra.common.OnControlListener;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.SafeUtils;
import com.alnotra.common.SessionOutUtils;
import com.alnotra.common.WidgetEditAndClickView;
import com.alnotra.common.WidgetSinglePickerBox;
import com.alnotra.common.WidgetTextView;
import com.alnotra.common.alipay.PayResult;
import com.alnotra.common.alipay.ResultChecker;
import com.alnotra.common.sign.StringUtil;
import com.alnotra.common.zxing.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import elnolin.rest.phone.openshopmodule.template.AbstractTemplateMainActivity;

/**
 * 正式店升级
 */
public class UpgradeOfficialShopActivity extends AbstractTemplateMainActivity implements IWidgetClickListener, WidgetEditAndClickView.IconClickListener, IWidgetCallBack, WidgetEditAndClickView.SecondLineClickListener, OnControlListener {
    /**
     * Ids of the two picker items; getIdFromValue maps the displayed label back to one of these.
     */
    public static final String UPGRADE_TYPE_LISCENSE = "1";
    public static final String UPGRADE_TYPE_BUY = "2";
    WidgetTextView wtvUpgradeType;
    WidgetEditAndClickView wecvLiscense;
    WidgetTextView wtvMoney;
    WidgetTextView wtvBuyType;
    TextView tvBuyLicense;
    Button btnPay;
    /**
     * Code last returned by the member lookup; on the purchase path a non-empty value blocks
     * buying another.
     */
    private String licenceCodeVo;
    private String licenceCodeBought;//去购买返回给过来的code值
    /**
     * Bill created by aliPayTest; queryPayResult later reads its trade number, so it must be set
     * before a successful payment result reaches mHandler.
     */
    AliPayBillVo aliPayBillVo;
    /**
     * 支付异步通知
     */
    private Handler mHandler = new Handler() {

        // The handler is created with no looper argument while the activity is constructed, so its
        // messages are handled on the main thread.
        public void handleMessage(android.os.Message msg) {
            // Only what == 1, which pay() sends, is handled; any other message is ignored.
            switch (msg.what) {
                //调用支付接口
                case 1: {
                    String result = (String) msg.obj;
                    PayResult payResult = new PayResult(result);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    //获取查询回来的状态
                    String resultStatus = payResult.getResultStatus();
                    // The raw result string is sign-checked separately from PayResult parsing; a
                    // checkResult of 1 only logs and shows the user nothing.
                    ResultChecker resultChecker = new ResultChecker(result);
                    //判断验签结果
                    int checkResult = resultChecker.checkSign();
                    // 验签失败
                    if (checkResult == 1) {
                        Log.v(null, getString(R.string.sms_pay_multi01));
                    }
                    //验签成功，检查后台状态
                    else {
                        // Status "9000" goes on to the server-side query, "8000" only shows a
                        // pending toast and stops, and any other status shows the cancel dialog.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            queryPayResult();
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            Toast.makeText(UpgradeOfficialShopActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        }
                        //表示用户主动取消，或者其他一些异常导致支付未成功。
                        else {
                            DialogUtils.showInfo(UpgradeOfficialShopActivity.this,
                                    UpgradeOfficialShopActivity.this.getString(R.string.sms_module_cancel));
                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }

        ;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(R.string.shop_upgrade, R.layout.activity_upgrade_shop, -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadInitdata() {
        // Fills the licence field with the member's existing code, or clears it when there is
        // none.
        queryActivationCodeByMemberId(false);
    }

    @Override
    protected void initEvent(Activity act) {
        setHelpVisible(false);
        this.setFramePanelSide(R.color.white_bg_alpha_70);
        wtvUpgradeType.setWidgetClickListener(this);
        wtvUpgradeType.setOnControlListener(this);
        // Amount and payment method are display-only and stay hidden until updateView switches to
        // the purchase type.
        wtvMoney.setEditable(false);
        wtvBuyType.setEditable(false);
        //初始化金额和支付方式
        wtvMoney.setOldText("99");
        wtvBuyType.setOldText(getString(R.string.shop_upgrade_buy_type_alipay));
        wtvMoney.setVisibility(View.GONE);
        wtvBuyType.setVisibility(View.GONE);
        // Starts in licence mode; getIdFromValue maps this label to UPGRADE_TYPE_LISCENSE.
        wtvUpgradeType.setOldText(getString(R.string.shop_upgrade_license));
        btnPay.setText(getString(R.string.shop_upgrade_sure));
        String content = getString(R.string.shop_upgrade_memo);
        // Only the text from index 40 to the end is clickable, so the memo string must be at least
        // 40 characters long or setSpan throws.
        int start = 40, end = content.length();
        SpannableString spStr = new SpannableString(content);
        spStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isFromUpgrade", true);
                goNextActivityForResult(GetActivationCodeActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(UpgradeOfficialShopActivity.this, R.color.common_blue));    //设置文件颜色
                ds.setUnderlineText(true);      //设置下划线
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBuyLicense.setText(spStr);
        // LinkMovementMethod is required for the ClickableSpan to receive taps.
        tvBuyLicense.setMovementMethod(LinkMovementMethod.getInstance());
    }


    @Override
    public void onWidgetClick(View v) {
        // Only the upgrade type row opens the picker; the current label is turned back into an id
        // so the picker can preselect it.
        if (v.getId() == R.id.wtvUpgradeType) {
            WidgetSinglePickerBox box = new WidgetSinglePickerBox(this, getLayoutInflater(), getMaincontent(), this);
            box.show(getUpgradeTypeList(), getString(R.string.shop_upgrade_type), getIdFromValue(wtvUpgradeType.getOnNewText()), "");
        }
    }

    @Override
    public void onIconClickListener() {
        goNextActivityForResult(ActivationCodeScanActivity.class);
    }

    public void upgrade(View view) {
        // Only licence mode is validated; purchase mode always passes isValid.
        if (!isValid()) {
            return;
        }
        // Example: the shop_upgrade_license label gives "1" and the entered code is upgraded at
        // once; any other label gives "2" and starts the purchase flow.
        if (getIdFromValue(wtvUpgradeType.getOnNewText()).equals(UPGRADE_TYPE_LISCENSE)) {
            upgradeShop(wecvLiscense.getValidText());
        } else {
            //去支付
            queryActivationCodeByMemberId(true);
        }
    }

    /**
     * 接收返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the default request code is handled; a null intent or an empty licenceCodeBought
        // extra leaves the field unchanged.
        if (requestCode == REQUESTCODE_DEFALUT) {
            if (data != null) {
                if (StringUtils.isEmpty(data.getStringExtra("licenceCodeBought"))) {
                    return;
                }
                wecvLiscense.setOldText(data.getStringExtra("licenceCodeBought"));
            }
        }
    }

    @Override
    public void onSecondLineClickListener() {
    }

    @Override
    protected void doResutReturnEvent(ActivityResutEvent event) {
        // Any result event refreshes the licence field from the server and overwrites whatever was
        // typed or returned.
        queryActivationCodeByMemberId(false);
    }

    @Override
    public void onRightClick() {

    }

    /**
     * 获取是否有激活码
     */
    private void queryActivationCodeByMemberId(final boolean isUpgrade) {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                // Sent through the gateway endpoint with version v1, unlike the payment and query
                // calls, which use doApiPost.
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                map.put("member_id", platform.getMemberId());
                RequstModel requstModel = new RequstModel("query_licence_code_by_member_id", map);
                requstModel.setVersion("v1");
                // Each request shows the progress state, and both of its callbacks clear it.
                setNetProcess(true, PROCESS_DOING);
                mServiceUtils.doGatewayPost(requstModel, new RestAsyncHttpResponseHandler() {
                    @Override
                    public void success(String result) {
                        String data = mJsonUtils.analyzeJson(result);
                        // The data payload is read as a plain string code; an empty or missing
                        // value means the member holds no code.
                        licenceCodeVo = mJsonUtils.fromJSON("data", data, String.class);
                        setNetProcess(false, null);
                        if (isUpgrade) {
                            if (!StringUtils.isEmpty(licenceCodeVo)) {
                                //已经有这个激活码了  请切换激活码
                                DialogUtils.showInfo(UpgradeOfficialShopActivity.this, getString(R.string.open_shop_buy_activation_code_error));
                            } else {
                                aliPayTest();
                            }
                        } else {
                            if (!StringUtils.isEmpty(licenceCodeVo)) {
                                wecvLiscense.setOldText(licenceCodeVo);
                            } else {
                                // Clears the field when no code exists, so a stale value is not
                                // kept across refreshes.
                                wecvLiscense.setOldText("");
                            }
                        }

                    }

                    @Override
                    public void failure(String message) {
                        // Failure only hides the progress state; no dialog is shown and no payment
                        // starts.
                        setNetProcess(false, null);
                    }
                }, mPlatform);
            }
        });
    }

    /**
     * 支付宝支付
     */
    private void aliPayTest() {
        LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
        SafeUtils.safelyMapPut(values, "member_id", platform.getMemberId());
        RequstModel model = new RequstModel("alipay_pay", values);
        setNetProcess(true, PROCESS_LOADING);
        mServiceUtils.doApiPost(model, new RestAsyncHttpResponseHandler(false) {
            @Override
            public void success(String result) {
                setNetProcess(false, null);
                aliPayBillVo = mJsonUtils
                        .fromJSON("data", result, AliPayBillVo.class);
                // With no bill or no pay URL, nothing further happens and no message is shown.
                if (aliPayBillVo != null && aliPayBillVo.getPayUrl() != null) {
                    pay(aliPayBillVo.getPayUrl());
                }
            }

            @Override
            public void failure(String message) {
                setNetProcess(false, null);
                // Shows the server's failure message, and the flow stops here.
                DialogUtils.showInfo(UpgradeOfficialShopActivity.this, message);
            }
        });
    }

    /**
     * 支付请求
     */
    public void pay(String payUrl) {
        // The pay URL is passed to PayTask.pay unchanged as the order string.
        final String orderInfo = payUrl;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and
                // its result comes back through mHandler with what 1.
                PayTask alipay = new PayTask(UpgradeOfficialShopActivity.this);
                String result = alipay.pay(orderInfo);
                android.os.Message msg = new android.os.Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 查询支付宝支付状态
     */
    private void queryPayResult() {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
                // Depends on aliPayBillVo from aliPayTest; the trade number ties this query to
                // that bill.
                SafeUtils.safelyMapPut(values, "out_trade_no", aliPayBillVo.getOutTradeNo());
                RequstModel model = new RequstModel("query_alipay_situation", values);
                setNetProcess(true, PROCESS_LOADING);
                mServiceUtils.doApiPost(model, new RestAsyncHttpResponseHandler() {
                    @Override
                    public void success(String result) {
                        setNetProcess(false, null);
                        LicenceCodeSucVo licenceCodeSucVo = mJsonUtils.fromJSON("data", result, LicenceCodeSucVo.class);
                        // A null payload means no code was issued, so no upgrade is attempted.
                        if (licenceCodeSucVo == null) {
                            DialogUtils.showInfo(UpgradeOfficialShopActivity.this, getString(R.string.open_shop_buy_code_failed));
                            return;
                        }
                        // The issued code goes through the same upgrade call as a typed one.
                        upgradeShop(licenceCodeSucVo.getCode());
                    }

                    @Override
                    public void failure(String message) {
                        setNetProcess(false, null);
                    }
                });
            }
        });
    }

    /**
     * 升级店铺
     *
     * @param licenceCode
     */
    private void upgradeShop(final String licenceCode) {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> map = new LinkedHashMap<String, Object>();
                // The code is sent as given; isValid ensures it is non-empty only on the typed
                // path.
                map.put("licence_code", licenceCode);
                RequstModel requstModel = new RequstModel("shop_upgrade", map);
                requstModel.setVersion("v1");
                setNetProcess(true, PROCESS_LOADING);
                mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler() {
                    @Override
                    public void failure(String message) {
                        setNetProcess(false, null);
                    }

                    @Override
                    public void success(String result) {
                        setNetProcess(false, null);
                        // Marks shared platform data as changed once the upgrade succeeds.
                        com.alnotra.common.Platform.isViewDataChange = true;
                        DialogUtils.showOpInfo(UpgradeOfficialShopActivity.this, getString(R.string.shop_upgrade_buy_success), new IDialogConfirmCallBack() {
                            @Override
                            public void dialogCallBack(String returnstr, Object... exts) {
                                // The event is posted and the screen closed only when the success
                                // dialog is confirmed.
                                mEventBus.post(new UpgradeShopSuccessEvent());
                                finish();
                            }
                        });
                    }
                });
            }
        });
    }


    /**
     * List order is picker order: licence first, then purchase.
     */
    private List<INameItem> getUpgradeTypeList() {
        List<INameItem> list = new ArrayList<INameItem>();
        list.add(new NameItem(UPGRADE_TYPE_LISCENSE, getString(R.string.shop_upgrade_license)));
        list.add(new NameItem(UPGRADE_TYPE_BUY, getString(R.string.shop_upgrade_buy)));
        return list;
    }

    private String getIdFromValue(String value) {
        // An empty label maps to "", which matches neither type id, so upgrade() takes the
        // purchase branch.
        if (StringUtil.isEmpty(value)) {
            return "";
        }
        if (value.equals(getString(R.string.shop_upgrade_license))) {
            return UPGRADE_TYPE_LISCENSE;
        } else {
            return UPGRADE_TYPE_BUY;
        }
    }

    @Override
    public void onControlEditCallBack(View v, Object newStr, Object oldStr, boolean isSetOldData) {

    }

    @Override
    public void onItemCallBack(INameItem item, String oldText) {
        // Label and view mode are updated together, so the visible rows and button text follow the
        // chosen type.
        wtvUpgradeType.setOldText(item.getItemName());
        updateView(item.getItemId());
    }

    private void updateView(String id) {
        // An empty id keeps the current layout.
        if (StringUtil.isEmpty(id)) {
            return;
        }
        if (id.equals(UPGRADE_TYPE_LISCENSE)) {
            wecvLiscense.setVisibility(View.VISIBLE);
            wtvMoney.setVisibility(View.GONE);
            wtvBuyType.setVisibility(View.GONE);
            tvBuyLicense.setVisibility(View.VISIBLE);
            btnPay.setText(getString(R.string.shop_upgrade_sure));
        } else {
            wecvLiscense.setVisibility(View.GONE);
            wtvMoney.setVisibility(View.VISIBLE);
            wtvBuyType.setVisibility(View.VISIBLE);
            tvBuyLicense.setVisibility(View.GONE);
            btnPay.setText(getString(R.string.shop_upgrade_buy_sure));
        }
    }

    @Override
    protected HelpVO getHelpContent() {
        return null;
    }

    private boolean isValid() {
        // Example: licence mode with an empty code field shows the prompt and returns false;
        // purchase mode with an empty field passes.
        if (getIdFromValue(wtvUpgradeType.getOnNewText()).equals(UPGRADE_TYPE_LISCENSE) && StringUtil.isEmpty(wecvLiscense.getValidText())) {
            DialogUtils.showInfo(UpgradeOfficialShopActivity.this, getString(R.string.shop_upgrade_license_valid));
            return false;
        }
        return true;
    }
}
