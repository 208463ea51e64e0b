/*
 * Presenter for the queue print settings screen. Each public method makes one server call, reads
 * its inputs from the bound QueuePrintView and reports back through the view's callbacks. Failures
 * from registered requests go to the shared error handler. Shop status is cached in the local
 * database. Template images are uploaded as a signed multipart form, and local settings are sent
 * as a single serialized string.
 */
package com.elnolin.firequeue.module.setting.queuelist.presenter;

import androidx.collection.ArrayMap;

import com.ralsalor.sdk.sign.SignGenerator;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.local.ShopStatus;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.queuelist.view.QueuePrintView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.GetHashFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class QueuePrintPresenter extends BasePresenter<QueuePrintView> {

    /**
     * 获取排队提示语
     */
    public void getShopStatus() {
        mView.showLoading();
        // Fetches status for the view's entity id. The converted ShopStatus is saved under that
        // same id before the view is notified, so the database already holds it when
        // getQueueRemarkSuccess runs.
        addSubscription(ApiManager.getInstance().getQueueServerApi().getQueueStatus(mView.getEntityId()), new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
            @Override
            public void onSuccess(ApiResponse<ShopStatusDO> response) {
                ShopStatus shopStatus = ShopStatus.convert(response.getData());
                DBManager.getInstance().insertShopStatus(mView.getEntityId(), shopStatus);
                mView.getQueueRemarkSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, errorMsg, throwable);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * 获取 远程配置选项
     */
    public void getLocalSetting() {
        mView.showLoading();
        // In offline mode no request is made, so the view gets no updateLocalSetting call.
        if (!FireQueueApplication.getInstance().isOffline()) {
            addSubscription(ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView.getEntityId()), new SubscriberCallback<>(new ApiCallback<ApiResponse<ShopStatusDO>>() {
                @Override
                public void onSuccess(ApiResponse<ShopStatusDO> response) {
                    // Only the conf string from the status payload is passed to the view; the rest
                    // of the response is not used here.
                    mView.updateLocalSetting(response.getData().getConf());
                }

                @Override
                public void onFailure(String errorCode, String errorMsg, Throwable throwable) {
                    FireQueueErrorHandler.handleError(errorCode, errorMsg, throwable);
                }

                @Override
                public void onCompleted() {
                    mView.hideLoading();
                }
            }));
        }
    }

    /**
     *下载图片
     * @param url
     */
    public void downloadPic(String url,File file){
        if(file == null){
           return;
        }
        // This download is not registered through addSubscription, unlike the other requests. The
        // view learns of it only through onCompleted.
        ApiManager.getInstance().getDownloadServerApi(null).download(url,file,new Subscriber<Object>(){
            @Override
            public void onCompleted() {
                mView.dowloadImgSuccess();
            }

            @Override
            public void onError(Throwable e) {
                // Errors are only printed, and the view receives no callback for a failed
                // download.
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {

            }

        });

    }

    /**
     * 更新排队提示语
     */
    public void updateQueueRemark() {
        mView.showLoading();
        // Sends the remark text read from the view at call time. The response body is not
        // inspected beyond reaching onSuccess.
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopRemark(mView.getQueueRemark()), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                mView.updateQueueRemarkSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, errorMsg, throwable);

            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * 选择门店中的模板
     * @param tmplId
     */
    public void updateApplyRelationUse(String tmplId) {
        // The entity id comes from the logged-in account in the application, not from the view.
        // The template type is fixed.
        Map<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("entityId", FireQueueApplication.getInstance().getAccountInfo().getEntityId());
        paramsMap.put("tmplId", tmplId);
        paramsMap.put("tmplType","PAD_QUEUE_TAKEOUT");
        // No loading indicator is shown for this call, so onCompleted has nothing to hide. Success
        // reuses updateQueueRemarkSuccess.
        addSubscription(ApiManager.getInstance().getBossGateWayServerApi().updateApplyRelationUse(paramsMap), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                mView.updateQueueRemarkSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, errorMsg, throwable);

            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * 上传背景图（需要签名）
     */
    public void uploadImageFile() {
        String uploadImagePath = mView.getUploadImagePath();
        File file = new File(uploadImagePath);
        // The file is checked before any hashing or loading UI, so a missing file gives an error
        // message with no indicator shown.
        if (!file.exists()) {
            mView.uploadImageError(ContextUtils.getContext().getString(R.string.upload_pic_null));
            return;
        }

        // The MD5 of the file content goes both into the signed parameters and into the form
        // fields, so both describe the same file.
        String md5 = GetHashFileUtil.getHashFile(uploadImagePath);
        ArrayMap<String, String> params = new ArrayMap<String, String>();
        params.put("entity_id", mView.getEntityId());
        params.put("name", mView.getUploadFilename());
        params.put("md5", md5);
        // The map is passed to initSignParams before signing, so the signature covers whatever
        // that call adds along with entity_id, name and md5.
        AppConstants.initSignParams(params);

        HashMap map = new HashMap<>();
        map.put("entity_id", toRequestBody(mView.getEntityId()));
        map.put("name", toRequestBody(mView.getUploadFilename()));
        map.put("md5", toRequestBody(md5));
        map.put("sign", toRequestBody(SignGenerator.client(AppConstants.APP_SIGN_KEY, params)));
        // The key embeds the file name. Placed inside a quoted part name, it reads as name file
        // followed by filename set to the real name, so the file part carries its original name.
        map.put("file\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));

        // Loading is shown only after the early return, just before the request is sent.
        mView.showLoading();

        addSubscription(ApiManager.getInstance().getSettingServerApi().uploadTemplateImageFile(map), new SubscriberCallback<>(new ApiCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> response) {
                // A delivered response can still carry a failure flag. Both that case and a null
                // response show the generic upload error.
                if (null != response && response.isSuccess()) {
                    mView.uploadImageSuccess(response.getData());
                } else {
                    mView.uploadImageError(ContextUtils.getContext().getString(R.string.upload_photo_defeat));
                }

            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, errorMsg, throwable);
                mView.uploadImageError(ContextUtils.getContext().getString(R.string.upload_photo_defeat) + errorMsg);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));

    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    /*
    * 上传本地配置
    * */
    public void uploadLocalConfig() {
        mView.showLoading();
        // Starts from the locally stored settings and overwrites two fields with current values:
        // the view's template setting and the application's offline flag.
        LocalSetting localSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        localSetting.setPrintTemplateSetting(mView.getTemplateSetting());
        localSetting.setOffline(FireQueueApplication.getInstance().isOffline());
        // The server receives the setting object as whatever text LocalSetting.toString produces.
        String local = localSetting.toString();

        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), local), new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
            @Override
            public void onSuccess(ApiResponse response) {
                mView.uploadConfigSuccess();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, Throwable throwable) {
                FireQueueErrorHandler.handleError(errorCode, errorMsg, throwable);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

}
