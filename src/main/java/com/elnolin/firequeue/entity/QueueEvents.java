/*
 * Groups message classes that signal queue-screen actions, such as voice setup, badge and list
 * refreshes, ticket cancellation, printer status, MQTT reconnect and login. Most of the classes
 * carry no data and act only through their type. The rest carry a queue id, a seat type, voice
 * data with a code, or a flag, set once in the constructor and read back through getters.
 * RefreshMainDataEvent is the exception: it exposes its flag as a public field.
 */
package com.elnolin.firequeue.entity;

public class QueueEvents {

	/**
	 * 初始化等叫呼叫语音
	 */
	public static class InitCallVoice {

		public InitCallVoice() {

		}

	}

	/**
	 * 检查语音是否是最新的
	 */
	public static class CheckVoice {
		/** 语音更新类型 **/
		private short updateType;
		/** 语音包文件版本号 **/
		private String fileVersion;

		/**
		 * Both values are fixed at construction and there are no setters, so a fresh event is
		 * built for every check.
		 */
		public CheckVoice(short updateType, String fileVersion) {
			this.updateType = updateType;
			this.fileVersion = fileVersion;
		}

		public short getUpdateType() {
			return updateType;
		}

		public String getFileVersion() {
			return fileVersion;
		}
	}

	/**
	 * 更新配置
	 */
	public static class UpSettingConfig {

		public UpSettingConfig() {

		}

	}

	/**
	 * Carries only a queue id, the same shape as DoCustomerCancelRemote below.
	 */
	public static class DoRemoveCustomerCancelTicket {
		private String queueId;

		public DoRemoveCustomerCancelTicket(String queueId) {
			this.queueId = queueId;
		}

		public String getQueueId() {
			return queueId;
		}

	}

	/**
	 * 采取行动 - 处理客户远程取消票
	 */
	public static class DoCustomerCancelRemote {
		private String queueId;

		public DoCustomerCancelRemote(String queueId) {
			this.queueId = queueId;
		}

		public String getQueueId() {
			return queueId;
		}

	}

	/**
	 * 采取行动: 播放叫号语音
	 */
	public static class DoPlayBroatcast {
		private String code;

		private VoiceDO voiceDO;

		/**
		 * Takes the voice data first and the code second, the reverse of the order the fields are
		 * declared in.
		 */
		public DoPlayBroatcast(VoiceDO voiceDO, String code) {
			this.voiceDO = voiceDO;
			this.code = code;
		}

		public String getCode() {
			return code;
		}

		public VoiceDO getVoiceDO() {
			return voiceDO;
		}
	}

	/**
	 * 当一切都好的时候采取行动
	 */
	public static class DoAllOver {

		public DoAllOver() {

		}
	}

	/**
	 * 蓝牙打印机状态监听
	 */
	public static class BluetoothPrinterStatus {

	}

	/**
	 * 更新MQTT配置
	 */
	public static class MqttReconnect {

	}

	/**
	 * 打开取号菜单
	 */
	public static class ShowRightTakeTicket {

	}

	/**
	 * 收起取号菜单
	 */
	public static class HideRightTakeTicket {

	}

	/**
	 * 检查取号菜单
	 */
	public static class CheckRightTakeTicket {

	}

	/**
	 * 移除所有叫号
	 */

	public static class RemoveAllBadge {

	}

	/**
	 * 刷新叫号数量
	 */

	public static class RefreshQueueBadge {

	}

	/**
	 * 移除排号消息
	 */
	public static class RemoveAllQueueTicket {

	}

	/**
	 * 刷新主页数据
	 */
	public static class RefreshMainDataEvent {
		/**
		 * Public and non-final, so a receiver can read or change the flag directly; the
		 * constructor is the only other place it is set.
		 */
		public boolean isNeed;

		public RefreshMainDataEvent(boolean isNeed) {
			this.isNeed = isNeed;
		}
	}

	/**
	 * 更新票列表
	 */
	public static class RefreshQueueList {

	}

	/**
	 * 移除一个叫号
	 */
	public static class RemoveOneBadge {
		private String seatType;

		/**
		 * Takes the seat type the event refers to, read back with getSeatType.
		 */
		public RemoveOneBadge(String seatType) {
			this.seatType = seatType;
		}

		public String getSeatType() {
			return seatType;
		}

	}

	/**
	 * 切换二维码分享面板
	 */
	public static class RefreshQrCode {

	}

	/**
	 * 停止轮询请求二维码的接口
	 */
	public static class StopRefreshQrCode {

	}

	/**
	 * 切换单据来源
	 */
	public static class ToggleChangeOfflieDialog {
		private boolean show;

		/**
		 * The argument obj becomes show and is read back with isShow.
		 */
		public ToggleChangeOfflieDialog(boolean obj) {
			this.show = obj;
		}

		public boolean isShow() {
			return show;
		}
	}

	/**
	 * 微信扫码登陆
	 */
	public static class WeixinLogin {

		private String unionId;

		/**
		 * The constructor argument is stored as the union id that getUnionId returns.
		 */
		public WeixinLogin(String weixinLogin) {
			this.unionId = weixinLogin;
		}

		public String getUnionId() {
			return unionId;
		}
	}

	/**
	 * 刷新桌位状态
	 *
	 */
	public static class RefreshSeatStatusList {

	}

	/**
	 * 刷新系列按钮位状态
	 *
	 */
	public static class RefreshSeriesBtn {

	}

	/**
	 * 刷新最大用餐人数
	 *
	 */
	public static class UpdateMaxPeople {

	}

	/**
	 * 刷新桌类型
	 *
	 */
	public static class RefreshSeatType {

	}

	/**
	 * 扫描器登陆
	 */
	public static class ScanLogin {
	}


}
