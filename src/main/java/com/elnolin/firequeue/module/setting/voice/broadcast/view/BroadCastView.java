/*
 * View contract for the broadcast settings screen: a presenter pushes loaded settings, success,
 * local configuration and errors through the void methods, and reads the current number, sex,
 * voice folders and settings back through the getters.
 */
package com.elnolin.firequeue.module.setting.voice.broadcast.view;

import com.elnolin.firequeue.entity.BroadcastSetting;
import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.module.base.view.BaseView;

public interface BroadCastView extends BaseView {
    void initBroadcastSetting(CallVoiceSettingVo voiceSettingVo);

    void updateBroadcastSettingSuccess();

    void updateLocalSetting(String config);

    void getBroadcastSettingError(String message);

    String getVoicePathFolder(String name);

    VoiceSettingDO getVoiceSetting(String name);

    BroadcastSetting getBroadcastSetting();

    int getNum();

    int getSex();
}
