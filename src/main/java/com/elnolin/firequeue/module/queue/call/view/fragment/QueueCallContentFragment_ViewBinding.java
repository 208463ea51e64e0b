/*
 * Binds the fragment's five view fields. The constructor looks each one up by id in the given
 * view, requires it to exist and casts it to the field's type. unbind then releases the fragment
 * and sets every field back to null, so no views are held after release.
 */
package com.elnolin.firequeue.module.queue.call.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

public class QueueCallContentFragment_ViewBinding implements Unbinder {
  private QueueCallContentFragment target;

  @UiThread
  public QueueCallContentFragment_ViewBinding(QueueCallContentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or has
    // another type.
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MPRecyclerView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueCallContentFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusLayout = null;
    target.rvList = null;
    target.llContent = null;
    target.tvNoData = null;
    target.llNoData = null;
  }
}
