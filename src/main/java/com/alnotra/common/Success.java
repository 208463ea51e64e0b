/*
 * Callback that receives an integer action code and a parameter string.
 */
package com.alnotra.common;

public interface Success {

	public void success(int action, String params);
}
