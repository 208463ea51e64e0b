/*
 * Logs into a chosen shop by member id and stores the returned account. Before reporting success,
 * it makes sure the shop has been initialized on the queue server once. Initialized shops are
 * tracked in AppSetting.InitShop as a map keyed by entity id. If the key is missing, the init
 * request runs, the id is recorded, and only then does the view get loginSuccess. The view's
 * loading indicator is shown when the login starts and hidden in each request's onCompleted.
 */
package com.elnolin.firequeue.module.selectshop.presenter;

import android.text.TextUtils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.AccountInfo;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.entity.ShopInitMapDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.selectshop.view.SelectShopView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.Map;

public class SelectShopPresenter extends BasePresenter<SelectShopView> {

    /**
     * 免密登录
     */
    public void memberIdLogin(final String memberId, final String roleName) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getLoginServerApi().entityIdLogin(memberId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<QueueUserVO>>() {
                    @Override
                    public void onSuccess(final ApiResponse<QueueUserVO> response) {
                        // An empty entity id in the response means no store is bound to this
                        // member. The account is not saved and the view is not notified.
                        if(!TextUtils.isEmpty(response.getData().getEntityId())) {
                            AccountInfo accountInfo = AppSetting.Account.fill(response.getData());
                            // The title comes from the role name of the tapped list entry, not
                            // from the login response.
                            accountInfo.setUserTitle(roleName);
                            AppSetting.Account.add(ContextUtils.getContext(), accountInfo);
                            ShopInitMapDO shopInitMapDO = AppSetting.InitShop.getShopInitMap(ContextUtils.getContext());
                            Map<String, Boolean> shopInitMap = shopInitMapDO.getShopInitMap();
                            // Only the presence of the key is checked. A stored false value still
                            // counts as initialized and skips doInitShop.
                            if(shopInitMap.containsKey(response.getData().getEntityId())){
                                mView.loginSuccess();
                            }else{
                                ToastUtils.showShortToast(R.string.shop_init_loading);
                                String entityId = response.getData().getEntityId();
                                // The entity id has already been checked at the top of onSuccess,
                                // so this branch goes to doInitShop.
                                if(!TextUtils.isEmpty(entityId)) {
                                    doInitShop(entityId);
                                }else{
                                    ToastUtils.showShortToast(R.string.shop_init_entityerror);
                                }
                            }
                        }else{
                            ToastUtils.showShortToast(R.string.not_bind_store);
                        }
                    }

                    @Override
                    public void onFailure(String errorCode, String resultInfo, Throwable throwable) {
                        FireQueueErrorHandler.handleError(errorCode, resultInfo, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * Calls the queue server's init for the shop. On success it records the shop as initialized
     * before telling the view, so later logins to the same shop skip this call.
     */
    private void doInitShop(final String entityId){
        addSubscription(ApiManager.getInstance().getQueueServerApi().init(entityId),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(final ApiResponse response) {
                        // The map is read fresh from storage and the updated copy is written back
                        // wrapped in a new ShopInitMapDO, so entries for other shops are kept.
                        ShopInitMapDO shopInitMapDO = AppSetting.InitShop.getShopInitMap(ContextUtils.getContext());
                        Map<String, Boolean> shopInitMap = shopInitMapDO.getShopInitMap();
                        shopInitMap.put(entityId, true);
                        ShopInitMapDO simdo = new ShopInitMapDO(shopInitMap);
                        AppSetting.InitShop.add(ContextUtils.getContext(), simdo);
                        mView.loginSuccess();
                    }

                    @Override
                    public void onFailure(String errorCode, String resultInfo, Throwable throwable) {
                        // On failure the id is not recorded and loginSuccess is not called, so the
                        // next login tries init again.
                        FireQueueErrorHandler.handleError(errorCode, resultInfo, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                })
        );
    }

}
