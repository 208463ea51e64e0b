/*
 * Drives the photo-ad settings screen's network work for PhotoAdView: it uploads a local image
 * file, saves the returned value as an ad, lists existing ads and deletes one. The view supplies
 * every input through getters and receives each result through callbacks. The expected order is
 * uploadImageFile, then saveImgFile once the view has stored the upload result that getImgUrl
 * returns. Each request shows loading first and clears it in onCompleted, and its subscription is
 * handed to addSubscription.
 */
package com.elnolin.firequeue.module.setting.ad.photo.presenter;

import android.util.Log;

import androidx.collection.ArrayMap;

import com.ralsalor.sdk.sign.SignGenerator;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.FileResVo;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.ad.photo.view.PhotoAdView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.GetHashFileUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 照片广告相关Presenter
 */

public class PhotoAdPresenter extends BasePresenter<PhotoAdView> {
    public void uploadImageFile() {
        String filePath = mView.getUploadImagePath();
        File imageFile = new File(filePath);
        // The missing-file check returns before showLoading, so no loading indicator is left open
        // on this path.
        if (!imageFile.exists()) {
            mView.uploadImageError(ContextUtils.getContext().getString(R.string.upload_pic_null));
            return;
        }
        // The hash is computed once and sent as both the signed md5 parameter and the md5 text
        // part, so the two always match.
        String fileHash = GetHashFileUtil.getHashFile(filePath);
        //执行图片上传
        ArrayMap<String, String> paramsMap = new ArrayMap<>();
        paramsMap.put("entity_id", mView.getEntityId());
        paramsMap.put("name", mView.getUploadFilename());
        paramsMap.put("md5", fileHash);
        // paramsMap is only used to compute the sign value below; the request itself carries just
        // entity_id, name, md5, sign and the file part.
        AppConstants.initSignParams(paramsMap);

        Map<String, RequestBody> requestBodyMap = new HashMap<>();
        requestBodyMap.put("entity_id", toRequestBody(mView.getEntityId()));
        requestBodyMap.put("name", toRequestBody(mView.getUploadFilename()));
        requestBodyMap.put("md5", toRequestBody(fileHash));
        requestBodyMap.put("sign", toRequestBody(SignGenerator.client(AppConstants.APP_SIGN_KEY, paramsMap)));
        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), imageFile);
        // The quotes in this key close the part name and append a filename attribute when the key
        // is wrapped in a quoted name. The server then sees a part named file with filename set to
        // the image's file name.
        requestBodyMap.put("file\";filename=\"" + imageFile.getName(), requestFile);
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getSettingServerApi().uploadPhotoAdFile(requestBodyMap),
                new SubscriberCallback<>(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> stringApiResponse) {
                        // A null response and a response whose isSuccess is false both end in the
                        // same upload_pic_null error as a missing file.
                        if (stringApiResponse != null && stringApiResponse.isSuccess()) {
                            mView.uploadImageSuccess(stringApiResponse.getData());
                        } else {
                            mView.uploadImageError(ContextUtils.getContext().getString(R.string.upload_pic_null));
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                        // Unlike the other error paths, this message has the server's msg
                        // appended.
                        mView.uploadImageError(ContextUtils.getContext().getString(R.string.upload_pic_null) + msg);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * 将字符串转为 text/plain 请求体
     */
    private RequestBody toRequestBody(String descriptionString) {
        // Each text field, such as entity_id or the computed sign, goes out as its own text/plain
        // part.
        RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), descriptionString);
        return requestBody;
    }

    public void saveImgFile() {
        mView.showLoading();
        // fileId is whatever string the view stored from the upload response, so saving relies on
        // uploadImageSuccess having run first.
        String fileId = mView.getImgUrl();
        addSubscription(ApiManager.getInstance().getSettingServerApi().savePhotoAdFile(mView.getEntityId(), fileId),
                new SubscriberCallback<ApiResponse<String>>(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> stringApiResponse) {
                        // Only a non-null, successful response reaches the view; any other outcome
                        // makes no view callback beyond onCompleted.
                        if (stringApiResponse != null && stringApiResponse.isSuccess()) {
                            mView.saveImgFileSuccess(stringApiResponse.getData());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }
                }));
    }

    public void queryPhotoAdFile() {
        mView.showLoading();

        // The query always passes a fixed argument of 0, and the view receives the whole list in a
        // single callback.
        addSubscription(ApiManager.getInstance().getSettingServerApi().queryPhotoAdFile(0),
                new SubscriberCallback<ApiResponse<List<FileResVo>>>(new ApiCallback<ApiResponse<List<FileResVo>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<FileResVo>> listApiResponse) {
                        if (listApiResponse != null && listApiResponse.isSuccess()) {
                            mView.queryImageSuccess(listApiResponse.getData());
                        }
                    }

                    @Override
                    public void onFailure(String s, String s1, Throwable throwable) {
                        FireQueueErrorHandler.handleError(s, s1, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    public void delPhotoAdFlie() {
        mView.showLoading();
        // getFileResId reads the list entry at the position the view last recorded, so that
        // position must be set before this call.
        String fileId = mView.getFileResId();
        Log.i("TAG", "delPhotoAdFlie: ++++++" + fileId);
        addSubscription(ApiManager.getInstance().getSettingServerApi().deletePicture(mView.getEntityId(), fileId),
                new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        // Any delivered response calls delImgSuccess, whether or not isSuccess is
                        // true.
                        mView.delImgSuccess();
                    }

                    @Override
                    public void onFailure(String s, String s1, Throwable throwable) {
                        FireQueueErrorHandler.handleError(s, s1, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }
}
