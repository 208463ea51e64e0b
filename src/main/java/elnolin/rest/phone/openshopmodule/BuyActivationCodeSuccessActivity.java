/*
 * Shows the licence code just bought and routes the user onward. It restores the LicenceCodeSucVo
 * that BuyActivationCodeActicity stored as bytes, together with the isFromUpgrade flag, and picks
 * the button and tip texts from that flag. In the upgrade case both the next button and the back
 * action return to UpgradeOfficialShopActivity. Otherwise the next button opens OpenShopActivity
 * with the code under licenceCodeBought, and back keeps the template's default.
 */
package elnolin.rest.phone.openshopmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alnotra.common.HelpVO;
import com.alnotra.common.SerializeToFlatByte;

import java.util.HashMap;
import java.util.Map;

import elnolin.rest.phone.openshopmodule.template.AbstractTemplateMainActivity;

/**
 * [简要描述]:许可码购买成功界面
 * [功能描述]: 1.跳转到开店界面
 */
public class BuyActivationCodeSuccessActivity extends AbstractTemplateMainActivity {

    TextView mOpenShortTip;
    Button mNextButton;
    /**
     * Non-null once loadInitdata has run, because an empty instance replaces a missing or
     * unreadable extra, so later getCode calls always have an object.
     */
    private LicenceCodeSucVo licenceCodeSucVo;
    TextView openTip;
    /**
     * Defaults to false when the launching intent carries no such extra.
     */
    private boolean isFromUpgrade = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(R.string.open_shop_order_content_success, R.layout.activity_buy_activation_code_success, -1);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRightClick() {
    }

    @Override
    protected void loadInitdata() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reverses the byte serialization done before startActivity; the cast expects the
            // bytes to hold a LicenceCodeSucVo.
            licenceCodeSucVo = (LicenceCodeSucVo) SerializeToFlatByte.restoreObject(bundle.getByteArray("licenceCodeSucVo"));
            isFromUpgrade = bundle.getBoolean("isFromUpgrade", false);
        }
        if (null == licenceCodeSucVo) {
            licenceCodeSucVo = new LicenceCodeSucVo();
        }
        // mNextButton and openTip must already be bound here, since both are written in either
        // branch.
        if(isFromUpgrade){
            mNextButton.setText(R.string.open_shop_buy_success_continue_open_1);
            openTip.setText(R.string.open_shop_buy_success_tip_1);
        }else {
            mNextButton.setText(R.string.open_shop_buy_success_continue_open);
            openTip.setText(R.string.open_shop_buy_success_tip);
        }
        //显示购买到的许可码
        mOpenShortTip.setText(String.format(getString(R.string.open_shop_buy_success_code), licenceCodeSucVo.getCode()));

    }

    @Override
    protected void initEvent(Activity activity) {
        setHelpVisible(false);
        setFramePanelSide(R.color.white_bg_alpha_70);
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> param = new HashMap<>();
                // The upgrade path returns early, so no licence code is passed on.
                if (isFromUpgrade) {
                    goUpgradeActivity();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("licenceCodeBought", licenceCodeSucVo.getCode());
                Intent intent = new Intent(BuyActivationCodeSuccessActivity.this, OpenShopActivity.class);
                intent.putExtras(bundle);
                BuyActivationCodeSuccessActivity.this.startActivity(intent);
                // finish removes this screen from the back stack, so going back from
                // OpenShopActivity does not return here.
                finish();
            }
        });
    }

    /**
     * Shared by the next button and the back action in the upgrade case, so both leave the
     * purchase screens the same way.
     */
    private void goUpgradeActivity() {
        Intent intent = new Intent(this, UpgradeOfficialShopActivity.class);
        //若栈中已有UpgradeOfficialShopActivity，则清除其上的界面
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }


    @Override
    protected void onLeftClick() {
        // Back follows the upgrade route when isFromUpgrade is set; otherwise the template's
        // default back handling runs.
        if (isFromUpgrade) {
            goUpgradeActivity();
        } else {
            super.onLeftClick();
        }
    }

    @Override
    protected HelpVO getHelpContent() {
        return null;
    }
}
