/*
 * Generated view binding for SettingVoiceActivity: it assigns the activity's navBar field from the
 * view hierarchy and clears it again when unbound.
 */
package com.elnolin.firequeue.module.setting.voice.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;

public class SettingVoiceActivity_ViewBinding implements Unbinder {
  private SettingVoiceActivity target;

  public SettingVoiceActivity_ViewBinding(SettingVoiceActivity target) {
    // With no source view given, the activity's decor view is searched, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SettingVoiceActivity_ViewBinding(SettingVoiceActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
  }

  @Override
  public void unbind() {
    SettingVoiceActivity target = this.target;
    // A second unbind call throws, because the target reference is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navBar = null;
  }
}
