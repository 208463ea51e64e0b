/*
 * Wires ten views of a CallSettingActivity's layout into the activity's fields by resource id, and
 * clears them again on unbind. Each lookup is required, and views fetched as a type must also be
 * of that class. The quoted field name labels the error raised when a view is missing or of the
 * wrong class. The binding holds the target only between construction and unbind; unbind nulls
 * every bound field and can run once, since a second call finds no target and throws.
 */
package com.elnolin.firequeue.module.setting.voice.call.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

public class CallSettingActivity_ViewBinding implements Unbinder {
  private CallSettingActivity target;

  public CallSettingActivity_ViewBinding(CallSettingActivity target) {
    // Looks the views up in the window's decor view, so the activity's content view has to be set
    // before this constructor runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public CallSettingActivity_ViewBinding(CallSettingActivity target, View source) {
    this.target = target;

    target.navBar = Utils
        .findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);

    target.mCallVoiceSuffixList = Utils
        .findRequiredViewAsType(source, R.id.rv_call_voice_suffix_list,
            "field 'mCallVoiceSuffixList'", MPRecyclerView.class);

    target.mCallVoiceList = Utils
        .findRequiredViewAsType(source, R.id.rv_call_voice_list, "field 'mCallVoiceList'",
            MPRecyclerView.class);

    // The sex and count rows are kept as plain views with no class check, unlike the text, layout
    // and switch views bound around them.
    target.mCallVoiceSexView = Utils.findRequiredView(source, R.id.rl_setting_call_voice_sex,
        "field 'mCallVoiceSexView'");

    target.mCallVoiceNumView = Utils.findRequiredView(source, R.id.rl_setting_call_voice_num,
        "field 'mCallVoiceNumView'");

    target.mTvCallVoiceSex = Utils
        .findRequiredViewAsType(source, R.id.tv_setting_call_voice_sex, "field 'mTvCallVoiceSex'",
            TextView.class);

    target.mTvCallVoiceNum = Utils
        .findRequiredViewAsType(source, R.id.tv_setting_call_voice_num, "field 'mTvCallVoiceNum'",
            TextView.class);

    target.tvAudioPlaySpeed = Utils
        .findRequiredViewAsType(source, R.id.tv_audio_play_speed, "field 'tvAudioPlaySpeed'",
            TextView.class);

    target.rlAudioPlaySpeed = Utils
        .findRequiredViewAsType(source, R.id.rl_setting_audio_play_speed, "field 'rlAudioPlaySpeed'",
            RelativeLayout.class);

    target.stAudioPre = Utils
        .findRequiredViewAsType(source, R.id.st_audio_pre, "field 'stAudioPre'",
            SwitchView.class);
  }

  @Override
  public void unbind() {
    CallSettingActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Dropping the target first means any later unbind stops at the check above instead of nulling
    // the fields again.
    this.target = null;

    target.navBar = null;
    target.mCallVoiceSuffixList = null;
    target.mCallVoiceList = null;
    target.mCallVoiceSexView = null;
    target.mCallVoiceNumView = null;
    target.mTvCallVoiceSex = null;
    target.mTvCallVoiceNum = null;
    target.tvAudioPlaySpeed = null;
    target.rlAudioPlaySpeed = null;
    target.stAudioPre = null;
  }
}
