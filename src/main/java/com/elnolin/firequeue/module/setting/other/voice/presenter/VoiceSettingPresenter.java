/*
 * Keeps the locally stored broadcast voice setting in step with the server, and asks the queue
 * server to play broadcast text. attach must run first, because it fixes the broadcast folder that
 * every later file step uses. An update check, sent only when online, passes the stored version.
 * On success the reply's number and sex are saved, and a different version leads to one of three
 * branches chosen by the file URL: download and unzip a zip, reset to five default entries, or
 * relink the files already on disk. After each change the setting is saved through
 * AppSetting.BroadcastVoice and the view's list is reset.
 */
package com.elnolin.firequeue.module.setting.other.voice.presenter;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.ApiResponse;
import com.elnolin.firequeue.entity.VoiceDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.exception.FireQueueErrorHandler;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.presenter.BasePresenter;
import com.elnolin.firequeue.module.setting.other.voice.view.VoiceSettingView;
import com.elnolin.firequeue.network.ApiCallback;
import com.elnolin.firequeue.network.ApiManager;
import com.elnolin.firequeue.network.SubscriberCallback;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.FileUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.utils.ZipUtils;
import com.elnolin.log.L;

import java.io.File;
import java.io.IOException;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Describe：语音设置Presenter<br>
 */

public class VoiceSettingPresenter extends BasePresenter<VoiceSettingView> {
    /**
     * Broadcast audio folder taken from the view in attach. The paths below are built by appending
     * file names to it, so it is expected to end with a separator.
     */
    private String broadcastPath;
    /**
     * Type code sent with the version check to ask for broadcast voice data.
     */
    private static final String TYPE_BROATCAST = "3";
    /**
     * Name of the downloaded zip inside broadcastPath; the zip is deleted once it has been
     * unzipped.
     */
    private String broadcastFileName = "broadcast.zip";

    @Override
    public void attach(VoiceSettingView voiceSettingView) {
        super.attach(voiceSettingView);
        // Placed after super.attach, because this line reads mView.
        broadcastPath = mView.getVoicePathFolder(AppSetting.SETTING_BROADCAST);
    }

    /**
     * Asks the queue server to broadcast content for the view's entity; nothing is sent when
     * offline. Success and completion are ignored, and failures go to the shared error handler.
     */
    public void doPlayBroadcast(VoiceDO voiceDO, String content) {
        if (!FireQueueApplication.getInstance().isOffline()) {//onLine
            //开始播放广播
            addSubscription(ApiManager.getInstance().getQueueServerApi()
                            .doBroadcastCall(mView.getEntityId(), content)
                    , new SubscriberCallback<>(new ApiCallback<ApiResponse>() {
                        @Override
                        public void onSuccess(ApiResponse body) {
                        }

                        @Override
                        public void onFailure(String resultCode, String errMsg, Throwable t) {
                            FireQueueErrorHandler.handleError(resultCode, errMsg, t);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        }
    }

    /**
     * 检查广播音频更新
     */
    public void checkBroadcastVoiceUpdate() {
        if (!FireQueueApplication.getInstance().isOffline()) {// onLine
            // Loading is shown before the request; a failure hides it, and so does the end of the
            // zip download path.
            mView.showLoading();
            addSubscription(ApiManager.getInstance().getSettingServerApi()
                            .getVoiceSetting(mView.getEntityId(), TYPE_BROATCAST, mView.getVoiceSetting(AppSetting.SETTING_BROADCAST).getVersion())
                    , new SubscriberCallback<>(new ApiCallback<ApiResponse<VoiceSettingDO>>() {
                        @Override
                        public void onSuccess(ApiResponse<VoiceSettingDO> body) {
                            // The reply's number and sex are copied onto the local setting and
                            // saved before any version comparison, so they update even when no
                            // files change.
                            VoiceSettingDO webVoiceSetting = body.getData();
                            VoiceSettingDO localVoiceSetting = mView.getVoiceSetting(AppSetting.SETTING_BROADCAST);
                            localVoiceSetting.setNum(webVoiceSetting.getNum());
                            localVoiceSetting.setSex(webVoiceSetting.getSex());
                            AppSetting.BroadcastVoice.add(ContextUtils.getContext(), localVoiceSetting);
                            // The list is reset with false first, then with true once files have
                            // changed; what the flag selects is decided in the view.
                            mView.resetBroadcastList(false);
                            // Equal versions stop here. For a new version the file URL picks the
                            // branch: a URL ending in ".zip" downloads, "DEFAULT" resets to the
                            // defaults, and "FILE_UN_UPDATE" relinks existing files. Any other URL
                            // changes nothing further.
                            if (!localVoiceSetting.getVersion().equals(webVoiceSetting.getVersion())) {
                                if (webVoiceSetting.getFileUrl().endsWith(".zip")) {//zip
                                    downloadBroadcastZip(webVoiceSetting.getFileUrl(), webVoiceSetting.getVersion());
                                } else if (webVoiceSetting.getFileUrl().equals("DEFAULT")) {//默认
                                    loadDefaultBroadcastFile();
                                    mView.resetBroadcastList(true);
                                } else if (webVoiceSetting.getFileUrl().equals("FILE_UN_UPDATE")) {//文件未更新
                                    makeUpVoiceFile(broadcastPath, AppSetting.SETTING_BROADCAST);
                                    mView.resetBroadcastList(true);

                                }
                            }
                        }

                        @Override
                        public void onFailure(String resultCode, String errMsg, Throwable t) {
                            FireQueueErrorHandler.handleError(resultCode, errMsg, t);
                            mView.hideLoading();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    }));
        }
    }

    /**
     * Downloads fileUrl into broadcastPath, unzips it there, relinks entries to the extracted
     * files, then fetches the texts. The version is passed along and stored only after the texts
     * arrive, so a failure at any step keeps the old version and the next check tries again.
     */
    private void downloadBroadcastZip(final String fileUrl, final String version) {
        mView.showLoading();
        // This File and the string paths built below name the same file only if broadcastPath ends
        // with a separator.
        final File outputFile = new File(broadcastPath, broadcastFileName);
        ApiManager.getInstance().getDownloadServerApi(null)
                .download(fileUrl, outputFile, new Subscriber() {
                    @Override
                    public void onCompleted() {
                        try {
                            L.i("下载广播音频完成，正在开始解压..");
                            // If the download left no file, loading is hidden and nothing else
                            // happens.
                            if (outputFile.exists()) {
                                ZipUtils.unzipFile(broadcastPath + broadcastFileName, broadcastPath);
                                File zipFile = new File(broadcastPath + broadcastFileName);
                                if (zipFile.exists()) {
                                    // Removing the zip keeps it out of the folder listing that
                                    // makeUpVoiceFile reads next.
                                    zipFile.delete();
                                }
                                L.i("广播音频解压完成..");
                                makeUpVoiceFile(broadcastPath, AppSetting.SETTING_BROADCAST);
                                final VoiceSettingDO localVoiceSetting = mView.getVoiceSetting(AppSetting.SETTING_BROADCAST);
                                final List<VoiceFileDO> voiceFileList = localVoiceSetting.getVoiceList();
                                //请求文案
                                ApiManager.getInstance().getSettingServerApi().
                                        getBroadcastText()
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new SubscriberCallback<>(new ApiCallback<ApiResponse<List<String>>>() {
                                            @Override
                                            public void onSuccess(ApiResponse<List<String>> body) {
                                                // Texts are matched to entries by index, with text i
                                                // going to voice entry i, so the entry list must be
                                                // at least as long as the text list. For example,
                                                // three texts fill entries 0, 1 and 2 and leave the
                                                // text of any later entries as it was.
                                                List<String> textList = body.getData();
                                                for (int i = 0, size = textList.size(); i < size; i++) {
                                                    voiceFileList.get(i).setText(textList.get(i));
                                                }
                                                // The new version is stored only here, after the
                                                // files and texts are in place.
                                                localVoiceSetting.setVersion(version);
                                                AppSetting.BroadcastVoice.add(ContextUtils.getContext(), localVoiceSetting);
                                                mView.resetBroadcastList(true);
                                                mView.hideLoading();
                                            }

                                            @Override
                                            public void onFailure(String resultCode, String errMsg, Throwable t) {
                                                FireQueueErrorHandler.handleError(resultCode, errMsg, t);
                                                mView.hideLoading();

                                            }

                                            @Override
                                            public void onCompleted() {

                                            }
                                        }));

                            } else {
                                L.d("音频解压包不存在");
                                mView.hideLoading();
                            }

                        } catch (IOException e) {
                            // A failed unzip ends like a failed download.
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A download error is printed, ends the loading and is shown; the stored
                        // version stays unchanged.
                        e.printStackTrace();
                        mView.hideLoading();
                        ToastUtils.showShortToastSafe(R.string.load_error);
                    }

                    @Override
                    public void onNext(Object o) {

                    }
                });
    }

    /**
     * 加载默认的广播音频文件
     */
    private void loadDefaultBroadcastFile() {
        // Resets to the built-in set: the version becomes "DEFAULT", the broadcast folder is
        // deleted, and the entry list is replaced by five entries with empty local paths.
        VoiceSettingDO localVoiceSetting = mView.getVoiceSetting(AppSetting.SETTING_BROADCAST);
        localVoiceSetting.setVersion("DEFAULT");
        //先删除文件夹
        FileUtils.deleteDir(new File(broadcastPath));
        //默认音频组
        List<VoiceFileDO> voiceList = localVoiceSetting.getVoiceList();
        voiceList.clear();
        // 1 + i is added as integers before the string join, so the codes run from "1" to "5"; i =
        // 4 gives "5", not "14".
        for (int i = 0; i < 5; i++) {
            VoiceFileDO fileDO = new VoiceFileDO();
            fileDO.setCode(1 + i + "");
            fileDO.setLocalPath("");
            voiceList.add(fileDO);
        }
        AppSetting.BroadcastVoice.add(ContextUtils.getContext(), localVoiceSetting);

    }

    /**
     * 根据文件夹中的。文件组装对象，
     *
     * @param folderPath  文件夹地址
     * @param settingType 语音设置对应的type
     */
    private void makeUpVoiceFile(String folderPath, String settingType) {
        // Rebuilds each entry's local path from the files in folderPath, then saves the setting
        // through the broadcast store.
        File folder = new File(folderPath);
        String[] fileNames = folder.list();
        VoiceSettingDO localVoiceSetting = mView.getVoiceSetting(settingType);
        List<VoiceFileDO> voiceList = localVoiceSetting.getVoiceList();
        for (int i = 0, size = voiceList.size(); i < size; i++) {
            // All paths are cleared first, so an entry with no matching file ends with an empty
            // path.
            voiceList.get(i).setLocalPath("");
        }
        // list() returns null when the folder is missing or unreadable; every path then stays
        // empty.
        if (null != fileNames) {
            for (int i = 0, len = fileNames.length; i < len; i++) {
                // The code is the part of the name before its first dot: "3.mp3" gives "3" and
                // links the entry with code "3" to folderPath + "3.mp3". For a name without a dot
                // indexOf returns -1, and substring throws.
                int lastPosition = fileNames[i].indexOf(".");
                String code = fileNames[i].substring(0, lastPosition);
                for (int j = 0, listSize = voiceList.size(); j < listSize; j++) {
                    // Every entry with a matching code gets the path; if two files share a code,
                    // the one listed later wins.
                    if (voiceList.get(j).getCode().equals(code)) {
                        voiceList.get(j).setLocalPath(folderPath + fileNames[i]);
                    }
                }
            }
        }
        AppSetting.BroadcastVoice.add(ContextUtils.getContext(), localVoiceSetting);
    }

}
