package com.elnolin.firequeue.module.setting.other.bg.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

/**
 * Fills BgSettingActivity's view fields (what butterknife's processor generates). Every view is
 * required, so a missing id or a wrong type fails at bind time.
 */
public class BgSettingActivity_ViewBinding implements Unbinder {
  private BgSettingActivity target;

  public BgSettingActivity_ViewBinding(BgSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BgSettingActivity_ViewBinding(BgSettingActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BgSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
    target.rvList = null;
  }
}
