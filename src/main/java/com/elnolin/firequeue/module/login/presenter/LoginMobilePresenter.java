/*
 * Handles mobile-number login, where one account may belong to several shops. doLogin fetches the
 * member's shops. A single shop is chosen automatically through memberIdLogin, several are handed
 * to the view to pick from, and none shows an error. memberIdLogin logs in as the chosen member,
 * saves the account, and runs the same one-time shop initialisation as the account presenter,
 * using the entity ids stored in AppSetting.InitShop. boosMobileLogin and boosGetShopList build
 * gateway requests from a JSON-encoded parameter map plus a JSON-encoded device block. Every
 * request hides loading in onCompleted and sends errors to FireQueueErrorHandler.
 */
package com.elnolin.firequeue.module.login.presenter;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.ralsalor.sdk.util.MD5Util;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.BSMobileLoginUserInfoDO;
import com.elnolin.firequeue.entity.GateWayDO;
import com.elnolin.firequeue.entity.MemberInfoVO;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.entity.ShopInitMapDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.login.view.fragment.LoginMobileView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginMobilePresenter extends BasePresenter<LoginMobileView> {

    public void doLogin(String countryCode, String mobile, String password) {
        mView.showLoading();
        // Unlike LoginAccountPresenter, the password is MD5-hashed as typed, without upper-casing.
        addSubscription(ApiManager.getInstance().getLoginServerApi().getShopListByMobile(countryCode, mobile, MD5Util.encode(password)), new SubscriberCallback<ApiResponse<MemberInfoVO>>(new ApiCallback<ApiResponse<MemberInfoVO>>() {


            @Override
            public void onSuccess(ApiResponse<MemberInfoVO> model) {
                List<QueueUserVO> queueUserVOList = model.getData().getMemberUserVOList();
                // Exactly one shop logs in directly, more than one lets the user choose, and a
                // null or empty list falls to the error toast.
                if (queueUserVOList != null && queueUserVOList.size() == 1) {
                    // The entity id is set on the application's account info and saved before
                    // memberIdLogin runs, so the chosen shop is recorded even if that second
                    // request fails.
                    AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
                    accountInfo.setEntityId(queueUserVOList.get(0).getEntityId());
                    AppSetting.Account.add(ContextUtils.getContext(), accountInfo);
                    memberIdLogin(queueUserVOList.get(0).getMemberId(), queueUserVOList.get(0).getUserId(), queueUserVOList.get(0).getRoleName());
                } else if (queueUserVOList != null && queueUserVOList.size() > 1) {
                    // The view is expected to call memberIdLogin back with the member, user and
                    // role of the shop the user picks.
                    mView.listLogin(queueUserVOList);
                } else {
                    ToastUtils.showShortToast(R.string.shop_init_entityerror);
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
     * memberId and userId are captured because the login response does not carry them and they are
     * copied into it before saving; roleName becomes the account's user title.
     */
    public void memberIdLogin(final String memberId, final String userId, final String roleName) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getLoginServerApi().entityIdLogin(memberId),
                new SubscriberCallback<ApiResponse<QueueUserVO>>(new ApiCallback<ApiResponse<QueueUserVO>>() {

            @Override
            public void onSuccess(ApiResponse<QueueUserVO> model) {
                // A response with no data or an empty entity id means the member is not bound to a
                // store, and the not_bind_store toast is shown.
                if (model.getData() != null && !TextUtils.isEmpty(model.getData().getEntityId())) {

                    model.getData().setMemberId(memberId);
                    model.getData().setUserId(userId);
                    AccountInfo accountInfo = AppSetting.Account.fill(model.getData());
                    accountInfo.setUserTitle(roleName);
                    AppSetting.Account.add(ContextUtils.getContext(), accountInfo);
                    // For example, if the saved map holds {"E1": true} and the response entity id
                    // is "E1", login succeeds at once; for "E2" the init request runs first.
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
                } else {
                    ToastUtils.showShortToast(R.string.not_bind_store);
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
        // doInitShop is a copy of the one in LoginAccountPresenter: it marks the entity id true in
        // the saved init map only after the init call succeeds, then reports loginSuccess.
        addSubscription(ApiManager.getInstance().getQueueServerApi().init(entityId), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {

            @Override
            public void onSuccess(ApiResponse model) {
                Map<String, Boolean> initShopMap = AppSetting.InitShop.getShopInitMap(ContextUtils.getContext()).getShopInitMap();
                // Existing entries are kept because the stored map is read first and the whole map
                // is written back.
                initShopMap.put(entityId, true);

                ShopInitMapDO shopInitMapDO = new ShopInitMapDO(initShopMap);
                AppSetting.InitShop.add(ContextUtils.getContext(), shopInitMapDO);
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


    public void boosMobileLogin(String countryCode, String mobile, String password) {
        mView.showLoading();
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> biMap = new HashMap<>();
        Map<String, Object> baseBiMap = new HashMap<>();

        // The login fields go into param_str as one JSON string, and the device fields go into
        // base_param; the gateway receives two JSON strings, not nested objects.
        biMap.put("loginType", 1);
        biMap.put("countryCode", countryCode);
        biMap.put("mobile", mobile);
        biMap.put("password", MD5Util.encode(password));
        biMap.put("isEnterprise", 1);

        // Dashes are removed from the Android ID before it is sent as deviceId.
        baseBiMap.put("deviceId", DeviceUtils.getAndroidID().replaceAll("-", ""));
        baseBiMap.put("appKey", AppConstants.KEY_VALUE);
        baseBiMap.put("sBR", Build.MODEL);
        baseBiMap.put("sOS", "android");

        params.put("param_str", GsonUtils.gson().toJson(biMap));
        params.put("base_param", GsonUtils.gson().toJson(baseBiMap));
        addSubscription(ApiManager.getInstance().getBossGateWayServerApi().userMobileLogin(params),
                new SubscriberCallback<ApiResponse<GateWayDO<BSMobileLoginUserInfoDO>>>(new ApiCallback<ApiResponse<GateWayDO<BSMobileLoginUserInfoDO>>>() {

                    @Override
                    public void onSuccess(ApiResponse<GateWayDO<BSMobileLoginUserInfoDO>> model) {
                        // If the response or its data is null, nothing is passed to the view and
                        // only onCompleted hides the loading indicator.
                        if (model != null && model.getData() != null) {
                            // The inner getData unwraps the GateWayDO envelope and yields the
                            // BSMobileLoginUserInfoDO handed to the view.
                            mView.getShopListSuccess(model.getData().getData());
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
     * Fetches the shop list with the given token, asking to show brands and branches but not
     * invalid shops; the base_param block matches the login one plus the sApv value.
     */
    private void boosGetShopList(String token) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> baseBiMap = new HashMap<>();
        baseBiMap.put("deviceId", DeviceUtils.getAndroidID().replaceAll("-", ""));
        baseBiMap.put("appKey", AppConstants.KEY_VALUE);
        baseBiMap.put("sBR", Build.MODEL);
        baseBiMap.put("sOS", "android");
        baseBiMap.put("sApv", AppConstants.APV_VALUE);

        params.put("is_show_brand", 1);
        params.put("is_show_branch", 1);
        params.put("is_show_invalid", 0);

        params.put("base_param", GsonUtils.gson().toJson(baseBiMap));
        addSubscription(ApiManager.getInstance().getBossGateWayServerApi().getShopList(token, params),
                new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {

                    @Override
                    public void onSuccess(ApiResponse model) {
                        // The result is only logged; nothing is stored or passed to the view.
                        Log.d("boosGetShopList", model.toString());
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
