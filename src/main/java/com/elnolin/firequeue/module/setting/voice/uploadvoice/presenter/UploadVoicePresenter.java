/*
 * Drives the voice settings screen: it uploads a local voice file and binds it to an entry, resets
 * an entry, and keeps the local call-voice set in step with the server. Upload is two requests: a
 * multipart upload whose returned value is passed to updateVoiceFile. The call-voice sync runs
 * updateCallSetting, then handleCallVoiceUpdate, which compares per-entry versions to pick the
 * codes to fetch. It then runs getVoiceZipUrl and downloadCallVoiceZip, which unzips into the
 * call-voice folder, and makeUpVoiceFile maps each file to its entry's code and saves the setting.
 * The download folder is held in callVoicePath, which only getQueueServerApi sets, so that method
 * must run before a download.
 */
package com.elnolin.firequeue.module.setting.voice.uploadvoice.presenter;

import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;

import com.ralsalor.sdk.sign.SignGenerator;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.voice.uploadvoice.view.UploadVoiceView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.network.api.SettingServerApi;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.EmptyUtils;
import com.elnolin.firequeue.utils.GetHashFileUtil;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.utils.ZipUtils;
import com.elnolin.log.L;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class UploadVoicePresenter extends BasePresenter<UploadVoiceView> {

    /**
     * Cached only by getQueueServerApi; the other requests fetch the API from ApiManager directly.
     */
    private SettingServerApi mQueueServerApi;

    /**
     * Type code sent to getVoiceSetting to ask for the call-voice setting.
     */
    private String   TYPE_CALLVOICE   = "6";
    /**
     * Name the downloaded zip is saved under inside callVoicePath; it is deleted once unzipped.
     */
    private String   callVoiceFileName = "call.zip";
    /**
     * Folder from the view, joined to file names by plain string concatenation, so it is expected
     * to end with a path separator.
     */
    private String   callVoicePath;

    public UploadVoicePresenter() {
    }

    /**
     * Each call refreshes both the cached API and callVoicePath, so mView must be attached when it
     * runs.
     */
    private SettingServerApi getQueueServerApi() {
        mQueueServerApi = ApiManager.getInstance().getSettingServerApi();
        callVoicePath = mView.getVoicePathFolder(AppSetting.SETTING_CALLVOICE);
        return mQueueServerApi;
    }

    public void uploadVoiceFile() {
        String path = mView.getLocalFilePath();
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showLongToastSafe(R.string.upload_file_not_exist);
            return;
        }
        // The server-side name becomes the hash plus the text after the last dot, e.g. "bell.mp3"
        // with hash "ab12" gives "ab12.mp3"; an empty hash keeps the original name.
        String fileHash = GetHashFileUtil.getHashFile(path);
        String newName = file.getName();
        if (!TextUtils.isEmpty(fileHash)) {
            String[] ss = file.getName().split("\\.");
            newName = fileHash + "." + ss[ss.length - 1];
        }

        // These values are used only to compute the signature, after initSignParams has run on
        // them; the parts sent below repeat them, so the two sets must stay in step.
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("entity_id", mView.getEntityId());//商户id
        params.put("name", newName);//文件名+后缀
        params.put("md5", fileHash);//文件hash
        AppConstants.initSignParams(params);

        Map<String, RequestBody> mapRb = new HashMap<>();
        mapRb.put("entity_id", toRequestBody(mView.getEntityId()));
        mapRb.put("name", toRequestBody(newName));
        mapRb.put("md5", toRequestBody(fileHash));
        mapRb.put("sign", toRequestBody(SignGenerator.client(AppConstants.APP_SIGN_KEY, params)));
        // The key carries a closing quote and a filename attribute, so the part's disposition
        // holds both the field name "file" and newName as the file name.
        mapRb.put("file\";filename=\"" + newName, RequestBody.create(MediaType.parse("application/octet-stream"), file));

        mView.showLoading();
        // Loading is hidden in onCompleted; a successful upload then calls updateVoiceFile, which
        // shows loading again for the second request.
        addSubscription(ApiManager.getInstance().getSettingServerApi().voiceFileUpload(mapRb), new SubscriberCallback<>(new ApiCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> apiResponse) {
                // With no data returned there is nothing to bind, so a fixed code is shown as a
                // toast and the chain stops here.
                if (EmptyUtils.isEmpty(apiResponse.getData())) {
                    ToastUtils.showShortToastSafe("LOCAL_000001");
                    return;
                }
                updateVoiceFile(apiResponse.getData());
            }

            @Override
            public void onFailure(String code, String msg, Throwable throwable) {
                ToastUtils.showShortToastSafe(msg);
            }

            @Override
            public void onCompleted() {
                mView.hideLoading();
            }
        }));
    }

    /**
     * Binds the value returned by the upload to the entry given by entity id, code, text and voice
     * type, and on success hands that same value back to the view.
     */
    private void updateVoiceFile(String md5) {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateVoiceFile(mView.getEntityId(), mView.getCode(), md5, mView.getText(), mView.getVoiceType()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        mView.uploadVoiceSuccess(md5);
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        ToastUtils.showShortToastSafe(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    /**
     * Asks the server to restore the entry given by entity id, code and voice type; no local files
     * are touched here.
     */
    public void resetVoiceFile() {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getSettingServerApi().resetVoiceSetting(mView.getEntityId(), mView.getCode(), mView.getVoiceType()),
                new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        mView.resetVoiceSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        ToastUtils.showShortToastSafe(msg);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                }));
    }

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), ConvertUtils.toString(value, ""));
    }

    /**
     * 更新呼号设置页面的逻辑
     */
    public void updateCallSetting() {
        // Sends the locally stored version with the request; the reply updates count, sex and
        // version in the stored setting.
        getQueueServerApi().getVoiceSetting(mView.getEntityId(), TYPE_CALLVOICE, mView.getVoiceSetting(AppSetting.SETTING_CALLVOICE).getVersion()
                )
                .subscribe(new SubscriberCallback<>(new ApiCallback<ApiResponse<VoiceSettingDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<VoiceSettingDO> apiReponse) {
                        VoiceSettingDO vsdo = apiReponse.getData();
                        VoiceSettingDO allVsdo = mView.getVoiceSetting(AppSetting.SETTING_CALLVOICE);
                        // A change of sex empties the local list, so handleCallVoiceUpdate then
                        // sees size 0 and downloads every file again.
                        if (allVsdo.getSex() != vsdo.getSex()) {
                            allVsdo.getVoiceList().clear();  //性别变化时清空原有的音频列表
                        }
                        allVsdo.setNum(vsdo.getNum());
                        allVsdo.setSex(vsdo.getSex());
                        allVsdo.setVersion(vsdo.getVersion());
                        Log.i("TAG", "onSuccess:++++ "+vsdo.getVersion());
                        // Persisted before the list sync so the new version and sex are saved even
                        // if the download later fails.
                        AppSetting.CallVoice.add(ContextUtils.getContext(), allVsdo);
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        // Starts the file sync from onCompleted; false means versions are compared
                        // rather than forcing a full re-download.
                        handleCallVoiceUpdate(false);
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                }));
    }

    /**
     * With isRestoreVoice true, every file is fetched whatever the versions are; with false, only
     * entries whose lastVer changed are fetched.
     */
    public void handleCallVoiceUpdate(boolean isRestoreVoice) {
        final String langType = FireQueueApplication.getInstance().getLangStr();
        final int speed = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getAudioPlaySpeed();
        addSubscription((getQueueServerApi()
                .getAllVoiceList(String.valueOf(speed),langType, 0L)), new SubscriberCallback<>(new ApiCallback<ApiResponse<List<VoiceFileDO>>>() {
            @Override
            public void onSuccess(ApiResponse<List<VoiceFileDO>> apiReponse) {
                final VoiceSettingDO vsdo = mView.getVoiceSetting(AppSetting.SETTING_CALLVOICE);
                List<VoiceFileDO> newVoiceList = apiReponse.getData();
                List<VoiceFileDO> oldVoiceList = vsdo.getVoiceList();
                // Collects the comma-separated codes to request; it starts empty.
                String files = "";
                if (isRestoreVoice) {
                    mView.showLoading();
                    resetDownloadVoice(vsdo, newVoiceList, files);
                    return;
                }

                // An empty local list, or one whose size differs from the server's, cannot be
                // compared entry by entry, so everything is re-downloaded.
                if (oldVoiceList.size() == 0) {  //本地音频列表为空的时候
                    resetDownloadVoice(vsdo, newVoiceList, files);
                } else {
                    if (oldVoiceList.size() != newVoiceList.size()) {
                        resetDownloadVoice(vsdo, newVoiceList, files);
                    } else {
                        // Same size: entries are paired by index, so both lists are taken to be in
                        // the same order.
                        for (int i = 0, ii = newVoiceList.size(); i < ii; i++) {
                            VoiceFileDO frvfd = oldVoiceList.get(i);
                            VoiceFileDO ltvfd = newVoiceList.get(i);

                            // Type 6 entries get the code "SUFFIX" on both sides, so codes match
                            // the extracted file names. E.g. old lastVer 3 and new 4 for "A1",
                            // plus a changed type 6 entry, gives "A1,SUFFIX".
                            frvfd.setCode(ltvfd.getType() == 6 ? "SUFFIX" : ltvfd.getCode());
                            ltvfd.setCode(ltvfd.getType() == 6 ? "SUFFIX" : ltvfd.getCode());
                            if (frvfd.getLastVer() != ltvfd.getLastVer()) {
                                files = TextUtils.isEmpty(files) ? frvfd.getCode() : files + "," + frvfd.getCode();
                                // Updates the stored entry in place; the whole new list replaces
                                // it after a successful download anyway.
                                frvfd.setLastVer(ltvfd.getLastVer());
                            }
                        }
                        if (!TextUtils.isEmpty(files)) {
                            getVoiceZipUrl(files, newVoiceList);
                        } else {
                            // Nothing changed, so only the file-to-entry paths are rebuilt and the
                            // view reloads its call audio.
                            makeUpVoiceFile(callVoicePath, AppSetting.SETTING_CALLVOICE);
                            mView.resetCallAudio();
                        }
                    }
                }
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable throwable) {
                FireQueueErrorHandler.handleError(code, msg, throwable);
            }
        }));
    }

    /**
     * 重置的时候重新下载所有的呼号文件
     */
    private void resetDownloadVoice(VoiceSettingDO vsdo, List<VoiceFileDO> newVoiceList, String files) {
        // Joins every code with commas, e.g. types 1, 6 and 1 with codes "A", "x" and "B" give
        // "A,SUFFIX,B", then requests them all.
        for (int i = 0, ii = newVoiceList.size(); i < ii; i++) {
            VoiceFileDO lvfd = newVoiceList.get(i);
            lvfd.setCode(lvfd.getType() == 6 ? "SUFFIX" : lvfd.getCode());
            if (i == 0) {
                files += lvfd.getCode();
            } else {
                files += "," + lvfd.getCode();
            }
        }
        getVoiceZipUrl(files, newVoiceList);
    }

    private void getVoiceZipUrl(String files, final List<VoiceFileDO> newVoiceList) {
        mView.showLoading();
        final int speed = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getAudioPlaySpeed();
        final String langType = FireQueueApplication.getInstance().getLangStr();
        // The server answers with a zip URL for the requested codes; an empty URL downloads
        // nothing and only hides loading.
        ApiManager.getInstance().getSettingServerApi().getVoiceFile(files,String.valueOf(speed),langType, 0L).subscribe(new SubscriberCallback<>(new ApiCallback<ApiResponse<String>>() {
            @Override
            public void onSuccess(ApiResponse<String> apiReponse) {
                String url = apiReponse.getData();
                if (!TextUtils.isEmpty(url)) {
                    downloadCallVoiceZip(url, newVoiceList);
                }
            }

            @Override
            public void onFailure(String code, String msg, Throwable throwable) {
                FireQueueErrorHandler.handleError(code, msg, throwable);
            }

            @Override
            public void onCompleted() {
                if (mView != null) {
                    mView.hideLoading();
                }
            }
        }));

    }

    private void downloadCallVoiceZip(String url, final List<VoiceFileDO> newVoiceList) {
        // Uses callVoicePath, so getQueueServerApi must already have run on this presenter.
        final File callVoiceZipFile = new File(callVoicePath, callVoiceFileName);
        ApiManager.getInstance().getDownloadServerApi(null).download(url, callVoiceZipFile, new Subscriber() {
            @Override
            public void onCompleted() {
                try {
                    L.i("下载叫号音频完成，正在开始解压..");
                    //下载完成之后，对文件进行解压
                    if (callVoiceZipFile.exists()) {
                        // Extracts into the same folder the zip sits in, then deletes the zip so
                        // the folder listing in makeUpVoiceFile holds only voice files.
                        ZipUtils.unzipFile(callVoicePath + callVoiceFileName, callVoicePath);
                        File callVoiceZip = new File(callVoicePath + callVoiceFileName);
                        if (callVoiceZip.exists()) {
                            callVoiceZip.delete();
                        }
                        L.i("叫号解压完成..");
                        // Saves the server's list, with its lastVer values, as the new local list
                        // before the files are matched to codes.
                        VoiceSettingDO callVoiceSetting = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
                        callVoiceSetting.setVoiceList(newVoiceList);
                        AppSetting.CallVoice.add(ContextUtils.getContext(), callVoiceSetting);
                        makeUpVoiceFile(callVoicePath, AppSetting.SETTING_CALLVOICE);
                        if (mView != null) {
                            mView.resetCallAudio();
                            mView.showToast(ContextUtils.getContext().getString(R.string.voice_setting_success));
                            mView.hideLoading();
                        }
                    } else {
                        L.d("叫号解压包不存在");
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                } catch (Exception e) {
                    // Any failure while unzipping or saving hides loading and shows the exception
                    // message as a toast.
                    e.printStackTrace();
                    if (mView != null) {
                        mView.hideLoading();
                    }
                    ToastUtils.showShortToastSafe(e.getMessage());
                }

            }

            @Override
            public void onError(Throwable throwable) {
                // A failed download leaves the stored list unchanged, so the next sync compares
                // against the old versions.
                throwable.printStackTrace();
                if (mView != null) {
                    mView.hideLoading();
                }
                ToastUtils.showShortToastSafe(throwable.getMessage());
            }

            // Progress events are ignored; all work happens in onCompleted.
            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 拼凑播报和叫号的文件
     */
    public void makeUpVoiceFile(String FolderPath, String voiceType) {
        // list() gives null when the folder is missing, which leaves every entry's path untouched.
        final String[] voiceFiles = new File(FolderPath).list();
        //将文件与code进行对应
        VoiceSettingDO vsdo = mView.getVoiceSetting(voiceType);

        List<VoiceFileDO> voiceFileList = vsdo.getVoiceList();
        // For broadcast, every path is cleared first, so entries with no matching file end up with
        // an empty path; call-voice entries keep their old paths.
        if (AppSetting.SETTING_BROADCAST.equals(voiceType)) {
            for (int i = 0; i < voiceFileList.size(); i++) {
                voiceFileList.get(i).setLocalPath( "");
            }
        }

        if (voiceFiles != null) {
            for (int i = 0, ii = voiceFiles.length; i < ii; i++) {
                // Each name is cut at its first dot and upper-cased, e.g. "suffix.mp3" gives
                // "SUFFIX", which matches the renamed type 6 code.
                int numIndex = voiceFiles[i].indexOf(".");
                String fileName = voiceFiles[i].substring(0, numIndex).toUpperCase();
                for (int j = 0, jj = voiceFileList.size(); j < jj; j++) {
                    if (voiceFileList.get(j).getCode().equals(fileName)) {
                        // Every entry whose code matches gets the full path; the folder path must
                        // end with a separator for this join to work.
                        voiceFileList.get(j).setLocalPath(FolderPath + voiceFiles[i]);
                    }
                }
            }
        }

        // Saves the updated setting back to the store that matches the voice type.
        if (voiceType.equals(AppSetting.SETTING_BROADCAST)) {
            AppSetting.BroadcastVoice.add(ContextUtils.getContext(), vsdo);
        } else {
            AppSetting.CallVoice.add(ContextUtils.getContext(), vsdo);
        }
    }
}
