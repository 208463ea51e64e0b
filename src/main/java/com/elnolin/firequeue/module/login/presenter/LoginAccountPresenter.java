/*
 * Logs a user in with country code, mobile number and password, saves the returned account, and
 * then either reports success or first runs a one-time shop initialisation for the returned entity
 * id. Each request shows the loading indicator before it starts and hides it in onCompleted, and
 * errors go to FireQueueErrorHandler. The set of entity ids that are already initialised is kept
 * in AppSetting.InitShop: doLogin reads it to decide whether doInitShop is needed, and doInitShop
 * adds the id to it once the server confirms, so later logins for that shop skip straight to
 * loginSuccess.
 */
package com.elnolin.firequeue.module.login.presenter;

import android.text.TextUtils;

import com.ralsalor.sdk.util.MD5Util;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.entity.ShopInitMapDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.login.view.fragment.LoginAccountView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.Map;

/**
 * 登陆
 *
 */
public class LoginAccountPresenter extends BasePresenter<LoginAccountView> {

    public void doLogin(String countryCode, String mobile, String password) {
        mView.showLoading();
        // The password is upper-cased before MD5 hashing, so the server receives the hash of the
        // upper-case form; removing toUpperCase changes the hash that is sent.
        addSubscription(ApiManager.getInstance().getLoginServerApi().accountLogin(countryCode, mobile, MD5Util.encode(password.toUpperCase())), new SubscriberCallback<ApiResponse<QueueUserVO>>(new ApiCallback<ApiResponse<QueueUserVO>>() {


            @Override
            public void onSuccess(ApiResponse<QueueUserVO> model) {

                try {
                    // The account is stored before the init check, so it stays saved even if the
                    // shop initialisation below fails.
                    AppSetting.Account.add(ContextUtils.getContext(), AppSetting.Account.fill(model.getData()));
                    // Only the presence of the entity id as a key is checked, not its Boolean
                    // value.
                    if (AppSetting.InitShop.getShopInitMap(ContextUtils.getContext()).getShopInitMap().containsKey(model.getData().getEntityId())) {
                        mView.loginSuccess();
                    } else {
                        ToastUtils.showShortToast(R.string.shop_init_loading);
                        /*店铺初始化*/
                        String entityId = model.getData().getEntityId();
                        if (!TextUtils.isEmpty(entityId)) {
                            doInitShop(entityId);
                        } else {
                            ToastUtils.showShortToast(R.string.shop_init_entityerror);
                        }
                    }
                } catch (Exception e) {
                    // Any exception in this handler, such as a missing data object, is passed to
                    // onFailure with code "ERROR" so it reaches the shared error handler.
                    onFailure("ERROR", "error", e);
                }

            }

            @Override
            public void onFailure(String errorCode, String msg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, msg, throwable);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * 如果当前登录人还未初始化，则进行初始化 （每个人只需要初始化一次，重新登录即可）
     *
     * @param entityId //店铺entityId
     */
    private void doInitShop(final String entityId) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getQueueServerApi().init(entityId), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {

            @Override
            public void onSuccess(ApiResponse model) {
                // The whole map is read back first so that entries for other shops are kept when
                // it is saved again.
                Map<String, Boolean> initShopMap = AppSetting.InitShop.getShopInitMap(ContextUtils.getContext()).getShopInitMap();
                initShopMap.put(entityId, true);

                ShopInitMapDO shopInitMapDO = new ShopInitMapDO(initShopMap);
                AppSetting.InitShop.add(ContextUtils.getContext(), shopInitMapDO);
                // Success is reported only after the id is persisted, so the next login for this
                // shop takes the fast path in doLogin.
                mView.loginSuccess();
            }

            @Override
            public void onFailure(String errorCode, String msg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, msg, throwable);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }
}
