/*
 * Binds QueueHistoryContentFragment's six view fields to views found by id under the given root,
 * and unbind releases them. Each lookup is required and typed, so a missing id or a view of
 * another class fails as soon as the binding is built.
 */
package com.elnolin.firequeue.module.queue.history.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class QueueHistoryContentFragment_ViewBinding implements Unbinder {

    private QueueHistoryContentFragment target;

    public QueueHistoryContentFragment_ViewBinding(QueueHistoryContentFragment target, View source) {
        this.target = target;

        // The quoted field name is only used in the error message when a lookup fails.
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MPRecyclerView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrFrameLayout.class);
        target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
    }

    @Override
    public void unbind() {
        QueueHistoryContentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind call hits the check above
        // and throws.
        this.target = null;

        target.tvNoData = null;
        target.llNoData = null;
        target.rvList = null;
        target.llContent = null;
        target.ptrLayout = null;
        target.statusLayout = null;
    }
}
