/*
 * Runs the purchase of a licence code through Alipay. On load it reads the isFromUpgrade flag and
 * posts confirm_order for the current member to show the price and default payment way. The buy
 * button posts alipay_pay, keeps the returned bill in aliPayBillVo and hands its pay URL to the
 * Alipay PayTask on a worker thread. The raw result comes back through mHandler, and only status
 * 9000 leads to query_alipay_situation. That query needs the out_trade_no saved earlier and, on
 * success, opens BuyActivationCodeSuccessActivity with the serialized code and the upgrade flag.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.alnotra.common.AliPayBillVo;
import com.alnotra.common.DialogUtils;
import com.alnotra.common.HelpVO;
import com.alnotra.common.INetReConnectLisener;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.SafeUtils;
import com.alnotra.common.SerializeToFlatByte;
import com.alnotra.common.SessionOutUtils;
import com.alnotra.common.WidgetTextView;
import com.alnotra.common.alipay.PayResult;
import com.alnotra.common.alipay.ResultChecker;
import com.alnotra.common.expose.OpenShop;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import elnolin.rest.phone.openshopmodule.template.AbstractTemplateMainActivity;

/**
 * [简要描述]:购买许可码
 * [功能描述]: 1.购买许可码
 * 2.调用支付宝接口
 * 3.跳转到购买成功界面
 */
public class BuyActivationCodeActicity extends AbstractTemplateMainActivity implements INetReConnectLisener {

    /**
     * Price label filled by initMainView from confirmOrderVo.getCodeMoney().
     */
    WidgetTextView mBuyCodePrice;
    WidgetTextView mBuyCodeVouchersPrice;
    /**
     * Shows the display name of the default payment way.
     */
    TextView mBuyCodeMethod;
    Button mBuyNowButton;
    /**
     * Set only by the confirm_order response, and replaced by an empty ConfirmOrderVo when the
     * data member does not parse, so initMainView always receives an object.
     */
    private ConfirmOrderVo confirmOrderVo;
    /**
     * Kept from the alipay_pay response because queryPayResult later reads its out_trade_no, so it
     * must be set before the 9000 branch of mHandler runs.
     */
    AliPayBillVo aliPayBillVo;
    /**
     * Read from the launching intent and forwarded unchanged to the success screen, which uses it
     * to choose between the upgrade route and opening a shop.
     */
    private boolean isFromUpgrade = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so the title and layout are already set when the
        // template's onCreate runs.
        super.initActivity(R.string.open_shop_buy_activation_code, R.layout.activity_buy_activation_code, -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRightClick() {
    }

    @Override
    protected void loadInitdata() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromUpgrade=bundle.getBoolean("isFromUpgrade",false);
        }
        // LinkedHashMap keeps the request parameters in insertion order.
        Map<String, String> params = new LinkedHashMap<>();
        SafeUtils.safelyMapPut(params, "member_id", OpenShop.getExternalParams().getMemberId());
        final RequstModel<String, String> requstModel = new RequstModel<>("confirm_order", params);
        setNetProcess(true, PROCESS_LOADING);
        mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler(false) {
            @Override
            public void success(String response) {
                setNetProcess(false, null);
                // fromJSON reads the "data" member of the response into a ConfirmOrderVo.
                confirmOrderVo = mJsonUtils.fromJSON("data", response, ConfirmOrderVo.class);
                if (null == confirmOrderVo) {
                    confirmOrderVo = new ConfirmOrderVo();
                }
                initMainView();
            }

            @Override
            public void failure(String message) {
                // The tag passed here is the one reConnect checks before calling loadInitdata
                // again.
                setReLoadNetConnectLisener(BuyActivationCodeActicity.this, "RELOAD_EVENT_TYPE_1", message);
            }
        });
    }

    private void initMainView() {
        // codeMoney is divided by 100 before display, so 19900 becomes "199.0" inside the
        // price-unit string; a value of 0 leaves the label empty.
        mBuyCodePrice.setOldText(confirmOrderVo.getCodeMoney() == 0 ? "" : String.format(getString(R.string.open_shop_activation_code_price_unit), Double.toString(confirmOrderVo.getCodeMoney() / 100)));
        // Looks for the key equal to defaultPayWay; the int is boxed for equals, so values are
        // compared. If no key matches, mBuyCodeMethod keeps its layout text.
        for (Integer key : confirmOrderVo.getPayWays().keySet()) {
            if (key.equals(confirmOrderVo.getDefaultPayWay())) {
                mBuyCodeMethod.setText(confirmOrderVo.getPayWays().get(key));
            }
        }
    }

    @Override
    protected void initEvent(Activity activity) {
        setHelpVisible(false);
        setFramePanelSide(R.color.white_bg_alpha_70);
        // Each tap starts a new alipay_pay request.
        mBuyNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aliPayTest();
            }
        });
    }

    /**
     * Asks the server for an Alipay bill for the current member; only a bill with a non-null pay
     * URL starts payment, otherwise nothing further happens.
     */
    private void aliPayTest() {
        Map<String, String> params = new LinkedHashMap<>();
        SafeUtils.safelyMapPut(params, "member_id", OpenShop.getExternalParams().getMemberId());
        final RequstModel<String, String> requstModel = new RequstModel<>("alipay_pay", params);
        setNetProcess(true, PROCESS_LOADING);
        mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler(false) {
            @Override
            public void success(String response) {
                setNetProcess(false, null);
                aliPayBillVo = mJsonUtils.fromJSON("data", response, AliPayBillVo.class);
                if (null != aliPayBillVo && null != aliPayBillVo.getPayUrl()) {
                    pay(aliPayBillVo.getPayUrl());
                }
            }

            @Override
            public void failure(String message) {
                // On failure the loading state is cleared and the server message shown in a
                // dialog.
                setNetProcess(false, null);
                DialogUtils.showInfo(BuyActivationCodeActicity.this, message);
            }
        });
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread; the raw result
     * string is wrapped in a Message with what 1 and sent to mHandler, which handles it on the
     * main thread.
     */
    public void pay(final String returnUrl) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask payTask = new PayTask(BuyActivationCodeActicity.this);
                String result = payTask.pay(returnUrl);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }

    /**
     * Built when the activity object is constructed, so it is bound to the main looper and
     * handleMessage may update views. Only what 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    String rawResult = (String) msg.obj;
                    PayResult payResult = new PayResult(rawResult);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String result = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“0000”则代表支付成功
                    int ret = new ResultChecker(rawResult).checkSign();
                    // 验签失败，支付状态未知，建议最终状态以服务器异步通知或查询订单接口为准,前端UI不做成功的展示
                    if (1 != ret) {
                        // 验签成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // Status 9000 is not treated as final here: the server is asked for
                            // the order state before the success screen opens.
                            queryPayResult();
                            // 判断resultStatus 为非"9000"则代表可能支付失败
                            // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        } else if (TextUtils.equals(resultStatus, "8000")) {
                            // 8000 only shows a short pending toast and leaves the screen as it
                            // is.
                            Toast.makeText(BuyActivationCodeActicity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            DialogUtils.showInfo(BuyActivationCodeActicity.this, getString(R.string.sms_module_cancel));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Runs the query_alipay_situation request inside SessionOutUtils.run, keyed by the
     * out_trade_no of the bill held in aliPayBillVo.
     */
    private void queryPayResult() {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                Map<String, String> params = new LinkedHashMap<>();
                SafeUtils.safelyMapPut(params, "out_trade_no", aliPayBillVo.getOutTradeNo());
                final RequstModel<String, String> requstModel = new RequstModel<>("query_alipay_situation", params);
                setNetProcess(true, PROCESS_LOADING);
                mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler() {
                    @Override
                    public void success(String response) {
                        setNetProcess(false, null);
                        // A null result means no code came back, so a failure dialog is shown and
                        // no navigation happens.
                        LicenceCodeSucVo licenceCodeSucVo = mJsonUtils.fromJSON("data", response, LicenceCodeSucVo.class);
                        if (null == licenceCodeSucVo) {
                            DialogUtils.showInfo(BuyActivationCodeActicity.this, getString(R.string.open_shop_buy_code_failed));
                            return;
                        }
                        Intent intent = new Intent(BuyActivationCodeActicity.this, BuyActivationCodeSuccessActivity.class);
                        Bundle bundle = new Bundle();
                        // The VO is flattened to a byte array first;
                        // BuyActivationCodeSuccessActivity reads it back with getByteArray under
                        // the same key.
                        bundle.putSerializable("licenceCodeSucVo", SerializeToFlatByte.serializeToByte(licenceCodeSucVo));
                        bundle.putBoolean("isFromUpgrade", isFromUpgrade);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_top);
                    }

                    @Override
                    public void failure(String message) {
                        // On failure only the loading state is cleared; no message is shown.
                        setNetProcess(false, null);
                    }
                });
            }
        });
    }

    @Override
    protected HelpVO getHelpContent() {
        // No help content is supplied, and initEvent also hides the help entry.
        return null;
    }

    @Override
    public void reConnect(String type, List objLIst) {
        if ("RELOAD_EVENT_TYPE_1".equals(type)) {
            loadInitdata();
        }
    }
}
