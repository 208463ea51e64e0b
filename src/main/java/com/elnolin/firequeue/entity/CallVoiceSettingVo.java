/*
 * Carries a call voice configuration: an entity id, a number, sex as both an int and a string, a
 * line voice suffix, and two lists of VoiceVo. It only stores values. Nothing keeps sex and sexStr
 * in step, and the lists are handed out and taken in by reference.
 */
package com.elnolin.firequeue.entity;

import java.util.List;

public class CallVoiceSettingVo extends BaseDO {
	private String entityId;
	private int num;
	private int sex;
	private String sexStr;
	private VoiceVo lineVoiceSuffix;
	private List<VoiceVo> lineVoices;
	private List<VoiceVo> voices;

	public String getEntityId() {
		return entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getSexStr() {
		return sexStr;
	}

	public void setSexStr(String sexStr) {
		this.sexStr = sexStr;
	}

	public VoiceVo getLineVoiceSuffix() {
		return lineVoiceSuffix;
	}

	public void setLineVoiceSuffix(VoiceVo lineVoiceSuffix) {
		this.lineVoiceSuffix = lineVoiceSuffix;
	}

	public List<VoiceVo> getLineVoices() {
		return lineVoices;
	}

	public void setLineVoices(List<VoiceVo> lineVoices) {
		this.lineVoices = lineVoices;
	}

	public List<VoiceVo> getVoices() {
		return voices;
	}

	public void setVoices(List<VoiceVo> voices) {
		this.voices = voices;
	}
}
