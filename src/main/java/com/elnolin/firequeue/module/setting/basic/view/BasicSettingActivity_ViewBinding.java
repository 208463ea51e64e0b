/*
 * Binds the basic settings screen's views into the activity's fields and releases them again. The
 * one-argument constructor searches the activity's window; the two-argument one takes any root
 * view. unbind nulls every bound field and the stored target, so a second call throws.
 */
package com.elnolin.firequeue.module.setting.basic.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.NavigationBar;

/**
 * Fills BasicSettingActivity's view fields (what butterknife's processor generates). Every view is
 * required, so a missing id or a wrong type fails at bind time.
 */
public class BasicSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already released.
   */
  private BasicSettingActivity target;

  public BasicSettingActivity_ViewBinding(BasicSettingActivity target) {
    // Searches the whole decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BasicSettingActivity_ViewBinding(BasicSettingActivity target, View source) {
    this.target = target;

    // Each lookup passes a text naming the field, which appears in the exception message when the
    // view cannot be bound.
    target.navBar = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'navBar'", NavigationBar.class);
    target.tvCallNumberLength = Utils.findRequiredViewAsType(source, R.id.tv_call_number_length, "field 'tvCallNumberLength'", TextView.class);
    target.rlCallNumberLength = Utils.findRequiredViewAsType(source, R.id.rl_setting_call_number_length, "field 'rlCallNumberLength'", RelativeLayout.class);
    // Limit fields are bound for big, five, six, other, m and small desks; the prefix fields
    // further down cover the same set.
    target.cetBigDeskNum = Utils.findRequiredViewAsType(source, R.id.big_desk_limit_num, "field 'cetBigDeskNum'", ClearEditText.class);
    // Field names and ids differ here (fiveOtherDeskNum is bound to five_desk_limit_num), so
    // renaming either side must keep this pairing.
    target.fiveOtherDeskNum = Utils.findRequiredViewAsType(source, R.id.five_desk_limit_num, "field 'fiveOtherDeskNum'", ClearEditText.class);
    target.sixOtherDeskNum = Utils.findRequiredViewAsType(source, R.id.six_desk_limit_num, "field 'sixOtherDeskNum'", ClearEditText.class);
    target.cetOtherDeskNum = Utils.findRequiredViewAsType(source, R.id.other_desk_limit_num, "field 'cetOtherDeskNum'", ClearEditText.class);
    target.cetMDeskNum = Utils.findRequiredViewAsType(source, R.id.m_desk_limit_num, "field 'cetMDeskNum'", ClearEditText.class);
    target.cetSmallDeskNum = Utils.findRequiredViewAsType(source, R.id.small_desk_limit_num, "field 'cetSmallDeskNum'", ClearEditText.class);
    target.smallDeskPrefix = Utils.findRequiredViewAsType(source, R.id.small_desk_prefix, "field 'smallDeskPrefix'", ClearEditText.class);
    // normalDeskPrefix is bound to m_desk_prefix; the pairing is by id, not by field name.
    target.normalDeskPrefix = Utils.findRequiredViewAsType(source, R.id.m_desk_prefix, "field 'normalDeskPrefix'", ClearEditText.class);
    target.bigDeskPrefix = Utils.findRequiredViewAsType(source, R.id.big_desk_prefix, "field 'bigDeskPrefix'", ClearEditText.class);
    target.otherDeskPrefix = Utils.findRequiredViewAsType(source, R.id.other_desk_prefix, "field 'otherDeskPrefix'", ClearEditText.class);
    target.fiveOtherDeskPrefix = Utils.findRequiredViewAsType(source, R.id.five_other_desk_prefix, "field 'fiveOtherDeskPrefix'", ClearEditText.class);
    target.sixOtherDeskPrefix = Utils.findRequiredViewAsType(source, R.id.six_other_desk_prefix, "field 'sixOtherDeskPrefix'", ClearEditText.class);
    target.stCombineMode = Utils.findRequiredViewAsType(source, R.id.st_combine_mode, "field 'stCombineMode'", SwitchView.class);
    target.svCallNumberPrefix = Utils.findRequiredViewAsType(source, R.id.sv_call_number_prefix, "field 'svCallNumberPrefix'", SwitchView.class);
    target.stTakeSeriesTicket = Utils.findRequiredViewAsType(source, R.id.st_take_series_ticket, "field 'stTakeSeriesTicket'", SwitchView.class);
    target.rlSettingTakeSeriesNum = Utils.findRequiredViewAsType(source, R.id.rl_setting_take_series_num, "field 'rlSettingTakeSeriesNum'", RelativeLayout.class);
    target.tvSeriesTakeTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_series_take_ticket_num, "field 'tvSeriesTakeTicketNum'", TextView.class);
    target.stOfflineMode = Utils.findRequiredViewAsType(source, R.id.st_offline_mode, "field 'stOfflineMode'", SwitchView.class);
    // The id keeps the field's spelling, st_remote_contorl, so the layout id must be spelled the
    // same way.
    target.stRemoteContorl = Utils.findRequiredViewAsType(source, R.id.st_remote_contorl, "field 'stRemoteContorl'", SwitchView.class);
    target.stQueueNum = Utils.findRequiredViewAsType(source, R.id.st_queue_num, "field 'stQueueNum'", SwitchView.class);
    target.stFreeTable = Utils.findRequiredViewAsType(source, R.id.st_free_table, "field 'stFreeTable'", SwitchView.class);
    target.svAudioPlayOnce = Utils.findRequiredViewAsType(source, R.id.sv_audio_play_once, "field 'svAudioPlayOnce'", SwitchView.class);
    target.stRemoteFetchMode = Utils.findRequiredViewAsType(source, R.id.st_remote_fetch_mode, "field 'stRemoteFetchMode'", SwitchView.class);
    target.stPredictTime = Utils.findRequiredViewAsType(source, R.id.st_predict_time, "field 'stPredictTime'", SwitchView.class);
    target.stQueueVolumeLimitMode = Utils.findRequiredViewAsType(source, R.id.st_queue_volume_limit_mode, "field 'stQueueVolumeLimitMode'", SwitchView.class);
    target.stScrollView = Utils.findRequiredViewAsType(source, R.id.st_scrollView, "field 'stScrollView'", ScrollView.class);
    target.llSettingCallNumberPrefix = Utils.findRequiredViewAsType(source, R.id.ll_setting_call_number_prefix, "field 'llSettingCallNumberPrefix'", LinearLayout.class);
    target.llQueueVolume = Utils.findRequiredViewAsType(source, R.id.ll_queue_volume, "field 'llQueueVolume'", LinearLayout.class);
    target.llBasicSet = Utils.findRequiredViewAsType(source, R.id.ll_basic_set, "field 'llBasicSet'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BasicSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is released before the fields are cleared, so any later unbind fails fast at the
    // check above.
    this.target = null;

    // Every field bound in the constructor is nulled here; a field added there must be added here
    // too, or its view stays referenced after unbind.
    target.navBar = null;
    target.tvCallNumberLength = null;
    target.rlCallNumberLength = null;
    target.cetBigDeskNum = null;
    target.fiveOtherDeskNum = null;
    target.sixOtherDeskNum = null;
    target.cetOtherDeskNum = null;
    target.cetMDeskNum = null;
    target.cetSmallDeskNum = null;
    target.smallDeskPrefix = null;
    target.normalDeskPrefix = null;
    target.bigDeskPrefix = null;
    target.otherDeskPrefix = null;
    target.fiveOtherDeskPrefix = null;
    target.sixOtherDeskPrefix = null;
    target.stCombineMode = null;
    target.svCallNumberPrefix = null;
    target.stTakeSeriesTicket = null;
    target.rlSettingTakeSeriesNum = null;
    target.tvSeriesTakeTicketNum = null;
    target.stOfflineMode = null;
    target.stRemoteContorl = null;
    target.stQueueNum = null;
    target.stFreeTable = null;
    target.svAudioPlayOnce = null;
    target.stRemoteFetchMode = null;
    target.stPredictTime = null;
    target.stQueueVolumeLimitMode = null;
    target.stScrollView = null;
    target.llSettingCallNumberPrefix = null;
    target.llQueueVolume = null;
    target.llBasicSet = null;
  }
}
