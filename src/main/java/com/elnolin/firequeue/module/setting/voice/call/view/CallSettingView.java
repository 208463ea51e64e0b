/*
 * Declares what the call-voice settings screen offers on top of BaseView: getters for the chosen
 * sex, count and local settings, and callbacks for loaded settings, load errors, saved updates and
 * audio reset.
 */
package com.elnolin.firequeue.module.setting.voice.call.view;

import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.module.base.view.BaseView;

public interface CallSettingView extends BaseView {
    void getVoiceSettingError(String msg);

    int getSex();

    int getNum();

    void initVoiceSetting(CallVoiceSettingVo callVoiceSettingVo);

    void updateSuccess();

    void resetCallAudio();

    LocalSetting getLocalSettings();

    void updateLocalSetting(String settingJson) ;

    void updateVocieSettingSuccess();
}
