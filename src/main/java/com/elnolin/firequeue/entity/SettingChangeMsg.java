/*
 * Carries two playback settings, a pre-announcement audio flag and a voice speed, as plain ints
 * that its accessors store and return unchanged.
 */
package com.elnolin.firequeue.entity;

public class SettingChangeMsg extends BaseDO {
    private int openPreAudio;
    private int voiceSpeed;

    public int getOpenPreAudio() {
        return openPreAudio;
    }

    public void setOpenPreAudio(int openPreAudio) {
        this.openPreAudio = openPreAudio;
    }

    public int getVoiceSpeed() {
        return voiceSpeed;
    }

    public void setVoiceSpeed(int voiceSpeed) {
        this.voiceSpeed = voiceSpeed;
    }
}
