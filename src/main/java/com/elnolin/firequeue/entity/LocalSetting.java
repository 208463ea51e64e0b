/*
 * Gathers local settings in one object: cover image data, broadcast and print template settings,
 * audio and display flags, six queue prefixes, desk limits and a string-to-long map named
 * macCaches. Most members are plain accessors. setQueuePrefix routes a prefix to one of six fields
 * by an index from 1 to 6, and the matching getters turn null into an empty string.
 * getTakeTicketSeriesNum replaces an unset 0 with -2.
 */
package com.elnolin.firequeue.entity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalSetting extends BaseDO {
	private String coverUrl;
	private FileResVo vo;

	private Map<String, String> coverUrlMap;
	// 广播模板
	private BroadcastSetting broadcastSetting;
	// 打印模板
	private PrintTemplateSetting printTemplateSetting;
	/**
	 * 是否使用chain提供的打印模板
	 */
	private boolean useChainPrintTemplate = false;
	/**
	 * Defaults to false until setOffline is called.
	 */
	private boolean isOffline = false;

	/**
	 * Defaults to 0 and is passed through as a raw int, with no range check in its setter.
	 */
	private int audioPlaySpeed = 0;
	private boolean openAudioPre = true;// 是否开启不同类型音频前播放固有提示音

	private boolean showFreeTable = true;// 是否显示空闲桌位

	private boolean showConQueueVolume = false;

	private boolean remoteContorl = false; // 是否开启远程控制
	private boolean queueNum = false; // 是否开启叫号器
	private boolean predictTime = false; // 是否开启叫号预测时间
	private boolean settingQueuePrefix = false; // 是否设置排队前缀
	private String smallPrefix;
	private String normalPrefix;
	private String bigPrefix;
	private String ultraPrefix;
	private String fifthPrefix;
	private String sixthPrefix;
	private boolean audioPlayOnce = false;
	private boolean isCombineMode; // 是否是一体机模式

	/**
	 * Both remoteFetchMode and queueNumberLeastLength default to 1, and their setters accept any
	 * int.
	 */
	private int remoteFetchMode = 1; // 远程取号模式
	private int queueNumberLeastLength = 1; //对列号最小长度
	/**
	 * All desk limit fields default to 0. They are exposed as getSmallDeskLimit, getMDeskLimit,
	 * getBigDeskLimit, getOtherDeskLimit, getS5 and getS6, whose names differ from the field
	 * names.
	 */
	private int smallDeskLimit;
	private int mediumDeskLimit;
	private int bigDeskLimit;
	private int otherDeskLimit;
	private int deskLimit5;
	private int deskLimit6;
	/**
	 * Its getter treats 0 as unset.
	 */
	private int takeTicketSeriesNum;

	private List<MemberMarketingActivityVO> memberMarketingActivityList;
	/**
	 * Stays null until set, and the getter returns the same map object.
	 */
	private ConcurrentHashMap<String, Long> macCaches;
	private String lang;

	public List<MemberMarketingActivityVO> getMemberMarketingActivityList() {
		return memberMarketingActivityList;
	}

	public void setMemberMarketingActivityList(List<MemberMarketingActivityVO> memberMarketingActivityList) {
		this.memberMarketingActivityList = memberMarketingActivityList;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * @return the coverUrlMap
	 */
	public Map<String, String> getCoverUrlMap() {
		// Returns the stored map itself, which may be null.
		return coverUrlMap;
	}


	/**
	 * 是否使用chain提供的打印模板
	 */
	public boolean isUseChainPrintTemplate() {
		return useChainPrintTemplate;
	}

	public void setUseChainPrintTemplate(boolean useChainPrintTemplate) {
		this.useChainPrintTemplate = useChainPrintTemplate;
	}

	/**
	 * @param coverUrlMap the coverUrlMap to set
	 */
	public void setCoverUrlMap(Map<String, String> coverUrlMap) {
		this.coverUrlMap = coverUrlMap;
	}

	/**
	 * @return the coverUrl
	 */
	public String getCoverUrl() {
		return coverUrl;
	}

	/**
	 * @param coverUrl the coverUrl to set
	 */
	public void setCoverUrl(String coverUrl) {
		this.coverUrl = coverUrl;
	}

	public FileResVo getVo() {
		return vo;
	}

	public void setVo(FileResVo vo) {
		this.vo = vo;
	}

	public BroadcastSetting getBroadcastSetting() {
		return broadcastSetting;
	}

	public void setBroadcastSetting(BroadcastSetting broadcastSetting) {
		this.broadcastSetting = broadcastSetting;
	}

	public PrintTemplateSetting getPrintTemplateSetting() {
		return printTemplateSetting;
	}

	public void setPrintTemplateSetting(PrintTemplateSetting printTemplateSetting) {
		this.printTemplateSetting = printTemplateSetting;
	}

	public int getTakeTicketSeriesNum() {
		// A stored 0 is rewritten to -2 and kept, so this getter never returns 0; calling
		// setTakeTicketSeriesNum(0) leads to -2 again on the next read.
		if (this.takeTicketSeriesNum == 0) {
			this.takeTicketSeriesNum = -2;
		}
		return takeTicketSeriesNum;
	}

	public int getSmallDeskLimit() {

		return smallDeskLimit;
	}

	/**
	 * Reads mediumDeskLimit, which setMDeskLimit writes.
	 */
	public int getMDeskLimit() {
		return mediumDeskLimit;
	}

	public int getBigDeskLimit() {
		return bigDeskLimit;
	}

	public int getOtherDeskLimit() {
		return otherDeskLimit;
	}

	/**
	 * getS5 and setS5 read and write deskLimit5.
	 */
	public int getS5() {
		return deskLimit5;
	}

	public void setS5(int limit5) {
		this.deskLimit5 = limit5;
	}

	/**
	 * getS6 and setS6 read and write deskLimit6.
	 */
	public int getS6() {
		return deskLimit6;
	}

	public void setS6(int limit6) {
		this.deskLimit6 = limit6;
	}

	public void setSmallDeskLimit(int smallDeskLimit) {
		this.smallDeskLimit = smallDeskLimit;
	}

	public void setMDeskLimit(int mediumDeskLimit) {
		this.mediumDeskLimit = mediumDeskLimit;
	}

	public void setBigDeskLimit(int bigDeskLimit) {
		this.bigDeskLimit = bigDeskLimit;
	}

	public void setOtherDeskLimit(int otherDeskLimit) {
		this.otherDeskLimit = otherDeskLimit;
	}

	public void setTakeTicketSeriesNum(int takeTicketSeriesNum) {
		this.takeTicketSeriesNum = takeTicketSeriesNum;
	}

	public boolean isCombineMode() {
		return isCombineMode;
	}

	public void setCombineMode(boolean isCombineMode) {
		this.isCombineMode = isCombineMode;
	}

	/**
	 * @return the queueNumberLeastLength
	 */
	public int getQueueNumberLeastLength() {
		return queueNumberLeastLength;
	}

	/**
	 * @param queueNumberLeastLength the queueNumberLeastLength to set
	 */
	public void setQueueNumberLeastLength(int queueNumberLeastLength) {
		this.queueNumberLeastLength = queueNumberLeastLength;
	}

	public int getAudioPlaySpeed() {
		return audioPlaySpeed;
	}

	public void setAudioPlaySpeed(int audioPlaySpeed) {
		this.audioPlaySpeed = audioPlaySpeed;
	}

	public boolean isOpenAudioPre() {
		return openAudioPre;
	}

	public void setRemoteFetchMode(int remoteFetchMode) {
		this.remoteFetchMode = remoteFetchMode;
	}

	public int getRemoteFetchMode() {
		return remoteFetchMode;
	}

	public void setOpenAudioPre(boolean openAudioPre) {
		this.openAudioPre = openAudioPre;
	}

	public boolean isShowFreeTable() {
		return showFreeTable;
	}

	public void setShowFreeTable(boolean showFreeTable) {
		this.showFreeTable = showFreeTable;
	}

	public boolean isShowConQueueVolume() {
		return showConQueueVolume;
	}

	public void setShowConQueueVolume(boolean showConQueueVolume) {
		this.showConQueueVolume = showConQueueVolume;
	}

	/**
	 * Reads the predictTime flag, which setPredictTime writes.
	 */
	public boolean isOpenPredictTime() {
		return predictTime;
	}

	public void setPredictTime(boolean predictTime) {
		this.predictTime = predictTime;
	}

	public ConcurrentHashMap<String, Long> getMacCaches() {
		return macCaches;
	}

	public void setMacCaches(ConcurrentHashMap<String, Long> macCaches) {
		this.macCaches = macCaches;
	}

	public boolean isAudioPlayOnce() {
		return audioPlayOnce;
	}

	public void setAudioPlayOnce(boolean audioPlayOnce) {
		this.audioPlayOnce = audioPlayOnce;
	}

	public boolean isRemoteContorl() {
		return remoteContorl;
	}

	public void setRemoteContorl(boolean remoteContorl) {
		this.remoteContorl = remoteContorl;
	}

	/**
	 * Reads the boolean flag queueNum; it is a switch, not a count.
	 */
	public boolean isQueueNum() {
		return queueNum;
	}

	public void setQueueNum(boolean queueNum) {
		this.queueNum = queueNum;
	}

	public boolean isSettingQueuePrefix() {
		return settingQueuePrefix;
	}

	public void setSettingQueuePrefix(boolean settingQueuePrefix) {
		this.settingQueuePrefix = settingQueuePrefix;
	}

	/**
	 * The index chooses the field: 1 small, 2 normal, 3 big, 4 ultra, 5 fifth, 6 sixth. Any other
	 * index is ignored without error. Passing null clears that prefix, so its getter then returns
	 * "".
	 */
	public void setQueuePrefix(String settingQueuePre, int i) {
		switch (i) {
			case 1:
				smallPrefix = settingQueuePre;
				break;
			case 2:
				normalPrefix = settingQueuePre;
				break;
			case 3:
				bigPrefix = settingQueuePre;
				break;
			case 4:
				ultraPrefix = settingQueuePre;
				break;
			case 5:
				fifthPrefix = settingQueuePre;
				break;
			case 6:
				sixthPrefix = settingQueuePre;
				break;
			default:
				break;

		}
	}

	/**
	 * Null becomes "" so callers can concatenate without a null check; an explicitly set empty
	 * string reads the same as an unset one.
	 */
	public String getSmallPrefix() {
		if (smallPrefix == null) {
			return "";
		}
		return smallPrefix;
	}

	public String getNormalPrefix() {
		if (normalPrefix == null) {
			return "";
		}
		return normalPrefix;
	}

	public String getBigPrefix() {
		if (bigPrefix == null) {
			return "";
		}
		return bigPrefix;
	}

	public String getUltraPrefix() {
		if (ultraPrefix == null) {
			return "";
		}
		return ultraPrefix;
	}

	/**
	 * getP5Prefix and getP6Prefix read the prefixes stored through indexes 5 and 6 of
	 * setQueuePrefix.
	 */
	public String getP5Prefix() {
		if (fifthPrefix == null) {
			return "";
		}
		return fifthPrefix;
	}

	public String getP6Prefix() {
		if (sixthPrefix == null) {
			return "";
		}
		return sixthPrefix;
	}

	public boolean isOffline() {
		return isOffline;
	}

	public void setOffline(boolean isOffline) {
		this.isOffline = isOffline;
	}

}
