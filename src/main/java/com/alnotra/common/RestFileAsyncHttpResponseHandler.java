/*
 * Maps failures for requests that produce a File in the same way as the JSON handler. The caller
 * injects INetWork through setNetWorkErr, then calls setCurrentUrl, which records the issuing view
 * ID and logs the URL. onFailure posts dialog or session events and calls failure(). When canceled
 * is true and the view has changed, onFailure does nothing. success(File) has no caller in this
 * class, and getFile exposes the file passed to the constructor.
 */
package com.alnotra.common;

import android.util.Log;

import java.io.EOFException;
import java.io.File;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import phone.rest.zmsoft.common.R;

public abstract class RestFileAsyncHttpResponseHandler {

	private static final String TAG = "FileHandler";

	private File file;

	private String url;

	private boolean dialogShow = true;

	private String oldViewId;

	private INetWork iNetWrok;

	public RestFileAsyncHttpResponseHandler(File file) {
		this.file = file;
	}

	public RestFileAsyncHttpResponseHandler(boolean dialogShow, File file) {
		this.file = file;
		this.dialogShow = dialogShow;
	}

	/**
	 * A BizException here only calls failure(message), because this class has no error-code
	 * overload.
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
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));
		} else if (e instanceof BizException) {
			if (dialogShow) {
				// info级别，给出提示
				iNetWrok.getEventBus().post(new BizExceptionEvent("show_dialog_exception", e.getMessage()));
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

	public abstract void success(File file);

	public abstract void failure(String error);

	/**
	 * Returns true only for two equal non-null IDs; on a mismatch it logs the URL and both IDs
	 * before returning false.
	 */
	private boolean isCurrentView() {
		String newViewId = iNetWrok.getCurrentViewID();
		if (newViewId == null || oldViewId == null) {
			return false;
		} else {
			if (!newViewId.equals(oldViewId)) {
				Log.e(TAG, "after execute request url ==" + url + "(newViewId=" + newViewId + "|oldViewId="
						+ oldViewId + ") ,已经不是当前Activity了,所以不执行后续操作");
				return false;
			} else {
				return true;
			}
		}
	}

	public File getFile() {
		return file;
	}

	/**
	 * Requires setNetWorkErr first, because it reads the view ID from iNetWrok.
	 */
	public void setCurrentUrl(String url) {
		this.url = url;
		oldViewId = iNetWrok.getCurrentViewID();
		Log.e(TAG, "before execute request url ==" + url);
	}

	public void setNetWorkErr(INetWork iNetWrok) {
		this.iNetWrok = iNetWrok;

	}

}
