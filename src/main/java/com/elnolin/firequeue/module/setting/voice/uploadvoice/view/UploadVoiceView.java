/*
 * Declares what an upload-voice screen must supply: voice type, code, text and local file path, a
 * folder for a file name, and a VoiceSettingDO built from a file path. It also declares the
 * callbacks to run after an upload succeeds or a voice is reset.
 */
package com.elnolin.firequeue.module.setting.voice.uploadvoice.view;

import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.module.base.view.BaseView;

public interface UploadVoiceView extends BaseView {

    int getVoiceType();

    String getCode();

    String getVoicePathFolder(String fileName);

    String getLocalFilePath();

    VoiceSettingDO getVoiceSetting(String filePath);

    void uploadVoiceSuccess(String filePath);

    void resetCallAudio();

    void resetVoiceSuccess();

    String getText();
}
