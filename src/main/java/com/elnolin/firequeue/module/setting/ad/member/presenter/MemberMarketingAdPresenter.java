/*
 * Drives the member-marketing ad settings screen by calling the server and handing results to its
 * view. getMemberMarketing loads the activity list for the entity and, once that call completes,
 * starts getAllSetting. getAllSetting fetches the shop status, parses its conf JSON into a
 * LocalSetting, copies two flags into the application, stores the setting through AppSetting and
 * then notifies the view. Saving runs the other way: uploadLocalConfig sends the view's
 * LocalSetting, and on completion sendSettingChangeMsg compares the edited activity list with the
 * stored one and pushes a type "8" message when they differ.
 */
package com.elnolin.firequeue.module.setting.ad.member.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.MemberMarketingVo;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.ad.member.view.MemberMarketingAdView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.GsonUtils;

import java.util.ArrayList;
import java.util.List;

public class MemberMarketingAdPresenter extends BasePresenter<MemberMarketingAdView> {

    /**
     * 获取会员营销列表
     */
    public void getMemberMarketing() {
        // When the application reports offline mode, nothing is requested and no loading is shown,
        // so the view never receives getListSuccess or getLocalSettingSuccess.
        if (!FireQueueApplication.getInstance().isOffline()) {
            mView.showLoading();
            JsonObject params = new JsonObject();
            // The request body is a JSON object holding only entityId, serialized to a string.
            params.addProperty("entityId", mView.getEntityId());
            addSubscription(ApiManager.getInstance().getSettingServerApi().getMemberMarketing(GsonUtils.gson().toJson(params)), new SubscriberCallback<ApiResponse<List<MemberMarketingVo>>>(new ApiCallback<ApiResponse<List<MemberMarketingVo>>>() {
                @Override
                public void onSuccess(ApiResponse<List<MemberMarketingVo>> response) {
                    // The list goes straight to the view, which only stores it; the grid is
                    // redrawn later, in getLocalSettingSuccess.
                    mView.getListSuccess(response.getData());
                    Log.i("TAG", "onSuccess: " + response.getData());
                }

                @Override
                public void onFailure(String errCode, String err, Throwable failureCode) {
                    FireQueueErrorHandler.handleError(errCode, err, failureCode);
                }

                @Override
                public void onCompleted() {
                    // 获取配置信息
                    getAllSetting();
                    mView.hideLoading();
                }
            }));
        }
    }

    /**
     * 获取商户配置信息
     */
    private void getAllSetting() {
        if (!FireQueueApplication.getInstance().isOffline()) {
            mView.showLoading();
            addSubscription(ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView
                    .getEntityId()), new SubscriberCallback<ApiResponse<ShopStatusDO>>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
                @Override
                public void onSuccess(ApiResponse<ShopStatusDO> response) {
                    // conf is a JSON string of a LocalSetting. An empty or null conf leaves the
                    // application flags and the stored setting unchanged, but the view is still
                    // notified in onCompleted.
                    String conf = response.getData().getConf();
                    Gson gson = GsonUtils.gson();
                    if (!TextUtils.isEmpty(conf)) {
                        LocalSetting localSetting = gson.fromJson(conf, LocalSetting.class);
                        if (localSetting != null) {
                            // The combine-mode and predicted-time flags are copied to the
                            // application before the whole setting is persisted, and the view
                            // reads that persisted copy back.
                            FireQueueApplication.getInstance().setCombineMode(localSetting.isCombineMode());
                            FireQueueApplication.getInstance().setIsOpenPredictTime(localSetting.isOpenPredictTime());
                            AppSetting.Setting.add(ContextUtils.getContext(), localSetting);
                        }
                    }
                }

                @Override
                public void onFailure(String errCode, String err, Throwable failureCode) {
                    FireQueueErrorHandler.handleError(errCode, err, failureCode);
                }

                @Override
                public void onCompleted() {
                    // The view reads the stored LocalSetting from AppSetting here, so this has to
                    // run after the store in onSuccess.
                    mView.getLocalSettingSuccess();
                    mView.hideLoading();
                }
            }));
        }

    }
    /**
     * 更改商户配置
     */
    public void uploadLocalConfig() {
        // Unlike the two load calls, this one is not skipped when offline; the offline state is
        // instead written into the setting itself.
        mView.showLoading();
        // Requires a non-null LocalSetting from the view; the activity returns early from its save
        // button when it has none.
        LocalSetting localSetting = mView.getLocalSettings();
        localSetting.setOffline(FireQueueApplication.getInstance().isOffline());
        // The setting is sent in its toString form rather than through Gson.
        String content = localSetting.toString();
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), content), new SubscriberCallback<>(
                new ApiCallback<ApiResponse>() {
                    // Success does nothing here; the follow-up push is started from onCompleted.
                    @Override
                    public void onSuccess(ApiResponse response) {
                    }

                    @Override
                    public void onFailure(String errCode, String err, Throwable failureCode) {
                        FireQueueErrorHandler.handleError(errCode, err, failureCode);
                    }

                    @Override
                    public void onCompleted() {
                        // The push step is what hides the loading indicator and lets the view
                        // store the setting and close.
                        sendSettingChangeMsg();
                    }
                }));
    }

    /**
     * 更改之后 设置变化 推送消息
     */
    public void sendSettingChangeMsg() {

        // outLocalSetting is the edited setting held by the view; localSetting is read back from
        // AppSetting, which the activity writes only after a successful push.
        LocalSetting outLocalSetting = mView.getLocalSettings();
        LocalSetting localSetting =  AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        //活动id和图片地址是否地址变化
        List<Integer> mIds = new ArrayList<>();
        List<Integer> mPic= new ArrayList<>();
        for (int i = 0; i < outLocalSetting.getMemberMarketingActivityList().size(); i++){
            // A null stored list ends the loop at once; the else branch below covers that case.
            if(localSetting.getMemberMarketingActivityList() == null){
                break;
            }
            if (i < localSetting.getMemberMarketingActivityList().size()){
                if(!outLocalSetting.getMemberMarketingActivityList().get(i).getId().equals(localSetting.getMemberMarketingActivityList().get(i).getId())){
                    mIds.add(i);
                };
                if(!outLocalSetting.getMemberMarketingActivityList().get(i).getPicUrl().equals(localSetting.getMemberMarketingActivityList().get(i).getPicUrl())){
                    mPic.add(i);
                };

            }
        }
        if(localSetting.getMemberMarketingActivityList() != null){
            // A push is sent when the lengths differ or any position changed. For example, stored
            // [A] and edited [A, B] trigger a push on size alone, even though mIds and mPic stay
            // empty.
            if(localSetting.getMemberMarketingActivityList().size() != outLocalSetting.getMemberMarketingActivityList().size() || mIds.size() > 0 || mPic.size() > 0){
                // The push carries the entity id, message type "8" and the edited activity list as
                // JSON; the view stores the setting and closes only when this push succeeds.
                addSubscription(ApiManager.getInstance().getQueueServerApi().sendPushMsg(mView.getEntityId(), "8", GsonUtils.gson().toJson(outLocalSetting.getMemberMarketingActivityList())), new SubscriberCallback<>(
                        new ApiCallback<ApiResponse>() {
                            @Override
                            public void onSuccess(ApiResponse response) {
                                mView.upLoadLocalSettingSuccess();

                            }

                            @Override
                            public void onFailure(String errCode, String err, Throwable failureCode) {
                                FireQueueErrorHandler.handleError(errCode, err, failureCode);
                            }

                            @Override
                            public void onCompleted() {
                                mView.hideLoading();
                            }
                        }));
            }else {
                // When nothing differs, no message is sent and the view stores the setting and
                // closes at once.
                mView.upLoadLocalSettingSuccess();
                mView.hideLoading();
            }
        }else {
            // Without a stored list, every save pushes the full edited list.
            addSubscription(ApiManager.getInstance().getQueueServerApi().sendPushMsg(mView.getEntityId(), "8", GsonUtils.gson().toJson(outLocalSetting.getMemberMarketingActivityList())), new SubscriberCallback<>(
                    new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            mView.upLoadLocalSettingSuccess();
                        }

                        @Override
                        public void onFailure(String errCode, String err, Throwable failureCode) {
                            FireQueueErrorHandler.handleError(errCode, err, failureCode);
                        }

                        @Override
                        public void onCompleted() {
                            mView.hideLoading();
                        }
                    }));
        }



    }
}
