/*
 * Binds the three view fields of SeatStatusFragment: the constructor finds each by id in the
 * inflated layout and fails if one is missing, and unbind sets them to null again.
 */
package com.elnolin.firequeue.module.queue.seatstatus.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.seattabview.SeatTabViewGroup;

public class SeatStatusFragment_ViewBinding implements Unbinder {
    private SeatStatusFragment target;

    public SeatStatusFragment_ViewBinding(SeatStatusFragment target, View source) {
        this.target = target;

        target.seatTabViewGroup = Utils.findRequiredViewAsType(source, R.id.seat_tab_view_group, "field 'seatTabViewGroup'", SeatTabViewGroup.class);
        target.seatTabLine = Utils.findRequiredView(source, R.id.seat_tab_line, "field 'seatTabLine'");
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
    }

    @Override
    public void unbind() {
        SeatStatusFragment target = this.target;
        // The target is cleared before the fields, so a second unbind on the same binding throws
        // instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seatTabViewGroup = null;
        target.seatTabLine = null;
        target.statusLayout = null;
    }
}
