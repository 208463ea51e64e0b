/*
 * Entry screen for getting a licence code, with two actions. The buy button asks the server,
 * through query_licence_code_by_member_id version v1, whether the member already holds a code. A
 * non-empty answer stops with an error dialog, while an empty or missing one opens
 * BuyActivationCodeActicity and passes on the isFromUpgrade flag read at load. The record link
 * opens ActivationCodeRecordListActivity.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnotra.common.DialogUtils;
import com.alnotra.common.HelpVO;
import com.alnotra.common.RequstModel;
import com.alnotra.common.RestAsyncHttpResponseHandler;
import com.alnotra.common.SessionOutUtils;
import com.alnotra.common.expose.OpenShop;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import elnolin.rest.phone.openshopmodule.template.AbstractTemplateMainActivity;

/**
 * [简要描述]: 获取许可码界面
 * [功能描述]: 1.立即购买
 * 2.购买记录
 */
public class GetActivationCodeActivity extends AbstractTemplateMainActivity {
    Button mButnowButton;
    TextView mBuyRecord;
    Intent mIntent;
    /**
     * Holds the last code string returned by the check; a non-empty value means the member already
     * has a code.
     */
    private String licenceCodeVo;
    /**
     * Read from the launching intent in loadInitdata and forwarded unchanged to the purchase
     * screen.
     */
    private boolean isFromUpgrade = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(R.string.open_shop_get_activation_code_ways, R.layout.activity_get_activation_code, -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void loadInitdata() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromUpgrade = bundle.getBoolean("isFromUpgrade", false);
        }
    }

    /**
     * Wrapped in SessionOutUtils.run; the request carries only member_id.
     */
    private void queryActivationCodeByMemberId() {
        SessionOutUtils.run(new Runnable() {
            @Override
            public void run() {
                Map<String, String> param = new LinkedHashMap<String, String>();
                param.put("member_id", OpenShop.getExternalParams().getMemberId());
                final RequstModel<String, String> requstModel = new RequstModel<>("query_licence_code_by_member_id", param);
                // setVersion("v1") pins the API version for this request.
                requstModel.setVersion("v1");
                setNetProcess(true, PROCESS_DOING);
                mServiceUtils.doApiPost(requstModel, new RestAsyncHttpResponseHandler() {
                    @Override
                    public void success(String response) {
                        // fromJSON returns the data member as a String; it is stored before the
                        // loading state is cleared.
                        licenceCodeVo = mJsonUtils.fromJSON("data", response, String.class);
                        setNetProcess(false, null);
                        // StringUtils.isEmpty is true for both null and "", so either value leads
                        // to the purchase screen; any other string blocks it.
                        if (!StringUtils.isEmpty(licenceCodeVo)) {
                            DialogUtils.showInfo(GetActivationCodeActivity.this, getString(R.string.open_shop_buy_activation_code_error));
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isFromUpgrade", isFromUpgrade);
                        mIntent = new Intent(GetActivationCodeActivity.this, BuyActivationCodeActicity.class);
                        mIntent.putExtras(bundle);
                        //没有许可码，跳转到购买界面
                        startActivity(mIntent);
                    }

                    @Override
                    public void failure(String message) {
                        // Failure only clears the loading state and shows no message.
                        setNetProcess(false, null);
                    }
                });
            }
        });

    }


    @Override
    protected void initEvent(Activity activity) {
        setHelpVisible(false);
        setFramePanelSide(R.color.white_bg_alpha_70);
        // Each tap repeats the server check instead of reusing licenceCodeVo from an earlier tap.
        mButnowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryActivationCodeByMemberId();
            }
        });
        // The record screen is opened without extras.
        mBuyRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GetActivationCodeActivity.this, ActivationCodeRecordListActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected HelpVO getHelpContent() {
        return null;
    }
}
