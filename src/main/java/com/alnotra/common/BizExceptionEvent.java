/*
 * Immutable event holding a key and an error message. The string constants declared here are the
 * key values defined in this class.
 */
package com.alnotra.common;

/**
 * 业务异常事件
 * 
 */
public class BizExceptionEvent {
	public static final String NO_TOUCH_TIME_OUT = "no_touch_time_out";
	public static final String SESSION_TIME_OUT = "session_time_out";
	public static final String SHOW_DEFAULT_DIALOG_EXCEPTION = "show_default_dialog_exception";
	public static final String SHOW_DIALOG_EXCEPTION = "show_dialog_exception";
	public static final String QUIT_EVENT = "quit_event";
	/**
	 * Unlike the other keys this value is upper case, so compare against the constant rather than
	 * a typed literal.
	 */
	public static final String RESTART_APP = "RESTART_APP";

	private final String key;
	private final String errMessage;

	/**
	 * With only a key, the key doubles as the message, so getErrMessage returns null only when key
	 * is null.
	 */
	public BizExceptionEvent(String key){
		this.key = key;
		this.errMessage = key;
	}

	public BizExceptionEvent(String key , String errMessage){
		this.key = key;
		this.errMessage = errMessage;
	}

	public String getKey() {
		return key;
	}
	/**
	 * @return the errMessage
	 */
	public String getErrMessage() {
		return errMessage;
	}
}
