/*
 * Wires the activity's navBar field to the view with id nav_bar and clears it again on unbind. The
 * one-argument constructor searches the activity's decor view, and a missing or mistyped view
 * makes the lookup throw.
 */
package com.elnolin.firequeue.module.setting.ad.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class SettingCallAdActivity_ViewBinding implements Unbinder {
  private SettingCallAdActivity target;

  public SettingCallAdActivity_ViewBinding(SettingCallAdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingCallAdActivity_ViewBinding(SettingCallAdActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    SettingCallAdActivity target = this.target;
    // A binding can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
  }
}
