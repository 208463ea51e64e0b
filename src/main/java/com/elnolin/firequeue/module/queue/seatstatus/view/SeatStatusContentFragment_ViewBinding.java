/*
 * Binds the fragment's six annotated view fields to views found by id in the inflated layout, and
 * sets them back to null on unbind.
 */
package com.elnolin.firequeue.module.queue.seatstatus.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class SeatStatusContentFragment_ViewBinding implements Unbinder {
  private SeatStatusContentFragment target;

  public SeatStatusContentFragment_ViewBinding(SeatStatusContentFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has another type, so a broken layout fails at bind time and not later as a null field.
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MPRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrFrameLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
  }

  @Override
  public void unbind() {
    SeatStatusContentFragment target = this.target;
    // A second unbind throws, because the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoData = null;
    target.llNoData = null;
    target.rvList = null;
    target.llContent = null;
    target.ptrLayout = null;
    target.statusLayout = null;
  }
}
