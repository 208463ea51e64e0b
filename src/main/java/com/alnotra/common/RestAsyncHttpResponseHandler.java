/*
 * Turns a raw response body or a transport exception from a network call into either
 * success(content) or a failure callback, plus event-bus posts that drive dialogs and session
 * handling. The caller must inject the INetWork with setNetWorkErr and then call setCurrentUrl
 * before the response arrives. setCurrentUrl records the view ID that isCurrentView later compares
 * against, and onSuccess ignores the response when that check fails. onSuccess parses the JSON
 * envelope and sends every non-success result back through onFailure, so both paths share one
 * exception-to-UI mapping. saveFile is a separate static helper that appends text to a file.
 */
package com.alnotra.common;

import android.os.Environment;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Date;

import phone.rest.zmsoft.common.R;

public abstract class RestAsyncHttpResponseHandler {

	private static final String TAG = "RestAsyncHttpResponseHandler WebMode-New";

	/**
	 * Server errorCode values that onSuccess maps to a SessionChangeException; ERROR_CODE_1018
	 * below maps to a session timeout instead.
	 */
	public static final String ERROR_CODE_1030 = "BOSS_API_1030";
	public static final String ERROR_CODE_IGI118 = "IGI118";

	public static final String ERROR_CODE_1018 = "BOSS_API_1018";

	/**
	 * Error code set on the BizException when the response code is neither 0 nor 1, so an override
	 * of the two-argument failure can tell this case apart.
	 */
	public static final String SERVER_ERROR = "CODE IS NOT 0 OR 1";

	/**
	 * Message body for the SessionChangeException; %s is filled with the current time from
	 * DateUtils in onSuccess.
	 */
	private String jpushForat = "{\"time\":\"%s\",\"MsgType\":\"11\"}";

	private String url;
	private Integer apiType;

	private final String CODE = "code";
	private final String MESSAGE = "message";
	private final String isOk = "isOk";
	private final String ERRORCODE = "errorCode";
	/**
	 * View ID captured by setCurrentUrl when the request is issued; it stays null until then.
	 */
	private String oldViewId;
	/**
	 * When false, failures still reach failure() but no dialog events are posted; the session
	 * branches post their events regardless.
	 */
	private boolean dialogShow = true;

	private INetWork iNetWrok;


	private MockServiceUtils mockServiceUtils;

	public RestAsyncHttpResponseHandler() {

	}

	public RestAsyncHttpResponseHandler(boolean dialogShow) {
		this.dialogShow = dialogShow;
	}

	/**
	 * canceled=true drops the result if the user has left the view the request came from;
	 * onSuccess passes false for session errors, which skips this check.
	 */
	public void onFailure(Throwable e, boolean canceled) {
		if (e != null) {
			e.printStackTrace();
		}

		// 需要校验时，只处理仍属于当前界面的请求
		if (canceled && !isCurrentView()) {
			return;
		}
		if (e == null) {
			if (dialogShow) {
				// 无异常
				iNetWrok.getEventBus().post(new BizExceptionEvent("show_default_dialog_exception"));
			}
			// A null throwable is treated as a generic network failure and reported with the
			// localized poor-network string.
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));
		} else if (e instanceof BizException) {
			if (dialogShow) {
				// info级别，给出提示
				iNetWrok.getEventBus().post(new BizExceptionEvent("show_dialog_exception", e.getMessage()));
			}
			BizException bce = (BizException) e;
			// With an error code, the two-argument failure runs first and then the one-argument
			// failure runs as well, so a subclass overriding both sees both calls.
			if (bce.getErrorCode() != null) {
				failure(e.getMessage(), bce.getErrorCode());
			}
			failure(e.getMessage());
		} else if (e instanceof SessionTimeoutException) {
			iNetWrok.getEventBus().post(new ProcessDialogEvent("PROCESS_DISMESS"));
			iNetWrok.getEventBus().post(new BizExceptionEvent("session_time_out", e.toString()));

		} else if (e instanceof SessionChangeException) {
			iNetWrok.getEventBus().post(new ProcessDialogEvent("PROCESS_DISMESS"));
			iNetWrok.getEventBus().post(new UnBindNotificationEvent("", e.getMessage()));

		} else if (e instanceof EOFException) {
			e.printStackTrace();
			if (dialogShow) {
				iNetWrok.getEventBus().post(new BizExceptionEvent("show_default_dialog_exception"));
			}
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));

		} else if (e instanceof StopException) {
			// 主动停止的请求不做处理
		} else if (e instanceof ConnectException) {
			if (dialogShow) {
				iNetWrok.getEventBus()
						.post(new BizExceptionEvent("show_dialog_exception", NetWorkConstants.NETWORKERR_SERVCIE));
			}
			failure(NetWorkConstants.NETWORKERR_SERVCIE);
		} else if (e instanceof SocketException) {
			if (dialogShow) {
				iNetWrok.getEventBus().post(new BizExceptionEvent("show_default_dialog_exception"));
			}
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));
		} else if (e instanceof SocketTimeoutException) {
			if (dialogShow) {
				iNetWrok.getEventBus().post(new BizExceptionEvent("show_default_dialog_exception"));
			}
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));

		} else {
			if (dialogShow) {
				iNetWrok.getEventBus().post(new BizExceptionEvent("show_default_dialog_exception"));
			}
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));
		}
	}

	public abstract void success(String content);

	public abstract void failure(String error);

	/**
	 * No-op hook; onFailure calls it only for a BizException that carries an error code, such as
	 * one from a code 0 response or one tagged SERVER_ERROR.
	 */
	public void failure(String error, String errCode) {

	}

	/**
	 * Traced: a body with code 1 calls success(content); code 0 with errorCode BOSS_API_1018 posts
	 * an ErrNetWorkServiceEvent and then a session timeout; code 2 with message x fails with x and
	 * SERVER_ERROR. httpStatusCode is only forwarded inside the event.
	 */
	public void onSuccess(int httpStatusCode, String content) {

		if (isCurrentView()) {
			if (content != null) {
				String isOk = iNetWrok.getJsonUtils().fromJSON(this.isOk, content, String.class);
				Integer code = iNetWrok.getJsonUtils().fromJSON(this.CODE, content, Integer.class);

				// A body that has an isOk field, or has no numeric code, is not this envelope, so
				// the whole body becomes the BizException message.
				if (isOk != null || code == null) {
					onFailure(new BizException(content), true);
					return;
				}

				String errorMessage = iNetWrok.getJsonUtils().fromJSON(this.MESSAGE, content, String.class);
				if (code == 1) {
					success(content);
				} else {
					// The message may be absent or the literal text null; either falls back to the
					// localized operation-failed string.
					if (errorMessage == null || "null".equals(errorMessage)) {
						errorMessage = AppContextWrapper.getString(R.string.zg_wangluocaozuoshibai);
					}

					// Every non-1 code posts this event, carrying the raw body and the request
					// url, before the failure handling below.
					ErrNetWorkServiceEvent event = new ErrNetWorkServiceEvent(new BizException(content), httpStatusCode,
							url);
					iNetWrok.getEventBus().post(event);

					if (code == 0) {
						String eCode = iNetWrok.getJsonUtils().fromJSON(ERRORCODE, content, String.class);
						if (ERROR_CODE_1030.equals(eCode) || ERROR_CODE_IGI118.equals(eCode)) {
							String time = DateUtils.date2StringTime(new Date());
							String messageFormat = String.format(jpushForat, time);
							onFailure(new SessionChangeException(messageFormat), false);
						} else if (ERROR_CODE_1018.equals(eCode)) {
							onFailure(new SessionTimeoutException(), false);
						} else {
							BizException e = new BizException(errorMessage);
							e.setErrorCode(eCode);
							onFailure(e, true);
						}
					} else {
						BizException e = new BizException(errorMessage);
						e.setErrorCode(SERVER_ERROR);
						onFailure(e, true);
					}
				}
			}
		}
	}

	/**
	 * True only when both IDs are non-null and equal, so a handler whose setCurrentUrl was never
	 * called never counts as current.
	 */
	private boolean isCurrentView() {
		String newViewId = iNetWrok.getCurrentViewID();
		if (newViewId == null || oldViewId == null) {
			return false;
		} else {
			if (!newViewId.equals(oldViewId)) {
				return false;
			} else {
				return true;
			}
		}
	}

	/**
	 * Must be called after setNetWorkErr, because it reads the current view ID from iNetWrok.
	 */
	public void setCurrentUrl(String url, Integer apiType) {
		this.url = url;
		this.apiType = apiType;

		oldViewId = iNetWrok.getCurrentViewID();
	}

	public void setNetWorkErr(INetWork iNetWrok) {
		this.iNetWrok = iNetWrok;
	}

	public void setMockServiceUtils(MockServiceUtils mockServiceUtils) {
		this.mockServiceUtils = mockServiceUtils;
	}

	/**
	 * Appends value, encoded in the platform default charset, to testnetwork.txt on external
	 * storage when it is mounted and otherwise under the download cache directory; any I/O error
	 * is only printed.
	 */
	public static void saveFile(String value) {
		File file;
		String path;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			// 优先保存在sdcard中
			path = Environment.getExternalStorageDirectory().toString() + File.separator + "testnetwork.txt";
		} else {
			// sd卡没有挂载时保存在内存中
			path = Environment.getDownloadCacheDirectory().toString() + File.separator + "testnetwork.txt";
		}

		try {
			file = new File(path);

			if (!file.exists()) {
				new File(file.getParent()).mkdirs();
				file.createNewFile();
			}

			FileOutputStream fos = new FileOutputStream(file, true);
			try {
				fos.write(value.getBytes());
			} finally {
				fos.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
