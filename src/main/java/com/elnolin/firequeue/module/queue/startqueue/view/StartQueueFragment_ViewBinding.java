/*
 * Connects StartQueueFragment's two view fields to views in an inflated layout by id, and clears
 * them again on unbind.
 */
package com.elnolin.firequeue.module.queue.startqueue.view;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;

public class StartQueueFragment_ViewBinding implements Unbinder {
	private StartQueueFragment target;

	public StartQueueFragment_ViewBinding(StartQueueFragment target, View source) {
		this.target = target;

		// Fails if the id is absent or of the wrong type, with a message naming the field.
		target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
		target.btnStartQueue = Utils.findRequiredViewAsType(source, R.id.btn_start_queue, "field 'btnStartQueue'", Button.class);
	}

	@Override
	public void unbind() {
		StartQueueFragment target = this.target;
		// A second unbind throws, since the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first is what makes a repeated call detectable.
		this.target = null;

		target.statusLayout = null;
		target.btnStartQueue = null;
	}
}
