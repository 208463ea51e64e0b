/*
 * Notified by a WheelView when its value moves from oldValue to newValue.
 */
package com.alnotra.common;

public interface OnWheelChangedListener {

	void onChanged(WheelView wheel, int oldValue, int newValue);
}
