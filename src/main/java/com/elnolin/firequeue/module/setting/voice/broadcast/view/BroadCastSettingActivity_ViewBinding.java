/*
 * Binds the views of BroadCastSettingActivity's layout to the activity's fields by resource id and
 * clears them again on unbind. The one-argument constructor looks the views up under the activity
 * window's decor view, and the two-argument constructor takes any root view. Each lookup goes
 * through Butter Knife's Utils, which throws when a required view is missing or has a different
 * type. unbind works once per binding.
 */
package com.elnolin.firequeue.module.setting.voice.broadcast.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

public class BroadCastSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; the null value is what lets unbind detect a
   * second call.
   */
  private BroadCastSettingActivity target;

  public BroadCastSettingActivity_ViewBinding(BroadCastSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BroadCastSettingActivity_ViewBinding(BroadCastSettingActivity target, View source) {
    this.target = target;

    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.mpRecyclerView = Utils.findRequiredViewAsType(source, R.id.mpr_broadcast_select, "field 'mpRecyclerView'", MPRecyclerView.class);
    // Bound as a plain View with no type check, unlike the other fields.
    target.viewSettingPlayInterval = Utils.findRequiredView(source, R.id.rl_setting_play_interval, "field 'viewSettingPlayInterval'");
    target.tvPlayInterval = Utils.findRequiredViewAsType(source, R.id.tv_play_interval_value, "field 'tvPlayInterval'", TextView.class);
    target.rlSettingVoiceBroadcastSex = Utils.findRequiredViewAsType(source, R.id.rl_setting_voice_broadcast_sex, "field 'rlSettingVoiceBroadcastSex'", RelativeLayout.class);
    target.tvSettingVoiceBroadcastSex = Utils.findRequiredViewAsType(source, R.id.tv_setting_voice_broadcast_sex, "field 'tvSettingVoiceBroadcastSex'", TextView.class);
  }

  @Override
  public void unbind() {
    BroadCastSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind call hits the
    // IllegalStateException above.
    this.target = null;

    target.navBar = null;
    target.mpRecyclerView = null;
    target.viewSettingPlayInterval = null;
    target.tvPlayInterval = null;
    target.rlSettingVoiceBroadcastSex = null;
    target.tvSettingVoiceBroadcastSex = null;
  }
}
