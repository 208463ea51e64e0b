/*
 * Unchecked, so it can be thrown without a throws clause; each of the four constructors passes any
 * message and cause straight to RuntimeException.
 */
package com.alnotra.common;

/**
 * 用该异常来结束程序
 *
 */
public class StopException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public StopException() {
	}

	public StopException(String message, Throwable cause) {
		super(message, cause);
	}

	public StopException(String message) {
		super(message);
	}

	public StopException(Throwable cause) {
		super(cause);
	}
}
