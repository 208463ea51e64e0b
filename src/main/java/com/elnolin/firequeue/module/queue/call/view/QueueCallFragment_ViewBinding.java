/*
 * Binds QueueCallFragment's three view fields to views found by id in the given layout, and sets
 * them back to null on unbind. The constructor fails if a required view is missing.
 */
package com.elnolin.firequeue.module.queue.call.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.seattabview.SeatTabViewGroup;

public class QueueCallFragment_ViewBinding implements Unbinder {
  private QueueCallFragment target;

  public QueueCallFragment_ViewBinding(QueueCallFragment target, View source) {
    this.target = target;

    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
    target.seatTabLine = Utils.findRequiredView(source, R.id.seat_tab_line, "field 'seatTabLine'");
    target.seatTabViewGroup = Utils.findRequiredViewAsType(source, R.id.seat_tab_view_group, "field 'seatTabViewGroup'", SeatTabViewGroup.class);
  }

  @Override
  public void unbind() {
    QueueCallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any second call to unbind hits the IllegalStateException above.
    this.target = null;

    target.statusLayout = null;
    target.seatTabLine = null;
    target.seatTabViewGroup = null;
  }
}
