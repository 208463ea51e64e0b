/*
 * Runs the scan-based login flow. getQrCode fetches a code id for the app's tcp key and shows it.
 * checkLoginState then asks the server which users scanned that code, and weixinLogin does the
 * same lookup from a weixin code. One returned user goes straight to memberIdLogin, several are
 * handed to the view to choose from, and none gives an error toast. memberIdLogin loads and stores
 * the full account, then reports loginSuccess at once if the entity's shop is already marked
 * initialized; otherwise it first runs doInitShop. checkLoginState depends on getQrCode having
 * succeeded, because it sends the stored mCodeId.
 */
package com.elnolin.firequeue.module.login.presenter;

import android.text.TextUtils;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LoginQRCodeVO;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.entity.ShopInitMapDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.login.view.fragment.LoginScanView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.List;
import java.util.Map;

public class LoginScanPresenter extends BasePresenter<LoginScanView> {

    /**
     * Code id from the latest successful getQrCode; it stays null until then, so an earlier
     * checkLoginState sends null to scanListLogin.
     */
    private String mCodeId;
    /**
     * Blocks repeat checkLoginState calls. It is cleared on check failure, on an empty result, and
     * whenever a new QR code arrives. After a one-user or multi-user result it stays set until
     * getQrCode succeeds again.
     */
    private boolean isLockLogin = false;

    public void getQrCode() {
        String tcpKey = FireQueueApplication.getInstance().getTcpKey();
        addSubscription(ApiManager.getInstance().getLoginServerApi().getQrCodeString(tcpKey),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<LoginQRCodeVO>>() {
                    @Override
                    public void onSuccess(ApiResponse<LoginQRCodeVO> model) {
                        // Keeps the id so the later scan check queries the same code the view is
                        // showing.
                        mCodeId = model.getData().getCodeId();
                        mView.showQrCode(model.getData().getCodeId());
                        // A fresh code reopens checking, even if an earlier check left the lock
                        // set.
                        isLockLogin = false;
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * Asks the server for the users who scanned mCodeId and branches on how many came back. While
     * a check is locked the call is dropped.
     */
    public void checkLoginState() {
        // Loading is shown after the lock check: a blocked call may have no request running to
        // hide it.
        if (isLockLogin) {
            return;
        }
        mView.showLoading();
        // Set before the request goes out, so a second call made while this one is in flight
        // returns early.
        isLockLogin = true;
        addSubscription(ApiManager.getInstance().getLoginServerApi().scanListLogin(mCodeId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<QueueUserVO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<QueueUserVO>> model) {
                        List<QueueUserVO> userVOList = model.getData();
                        // Exactly one user: its entity id is written onto the current application
                        // account and saved before memberIdLogin, which later overwrites the
                        // stored account with one filled from the server.
                        if (userVOList != null && userVOList.size() == 1) {
                            AccountInfo account = FireQueueApplication.getInstance().getAccountInfo();
                            account.setEntityId(userVOList.get(0).getEntityId());
                            AppSetting.Account.add(ContextUtils.getContext(), account);
                            memberIdLogin(userVOList.get(0).getMemberId(), userVOList.get(0).getRoleName());
                        } else if (userVOList != null && userVOList.size() > 1) {
                            // Several users: the view lets the user pick one, and the lock stays
                            // set meanwhile.
                            mView.listLogin(userVOList);
                        } else {
                            ToastUtils.showShortToast(R.string.shop_init_entityerror);
                            // An empty or null list releases the lock so the user can scan again.
                            isLockLogin = false;
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                        // Releases the lock after any error, so the next check is allowed.
                        isLockLogin = false;
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Same one, many or none branching as checkLoginState, but driven by a weixin code and with no
     * lock, so overlapping calls are not blocked.
     */
    public void weixinLogin(String weixinCode) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getLoginServerApi().weixinListLogin(weixinCode),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<List<QueueUserVO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<QueueUserVO>> model) {
                        List<QueueUserVO> userVOList = model.getData();
                        if (userVOList != null && userVOList.size() == 1) {
                            AccountInfo account = FireQueueApplication.getInstance().getAccountInfo();
                            account.setEntityId(userVOList.get(0).getEntityId());
                            AppSetting.Account.add(ContextUtils.getContext(), account);
                            memberIdLogin(userVOList.get(0).getMemberId(), userVOList.get(0).getRoleName());
                        } else if (userVOList != null && userVOList.size() > 1) {
                            mView.listLogin(userVOList);
                        } else {
                            ToastUtils.showShortToast(R.string.shop_init_entityerror);
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Logs in as one member: fetches the user, stores it as the account with roleName as its
     * title, then makes sure the user's shop is initialized before reporting success.
     */
    public void memberIdLogin(String memberId, final String roleName) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getLoginServerApi().entityIdLogin(memberId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueUserVO>>() {
                    @Override
                    public void onSuccess(ApiResponse<QueueUserVO> model) {
                        // Missing data or an empty entity id means the member has no store, so
                        // nothing is saved.
                        if (model.getData() == null || TextUtils.isEmpty(model.getData().getEntityId())) {
                            ToastUtils.showShortToast(R.string.not_bind_store);
                        } else {
                            AccountInfo account = AppSetting.Account.fill(model.getData());
                            account.setUserTitle(roleName);
                            AppSetting.Account.add(ContextUtils.getContext(), account);
                            // The stored map is keyed by entity id; a present key means this shop
                            // was already initialized, so the init call is skipped.
                            if (AppSetting.InitShop.getShopInitMap(ContextUtils.getContext()).getShopInitMap().containsKey(model.getData().getEntityId())) {
                                mView.loginSuccess();
                            } else {
                                ToastUtils.showShortToast(R.string.shop_init_loading);
                                final String entityId = model.getData().getEntityId();
                                if (!TextUtils.isEmpty(entityId)) {
                                    doInitShop(entityId);
                                } else {
                                    ToastUtils.showShortToast(R.string.shop_init_entityerror);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Calls the queue server's init for the shop, then marks it done locally so later logins skip
     * this step.
     */
    private void doInitShop(final String entityId) {
        addSubscription(ApiManager.getInstance().getQueueServerApi().init(entityId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse model) {
                        // Read, modify, write of the whole stored map: for example {A=true} with
                        // entityId B becomes {A=true, B=true}, and that map is saved wrapped in a
                        // new ShopInitMapDO.
                        Map<String, Boolean> originMap = AppSetting.InitShop.getShopInitMap(ContextUtils.getContext()).getShopInitMap();
                        originMap.put(entityId, true);
                        ShopInitMapDO shopInitMapDO = new ShopInitMapDO(originMap);
                        AppSetting.InitShop.add(ContextUtils.getContext(), shopInitMapDO);
                        // Success is reported only after the map is persisted, so the next login
                        // for this entity goes straight to loginSuccess.
                        mView.loginSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        // Hides the loading indicator shown by memberIdLogin.
                        mView.hideLoading();
                    }
                }));
    }
}
