/*
 * A result callback: onSuccess gets the typed value, and onFailure gets an error message.
 */
package com.alnotra.common;

public interface OnFinishListener<T> {
	void onSuccess(T t);

	void onFailure(String error);

}
