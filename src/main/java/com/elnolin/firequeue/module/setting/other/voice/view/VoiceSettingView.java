package com.elnolin.firequeue.module.setting.other.voice.view;

import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.module.base.view.BaseView;

/**
 * The contract the presenter uses to refresh the broadcast list and locate voice settings and
 * files.
 */
public interface VoiceSettingView extends BaseView {

    /**
     * 重置广播按钮列表
     *
     * @param hideProgressDialog
     */
    void resetBroadcastList(boolean hideProgressDialog);

    /**
     * 获得语音文件存放的父目录
     *
     * @param code
     * @return
     */
    String getVoicePathFolder(String code);

    /**
     * 获得当前语音设置对象
     *
     * @param code
     * @return
     */
    VoiceSettingDO getVoiceSetting(String code);

}
