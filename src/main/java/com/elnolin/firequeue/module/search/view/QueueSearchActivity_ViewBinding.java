/*
 * Links the search screen's five fields to their views by id. Each field gets the view of the
 * stated type found in the source view. unbind clears all five fields and the stored target, and a
 * second call throws.
 */
package com.elnolin.firequeue.module.search.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class QueueSearchActivity_ViewBinding implements Unbinder {
  private QueueSearchActivity target;

  public QueueSearchActivity_ViewBinding(QueueSearchActivity target) {
    // With no source view given, the views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public QueueSearchActivity_ViewBinding(QueueSearchActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", ClearEditText.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", MPRecyclerView.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.status_layout, "field 'statusLayout'", MPStatusLayout.class);
    target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PtrFrameLayout.class);
  }

  @Override
  public void unbind() {
    QueueSearchActivity target = this.target;
    // A null target means unbind already ran, so calling it twice fails here instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.etSearch = null;
    target.rvList = null;
    target.statusLayout = null;
    target.ptrLayout = null;
  }
}
