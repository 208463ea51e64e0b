/*
 * A callback an edit control fires with its view, two values and a finish flag.
 */
package com.alnotra.common;

import android.view.View;

public interface OnControlListener {

	public abstract void onControlEditCallBack(View v, Object o, Object t, boolean isFinish);

}
