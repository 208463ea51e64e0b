/*
 * Abstract handler that turns a raw response string or a throwable into a single failure or
 * success callback for subclasses. setNetWorkErr must run before setCurrentUrl, onSuccess or
 * onFailure, because each of these reads the view ID or the JSON helper through the stored network
 * object. setCurrentUrl records which view was current when the request started. Each result is
 * then ignored if another view has become current since.
 */
package com.alnotra.common;

import java.io.EOFException;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import phone.rest.zmsoft.common.R;

/**
 * 响应处理
 */
public abstract class RestAsyncHttpMockResponseHandler {
	
	private final String CODE = "code";
	private final String isOk ="isOk";
	private final String MESSAGE="message";
	private final String ERRORCODE="errorCode";

	/**
	 * 失败信息调用
	 * 
	 * @param failureMessage
	 */
	public abstract void failure(String failureMessage);

	/**
	 * 成功信息调用
	 * 
	 * @param successMessage
	 */
	public abstract void success(String successMessage);

	private static final String TAG = "RestAsyncHttpResponseHandler WebMode-New";

	private String oldViewId;

	// 当前请求的URL
	private String url;

	private AbstractApiService abstractApiService;
	private INetWork iNetWrok;

	/**
	 * 错误处理方式
	 * 
	 * @param throwable
	 * @param isJudgeViewID
	 */
	public void onFailure(Throwable throwable, boolean isJudgeViewID) {
		// 如果这次请求已经切换页面,则不执行服务器异常话术
		if (isJudgeViewID && !this.isCurrentView()) {
			// The page changed after the request began, so neither callback runs.
			return;
		}
		if (throwable == null) {
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));
		} else if (throwable instanceof BizException) {
			// A business error passes its own message; each listed network or session type below
			// passes its simple class name as text instead.
			failure(throwable.getMessage());
		} else if (throwable instanceof SessionTimeoutException) {
			failure("SessionTimeoutException");
		} else if (throwable instanceof SessionChangeException) {
			failure("SessionChangeException");
		} else if(throwable instanceof EOFException) {
			failure("EOFException");
		} else if (throwable instanceof StopException) {
			failure("StopException");
		} else if (throwable instanceof ConnectException) {
			failure("ConnectException");
		} else if (throwable instanceof SocketException) {
			failure("SocketException");
		} else if (throwable instanceof SocketTimeoutException) {
			failure("SocketTimeoutException");
		} else {
			// Any other throwable gets the same generic string resource as a null throwable.
			failure(AppContextWrapper.getString(R.string.zg_wangluobugeili));
		}
	}

	public void onSuccess(int i, String arg1) {
		// Results for a view that is no longer current, and null bodies, are dropped without any
		// callback.
		if (this.isCurrentView()) {
			if (arg1 != null) {
				String isOK = iNetWrok.getJsonUtils().fromJSON(
						isOk, arg1, String.class);
				Integer code = iNetWrok.getJsonUtils().fromJSON(CODE,
						arg1, Integer.class);
				// Example: {"code":1} gives success(body); {"code":0,"message":"x"} gives
				// failure("x"); a body with an "isOk" field or no "code" gives failure with the
				// whole body.
				if (isOK == null && code != null) {
					String errorMessage = iNetWrok.getJsonUtils().fromJSON(
							MESSAGE, arg1,
							String.class);
					int codes = code.intValue();
					if (codes != 1) {
						String mes = errorMessage;
						// A literal "null" message counts as missing.
						if (mes == null || "null".equals(mes)){
							mes=AppContextWrapper.getString(R.string.zg_wangluocaozuoshibai);
						}
						onFailure(new BizException(mes), true);
					} else {
						this.success(arg1);
					}
				} else {
					onFailure(new BizException(arg1), true);
				}
			}
		}
	}

	/**
	 * 判断这次请求是否为当前页面发起<br>
	 * <br>
	 * true为该请求是由当前页面发起
	 * 
	 * @return
	 */
	private boolean isCurrentView() {
		boolean isCurrentView = false;
		String nowViewID = iNetWrok.getCurrentViewID();
		// When either ID is null the result is false, so results are dropped.
		if (nowViewID!=null&&this.oldViewId!=null) {
			if (nowViewID.equals(this.oldViewId)) {
				isCurrentView = true;
			}
		}
		return isCurrentView;
	}

	public void setCurrentUrl(String url) {
		this.url = url;
		// Records the view ID at request time for the later isCurrentView comparison.
		this.oldViewId = iNetWrok.getCurrentViewID();
	}

	public void setNetWorkErr(INetWork iNetWrok) {
		this.iNetWrok = iNetWrok;
	}

	/** 设置父控件抽象对象 */
	public void setAbstractApiService(AbstractApiService abstractApiService) {
		this.abstractApiService = abstractApiService;
	}

}
