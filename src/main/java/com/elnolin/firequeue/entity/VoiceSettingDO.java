package com.elnolin.firequeue.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 语音设置：叫号或广播语音包的版本、音色、重复次数和音频文件列表
 */
public class VoiceSettingDO extends BaseDO {

    /**
     * 音色，0 女声，其它 男声
     */
    private int sex;

    /**
     * 叫号重复次数
     */
    private int num;

    /**
     * 语音包版本，各文件版本以 | 连接，如 0|0|0|0|0|；未取到时为空串（请求参数不可为 null）
     */
    private String version = "";

    /**
     * 语音包下载地址（.zip），或 DEFAULT / FILE_UN_UPDATE
     */
    private String fileUrl;

    /**
     * 音频文件列表
     */
    private List<VoiceFileDO> voiceList;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    /**
     * Never returns null. A missing list is replaced by an empty ArrayList, which is kept, so
     * callers can add entries and then store this setting.
     */
    public List<VoiceFileDO> getVoiceList() {
        if (voiceList == null) {
            voiceList = new ArrayList<>();
        }
        return voiceList;
    }

    public void setVoiceList(List<VoiceFileDO> voiceList) {
        this.voiceList = voiceList;
    }
}
