package com.alnotra.common;

/**
 * 系统内部业务异常类
 *
 */
public class BizException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * No constructor fills errorCode, so it stays null until setErrorCode is called.
	 */
	private String errorCode;
	/**
	 * Filled only by the two constructors that take allMessage, and null otherwise. It is kept
	 * separate from the text returned by getMessage.
	 */
	private String allMessage;

	/**
	 * @return the allMessage
	 */
	public String getAllMessage() {
		return allMessage;
	}

	/**
	 * @param errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return the errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}


	/**
	 * As a RuntimeException it needs no throws clause and passes through any method that does not
	 * catch it.
	 */
	public BizException() {
		super();
	}

	/**
	 * Constructs a new <code>BizException</code> exception with the
	 * specified detail message and cause.
	 * @param  message the detail message (which is saved for later retrieval
	 *         by the {@link #getMessage()} method).
	 * @param  cause the cause (which is saved for later retrieval by the
	 *         {@link #getCause()} method).  (A <tt>null</tt> value is
	 *         permitted, and indicates that the cause is nonexistent or
	 *         unknown.)
	 */
	public BizException(String message, Throwable cause,String allMessage) {
		super(message, cause);
		this.allMessage = allMessage;
	}

	/**
	 * Constructs a new <code>BizException</code> exception with the
	 * specified detail message and cause.
	 * @param  message the detail message (which is saved for later retrieval
	 *         by the {@link #getMessage()} method).
	 * @param  cause the cause (which is saved for later retrieval by the
	 *         {@link #getCause()} method).  (A <tt>null</tt> value is
	 *         permitted, and indicates that the cause is nonexistent or
	 *         unknown.)
	 */
	public BizException(String message, Throwable cause) {
		super(message, cause);
	}

	public BizException(String message,String allMessage) {
		super(message);
		this.allMessage = allMessage;
	}

	/**
	 * Constructs a new <code>BizException</code> exception with the
	 * specified detail message.
	 * @param  message the detail message (which is saved for later retrieval
	 *         by the {@link #getMessage()} method).
	 */
	public BizException(String message) {
		super(message);
	}

	/**
	 * Constructs a new <code>BizException</code> exception with the
	 * specified cause
	 * @param  cause the cause (which is saved for later retrieval by the
	 *         {@link #getCause()} method).  (A <tt>null</tt> value is
	 *         permitted, and indicates that the cause is nonexistent or
	 *         unknown.)
	 */
	public BizException(Throwable cause) {
		super(cause);
	}


}
