/*
 * Connects the activity's four view fields to the layout by id and releases them again. The
 * one-argument constructor uses the window's decor view as the root. findRequiredViewAsType looks
 * up each id and casts it to the field's type, and the string names that field in its error
 * message. unbind works once: it nulls the target reference first, so a second call throws
 * IllegalStateException, and then clears each field.
 */
package com.elnolin.firequeue.module.setting.ad.member.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

public class MemberMarketingAdActivity_ViewBinding implements Unbinder {
  private MemberMarketingAdActivity target;

  public MemberMarketingAdActivity_ViewBinding(MemberMarketingAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberMarketingAdActivity_ViewBinding(MemberMarketingAdActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.mView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mView'", MPRecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tv_moreActiviies = Utils.findRequiredViewAsType(source, R.id.more_activities, "field 'tv_moreActiviies'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberMarketingAdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.mView = null;
    target.llNoData = null;
    target.tv_moreActiviies = null;
  }
}
