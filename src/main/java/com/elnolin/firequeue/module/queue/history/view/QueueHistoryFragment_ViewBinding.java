/*
 * Binds the fragment's three view fields to views found by id under the inflated root, and clears
 * them on unbind. ButterKnife's findRequired helpers throw when a view with that id is missing, so
 * the layout must contain all three.
 */
package com.elnolin.firequeue.module.queue.history.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.seattabview.SeatTabViewGroup;

public class QueueHistoryFragment_ViewBinding implements Unbinder {
  private QueueHistoryFragment target;

  public QueueHistoryFragment_ViewBinding(QueueHistoryFragment target, View source) {
    this.target = target;

    target.seatTabViewGroup = Utils.findRequiredViewAsType(source, R.id.seat_tab_view_group, "field 'seatTabViewGroup'", SeatTabViewGroup.class);
    target.seatTabLine = Utils.findRequiredView(source, R.id.seat_tab_line, "field 'seatTabLine'");
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
  }

  @Override
  public void unbind() {
    QueueHistoryFragment target = this.target;
    // A second unbind fails here, because the target reference is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seatTabViewGroup = null;
    target.seatTabLine = null;
    target.statusLayout = null;
  }
}
