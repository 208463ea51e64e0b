/*
 * Calls the presenter makes on the video-choose screen: reading the picked URLs and settings, and
 * reporting results.
 */
package com.elnolin.firequeue.module.setting.ad.video.choose.view;

import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.Map;

public interface VideoChooseView extends BaseView {
    /**
     * Video code to download URL, sent by updateVideo.
     */
    Map<String, String> getVideoUrl();
    void updateVideoSuccess();
    void deleteVideoSuccess();
    void updateLocalSetting(String localSetting);
    LocalSetting getLocalSettings();
    void saveLocalConfig();
    void uploadLocalSettingSuccess();
}
