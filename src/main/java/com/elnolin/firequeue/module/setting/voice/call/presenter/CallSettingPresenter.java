/*
 * Presenter for the call-voice settings screen: it loads and saves the call-voice setting on the
 * server, uploads terminal settings and, when pre-audio or play speed changed, pushes a change
 * message. It also keeps the downloaded call audio in step with the server. That sync runs
 * updateCallSetting, then handleCallVoiceUpdate, which compares file versions and collects codes,
 * then getVoiceZipUrl and downloadCallVoiceZip, which unzip into callVoicePath, and finally
 * makeUpVoiceFile, which maps the unpacked files onto each entry's local path. The steps share
 * state through the VoiceSettingDO kept by AppSetting.CallVoice, each step reading it again and
 * writing it back.
 */
package com.elnolin.firequeue.module.setting.voice.call.presenter;

import android.os.Environment;
import android.text.TextUtils;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.SettingChangeMsg;
import com.elnolin.firequeue.entity.ShopStatusDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.voice.call.view.CallSettingView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ZipUtils;
import com.elnolin.log.L;

import java.io.File;
import java.util.List;

import rx.Subscriber;

public class CallSettingPresenter extends BasePresenter<CallSettingView> {

    /**
     * Type argument sent with the version in updateCallSetting; the same value, as an int, marks
     * entries whose code is rewritten to SUFFIX.
     */
    private String TYPE_CALLVOICE = "6";

    /**
     * Static final, so it is computed once when the class is initialised, with the entity id the
     * application holds at that moment. It ends with a separator, which makeUpVoiceFile relies on
     * when it concatenates folder and file name.
     */
    private static final String callVoicePath = Environment.getExternalStorageDirectory()
            .getAbsolutePath() + "/2dfire/FireQueue/" + FireQueueApplication.getInstance().getEntityId() + "/call/";

    /**
     * Temporary archive name inside callVoicePath; downloadCallVoiceZip deletes the file after
     * unzipping.
     */
    private String callVoiceFileName = "call.zip";

    /**
     * Fetches the call-voice setting for the current entity and hands the response data to the
     * view; failures go to FireQueueErrorHandler, not to the view.
     */
    public void getVoiceSetting() {
        mView.showLoading();
        addSubscription(ApiManager.getInstance().getSettingServerApi().getCallVoiceSetting(mView.getEntityId()),
                new SubscriberCallback<ApiResponse<CallVoiceSettingVo>>(new ApiCallback<ApiResponse<CallVoiceSettingVo>>() {
                    @Override
                    public void onSuccess(ApiResponse<CallVoiceSettingVo> apiResponse) {
                        mView.initVoiceSetting(apiResponse.getData());
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                })
        );
    }

    public void updateCallVoiceSetting() {
        mView.showLoading();
        // Number and sex are read from the view when the request is built, so changes made while
        // it is in flight are not sent.
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateVoiceSetting(mView.getEntityId(), mView.getNum(), mView.getSex()),
                new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        mView.updateVocieSettingSuccess();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }
                })
        );
    }

    /**
     * 上传本地设置
     */
    public void uploadLocalConfig() {
        mView.showLoading();
        LocalSetting localSetting = mView.getLocalSettings();
        // The offline flag is taken from the application and overwrites the view's value before
        // the setting is serialised with toString.
        localSetting.setOffline(FireQueueApplication.getInstance().isOffline());
        String config = localSetting.toString();
        addSubscription(ApiManager.getInstance().getSettingServerApi().updateShopConfig(mView.getEntityId(), config),
                new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        // The change message follows the upload from onCompleted, and
                        // sendSettingChangeMsg then takes over hiding the loading indicator for
                        // this flow.
                        sendSettingChangeMsg();
                    }
                })
        );
    }

    /**
     * 发送设置变更消息
     */
    public void sendSettingChangeMsg() {
        // Compares the view's settings with the stored ones; only pre-audio and play speed are
        // compared, so a change to any other field finishes without a push.
        LocalSetting newSetting = mView.getLocalSettings();
        LocalSetting oldSetting = AppSetting.Setting.getLocalSetting(ContextUtils.getContext());
        if (newSetting.isOpenAudioPre() == oldSetting.isOpenAudioPre() &&
                newSetting.getAudioPlaySpeed() == oldSetting.getAudioPlaySpeed()) {
            // Nothing relevant changed: report success and hide loading right away.
            mView.updateSuccess();
            mView.hideLoading();
            return;
        }

        SettingChangeMsg msg = new SettingChangeMsg();
        // The boolean is sent as 1 or 0; for example, pre-audio on at speed 3 sends openPreAudio 1
        // and voiceSpeed 3.
        msg.setOpenPreAudio(newSetting.isOpenAudioPre() ? 1 : 0);
        msg.setVoiceSpeed(newSetting.getAudioPlaySpeed());
        addSubscription(ApiManager.getInstance().getQueueServerApi().sendPushMsg(mView.getEntityId(),
                "2", msg.toString()),
                new SubscriberCallback<ApiResponse>(new ApiCallback<ApiResponse>() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        mView.updateSuccess();
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        mView.hideLoading();
                    }
                })
        );
    }

    /**
     * 获取终端设置
     */
    public void getLocalSetting() {
        // Offline sessions skip the request, so no loading is shown and the view keeps its current
        // local settings.
        if (!FireQueueApplication.getInstance().isOffline()) {   //在线登录
            mView.showLoading();
            addSubscription(ApiManager.getInstance().getSettingServerApi().getQueueStatus(mView.getEntityId()),
                    new SubscriberCallback<ApiResponse<ShopStatusDO>>(
                            new ApiCallback<ApiResponse<ShopStatusDO>>() {
                                @Override
                                public void onSuccess(ApiResponse<ShopStatusDO> apiResponse) {
                                    // Passes the conf string of the returned shop status to the
                                    // view.
                                    mView.updateLocalSetting(apiResponse.getData().getConf());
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
    }

    /**
     * 更新叫号设置
     */
    public void updateCallSetting() {
        // Subscribed directly rather than through addSubscription. The version of the locally
        // stored call-voice setting is sent with the type.
        ApiManager.getInstance().getSettingServerApi().getVoiceSetting(mView.getEntityId(),
                TYPE_CALLVOICE, AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext()).getVersion())
                .subscribe(new SubscriberCallback<ApiResponse<VoiceSettingDO>>(new ApiCallback<ApiResponse<VoiceSettingDO>>() {
                    @Override
                    public void onSuccess(ApiResponse<VoiceSettingDO> apiResponse) {
                        VoiceSettingDO voiceSetting = apiResponse.getData();
                        VoiceSettingDO oldSetting = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
                        // A change of sex empties the stored voice list, which later makes
                        // handleCallVoiceUpdate see an empty list and download every file again.
                        if (oldSetting.getSex() != voiceSetting.getSex()) {
                            oldSetting.getVoiceList().clear();
                        }
                        // Only number, sex and version are merged from the response; the stored
                        // voice list is kept unless cleared above.
                        oldSetting.setNum(voiceSetting.getNum());
                        oldSetting.setSex(voiceSetting.getSex());
                        oldSetting.setVersion(voiceSetting.getVersion());
                        // Saved in onSuccess, before onCompleted starts handleCallVoiceUpdate, so
                        // that step reads the merged setting.
                        AppSetting.CallVoice.add(ContextUtils.getContext(), oldSetting);
                    }

                    @Override
                    public void onFailure(String code, String msg, Throwable throwable) {
                        FireQueueErrorHandler.handleError(code, msg, throwable);
                    }

                    @Override
                    public void onCompleted() {
                        // File sync always runs here without forcing, and compares versions
                        // against the stored list.
                        handleCallVoiceUpdate(false);
                        if (null != mView)
                            mView.hideLoading();
                    }
                }));
    }

    /**
     * 更新文件
     */
    private void handleCallVoiceUpdate(final boolean isForceUpdate) {
        // The file list is requested for the current play speed and language.
        int speed = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getAudioPlaySpeed();
        addSubscription(ApiManager.getInstance().getSettingServerApi().getAllVoiceList(String.valueOf(speed), FireQueueApplication.getInstance().getLangStr(), 0L),
                new SubscriberCallback<ApiResponse<List<VoiceFileDO>>>(new ApiCallback<ApiResponse<List<VoiceFileDO>>>() {
                    @Override
                    public void onSuccess(ApiResponse<List<VoiceFileDO>> apiResponse) {
                        VoiceSettingDO oldSetting = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
                        List<VoiceFileDO> newVoiceList = apiResponse.getData();
                        List<VoiceFileDO> oldVoiceList = oldSetting.getVoiceList();

                        // Collects the codes of files to download as a comma-separated string.
                        String code = "";
                        // A forced update skips all comparison and downloads every file in the new
                        // list.
                        if (isForceUpdate) {
                            mView.showLoading();
                            resetDownloadVoice(oldSetting, newVoiceList, code);
                            return;
                        }

                        // An empty stored list, such as after a sex change, also means a full
                        // download.
                        if (oldVoiceList.size() == 0) {   //没有的情况
                            resetDownloadVoice(oldSetting, newVoiceList, code);
                        } else {
                            // Lists of different length cannot be compared by position, so
                            // everything is downloaded.
                            if (oldVoiceList.size() != newVoiceList.size()) {
                                resetDownloadVoice(oldSetting, newVoiceList, code);
                            } else {
                                int len = newVoiceList.size();
                                // Equal-length lists are compared index by index, so both must be
                                // in the same order. Codes of type 6 entries become SUFFIX on both
                                // sides to match the stems that makeUpVoiceFile derives from file
                                // names.
                                for (int i = 0; i < len; i++) {
                                    VoiceFileDO oldVoiceFile = oldVoiceList.get(i);
                                    VoiceFileDO newVoiceFile = newVoiceList.get(i);
                                    String voiceCode = newVoiceFile.getCode();
                                    oldVoiceFile.setCode(newVoiceFile.getType() == 6 ? "SUFFIX" : voiceCode);
                                    String code1 = newVoiceFile.getType() == 6 ? "SUFFIX" : voiceCode;
                                    newVoiceFile.setCode(code1);
                                    // Each entry whose lastVer differs appends its code; for
                                    // example, changes at codes A and SUFFIX give "A,SUFFIX". The
                                    // new lastVer is copied into the old entry.
                                    if (oldVoiceFile.getLastVer() != newVoiceFile.getLastVer()) {
                                        if (TextUtils.isEmpty(code)) {
                                            code = oldVoiceFile.getCode();
                                        } else {
                                            code = code + "," + oldVoiceFile.getCode();
                                        }
                                        oldVoiceFile.setLastVer(newVoiceFile.getLastVer());
                                    }
                                }

                                // Only the changed files are fetched; after download the new list
                                // replaces the stored one.
                                if (!TextUtils.isEmpty(code)) {  // 下载zip包
                                    getVoiceZipUrl(code, newVoiceList);
                                } else {   // 生成文件名
                                    // No version changed: only remap local files and reload the
                                    // call audio.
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
     * Appends every code of the new list to code, separated by commas, after first turning type 6
     * codes into SUFFIX. For example, with "" passed in and codes A and B plus one type 6 entry,
     * the result is "A,B,SUFFIX". An empty list still requests a zip URL, with an empty code
     * string.
     */
    private void resetDownloadVoice(VoiceSettingDO configuration, List<VoiceFileDO> newVoiceList, String code) {
        int len = newVoiceList.size();
        for (int i = 0; i < len; i++) {
            VoiceFileDO newVoiceFile = newVoiceList.get(i);
            if (newVoiceFile.getType() == 6) {
                newVoiceFile.setCode("SUFFIX");
            }
            if (i == 0) {
                code = code + newVoiceFile.getCode();
            } else {
                code = code + "," + newVoiceFile.getCode();
            }
        }
        // 下载zip包
        getVoiceZipUrl(code, newVoiceList);
    }


    /**
     * 调用接口
     */
    private void getVoiceZipUrl(String code, final List<VoiceFileDO> newVoiceList) {
        // Asks for one archive URL covering the comma-separated codes at the current speed and
        // language. This call is also subscribed directly, not through addSubscription.
        mView.showLoading();
        int speed = AppSetting.Setting.getLocalSetting(ContextUtils.getContext()).getAudioPlaySpeed();
        ApiManager.getInstance().getSettingServerApi().getVoiceFile(code, String.valueOf(speed),
                FireQueueApplication.getInstance().getLangStr(), 0L)
                .subscribe(new SubscriberCallback<ApiResponse<String>>(new ApiCallback<ApiResponse<String>>() {
                    @Override
                    public void onSuccess(ApiResponse<String> apiResponse) {
                        String downloadUrl = apiResponse.getData();
                        // An empty URL ends the flow without downloading, and the stored list and
                        // local paths stay as they were.
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            downloadCallVoiceZip(downloadUrl, newVoiceList);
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

    private void downloadCallVoiceZip(String downloadUrl, final List<VoiceFileDO> newVoiceList) {
        // The archive is written into the same folder it is later unzipped into.
        final File outputFile = new File(callVoicePath, callVoiceFileName);
        ApiManager.getInstance().getDownloadServerApi(null).download(downloadUrl, outputFile, new Subscriber() {
            @Override
            public void onCompleted() {
                // All post-download work happens in onCompleted; onNext receives nothing the code
                // uses.
                try {
                    L.i("下载叫号音频完成，正在开始解压..");
                    if (outputFile.exists()) {
                        ZipUtils.unzipFile(callVoicePath + callVoiceFileName, callVoicePath);
                        File file = new File(callVoicePath + callVoiceFileName);
                        if (file.exists()) {
                            file.delete();
                        }
                        L.i("叫号解压完成..");
                        // The stored list is replaced by newVoiceList, which carries the new
                        // lastVer values and SUFFIX codes, before makeUpVoiceFile reads it back to
                        // fill in local paths.
                        VoiceSettingDO oldSetting = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
                        oldSetting.setVoiceList(newVoiceList);
                        AppSetting.CallVoice.add(ContextUtils.getContext(), oldSetting);
                        makeUpVoiceFile(callVoicePath, AppSetting.SETTING_CALLVOICE);
                        if (mView != null) {
                            mView.resetCallAudio();
                            mView.showToast(ContextUtils.getContext().getString(R.string.voice_setting_success));
                            mView.hideLoading();
                        }
                    } else {
                        // With no archive on disk, only loading is hidden and the stored list is
                        // left unchanged.
                        L.d("叫号解压包不存在");
                        if (mView != null) {
                            mView.hideLoading();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // Exceptions from unzipping or storing go to the error handler with a null
                    // code, and loading is hidden.
                    FireQueueErrorHandler.handleError(null, ex.getMessage(), ex);
                    if (mView != null) {
                        mView.hideLoading();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                FireQueueErrorHandler.handleError(null, e.getMessage(), e);
                if (mView != null) {
                    mView.hideLoading();
                }
            }

            @Override
            public void onNext(Object o) {

            }
        });
    }

    /**
     * 生成文件名称
     */
    public void makeUpVoiceFile(String folder, String type) {
        // Matches files in folder to voice entries by name: the part before the first dot,
        // upper-cased, is compared with each entry's code. For example, "suffix.mp3" gives SUFFIX
        // and sets that entry's local path to folder plus "suffix.mp3". The setting is always read
        // from the call-voice store but saved to the broadcast or call store depending on type.
        // folder must end with a separator because the path is concatenated.
        File file = new File(folder);
        String[] fileList = file.list();
        VoiceSettingDO settingDO = AppSetting.CallVoice.getCallVoiceSetting(ContextUtils.getContext());
        List<VoiceFileDO> voiceFiles = settingDO.getVoiceList();
        // For broadcast, all paths are cleared first so that entries with no matching file end up
        // empty; for call, unmatched entries keep their previous path.
        if (type == AppSetting.SETTING_BROADCAST) {
            for (int i = 0; i < voiceFiles.size(); i++) {
                voiceFiles.get(i).setLocalPath("");
            }
        }
        // File.list returns null when folder does not exist or is not a directory; then no paths
        // are set, but the setting is still saved.
        if (fileList != null) {
            String code = "";
            for (int i = 0; i < fileList.length; i++) {
                int index = fileList[i].indexOf(".");
                code = fileList[i].substring(0, index).toUpperCase();
                for (int j = 0; j < voiceFiles.size(); j++) {
                    // Every entry with a matching code gets the path, so duplicate codes share one
                    // file.
                    if (voiceFiles.get(j).getCode().equals(code)) {
                        voiceFiles.get(j).setLocalPath(folder + fileList[i]);
                    }
                }
            }
        }
        if (type.equals(AppSetting.SETTING_BROADCAST)) {
            AppSetting.BroadcastVoice.add(ContextUtils.getContext(), settingDO);
        } else {
            AppSetting.CallVoice.add(ContextUtils.getContext(), settingDO);
        }
    }
}
