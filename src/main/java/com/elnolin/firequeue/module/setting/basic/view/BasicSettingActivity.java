/*
 * Edits the queue app's basic settings on one screen and keeps every change in a single
 * LocalSetting working object. The switches, text fields and pickers write to that object as the
 * user acts. onCreate loads the object from AppSetting, fills the views and attaches the
 * listeners. When the app is online, it also asks the presenter for the server copy, which
 * updateLocalSetting parses from JSON and pushes into both the views and the object. Saving
 * branches on the application offline flag and the offline switch, and leaving with unsaved
 * differences asks for confirmation first.
 */
package com.elnolin.firequeue.module.setting.basic.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.google.gson.Gson;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.db.DBManager;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.entity.local.SeatType;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.basic.presenter.BasicSettingPresenter;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.SPUtils;
import com.elnolin.firequeue.widget.ClearEditText;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.log.L;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础配置界面
 */

public class BasicSettingActivity extends BaseMvpActivity<BasicSettingView, BasicSettingPresenter> implements BasicSettingView {


    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.tv_call_number_length)
    TextView tvCallNumberLength;
    @BindView(R.id.rl_setting_call_number_length)
    RelativeLayout rlCallNumberLength;
    @BindView(R.id.big_desk_limit_num)
    ClearEditText cetBigDeskNum;
    @BindView(R.id.five_desk_limit_num)
    ClearEditText fiveOtherDeskNum;
    @BindView(R.id.six_desk_limit_num)
    ClearEditText sixOtherDeskNum;
    @BindView(R.id.other_desk_limit_num)
    ClearEditText cetOtherDeskNum;
    @BindView(R.id.m_desk_limit_num)
    ClearEditText cetMDeskNum;
    @BindView(R.id.small_desk_limit_num)
    ClearEditText cetSmallDeskNum;
    @BindView(R.id.small_desk_prefix)
    ClearEditText smallDeskPrefix;
    @BindView(R.id.m_desk_prefix)
    ClearEditText normalDeskPrefix;
    @BindView(R.id.big_desk_prefix)
    ClearEditText bigDeskPrefix;
    @BindView(R.id.other_desk_prefix)
    ClearEditText otherDeskPrefix;
    @BindView(R.id.five_other_desk_prefix)
    ClearEditText fiveOtherDeskPrefix;
    @BindView(R.id.six_other_desk_prefix)
    ClearEditText sixOtherDeskPrefix;
    @BindView(R.id.st_combine_mode)
    SwitchView stCombineMode;
    @BindView(R.id.sv_call_number_prefix)
    SwitchView svCallNumberPrefix;
    @BindView(R.id.st_take_series_ticket)
    SwitchView stTakeSeriesTicket;
    @BindView(R.id.rl_setting_take_series_num)
    RelativeLayout rlSettingTakeSeriesNum;
    @BindView(R.id.tv_series_take_ticket_num)
    TextView tvSeriesTakeTicketNum;
    @BindView(R.id.st_offline_mode)
    SwitchView stOfflineMode;
    @BindView(R.id.st_remote_contorl)
    SwitchView stRemoteContorl;
    @BindView(R.id.st_queue_num)
    SwitchView stQueueNum;
    @BindView(R.id.st_free_table)
    SwitchView stFreeTable;
    @BindView(R.id.sv_audio_play_once)
    SwitchView svAudioPlayOnce;
    @BindView(R.id.st_remote_fetch_mode)
    SwitchView stRemoteFetchMode;
    @BindView(R.id.st_predict_time)
    SwitchView stPredictTime;
    @BindView(R.id.st_queue_volume_limit_mode)
    SwitchView stQueueVolumeLimitMode;
    @BindView(R.id.st_scrollView)
    ScrollView stScrollView;
    @BindView(R.id.ll_setting_call_number_prefix)
    LinearLayout llSettingCallNumberPrefix;
    @BindView(R.id.ll_queue_volume)
    LinearLayout llQueueVolume;
    @BindView(R.id.ll_basic_set)
    LinearLayout llBasicSet;

    // 排队号码最小长度选择界面
    private DataPickerDialog lengthDataPickerDialog;

    /**
     * Working copy of the settings. Every listener mutates it in place, and it is written back
     * through AppSetting.Setting.add only in onCreate, updateLocalSetting, the offline save path
     * and updateSuccess.
     */
    private LocalSetting mLocalSetting;


    @Override
    public void initVariables() {
        // Must run before initViews, because every init method reads this object to set its
        // control.
        mLocalSetting = AppSetting.Setting.getLocalSetting(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_setting);
        // Binding must come before initViews, because every init method touches the @BindView
        // fields.
        ButterKnife.bind(this);
        initVariables();
        // initViews runs before initEvents, so the setText calls it makes on the desk limit and
        // prefix fields happen before the TextWatchers exist. Those calls therefore do not rewrite
        // mLocalSetting while it is being displayed.
        initViews();
        initEvents();
        // Stores the freshly loaded object straight back before any edit. settingsChanged later
        // reloads from AppSetting and compares against this stored state.
        AppSetting.Setting.add(this, mLocalSetting);
        // Only an online app fetches the server settings; offline, the screen shows the local
        // values alone.
        if (!FireQueueApplication.getInstance().isOffline()) {
            presenter.getLocalSetting();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initViews() {
        initNavgationBar();
        initDatapickerDialog();
        initTakeSeriesTicket();
        initCombineMode();
        initOfflineMode();
        initQueueVolumeLimit();
        // A least length of 1 is shown as the default label rather than a digit; a length of 2,
        // for example, is shown as "2".
        tvCallNumberLength.setText(mLocalSetting.getQueueNumberLeastLength() == 1 ? getString(R.string.text_default) : String.valueOf(mLocalSetting.getQueueNumberLeastLength()));
        stFreeTable.toggleSwitch(mLocalSetting.isShowFreeTable());
        svAudioPlayOnce.toggleSwitch(mLocalSetting.isAudioPlayOnce());
        stQueueVolumeLimitMode.toggleSwitch(mLocalSetting.isShowConQueueVolume());
        // Remote fetch mode is stored as an int, and only 1 turns the switch on; any other value
        // leaves it off.
        stRemoteFetchMode.toggleSwitch(mLocalSetting.getRemoteFetchMode() == 1);
        stPredictTime.toggleSwitch(mLocalSetting.isOpenPredictTime());
        // The prefix switch must be set before initEditPrefix, which chooses between filling and
        // clearing the prefix fields by reading svCallNumberPrefix.isOpened().
        svCallNumberPrefix.toggleSwitch(mLocalSetting.isSettingQueuePrefix());
        initEditPrefix();
    }

    private void initDatapickerDialog() {
        lengthDataPickerDialog = new DataPickerDialog(this);
        // The list index doubles as the length code: position 0 holds the default label meaning 1,
        // and positions 1 to 3 hold the digits 2 to 4.
        List<String> numberLimitList = new ArrayList<>();
        numberLimitList.add(getString(R.string.text_default));
        numberLimitList.add("2");
        numberLimitList.add("3");
        numberLimitList.add("4");
        // The third argument is the label to preselect, built by the same rule as the text in
        // initViews.
        lengthDataPickerDialog.setData(numberLimitList, "numberLength", String.valueOf(mLocalSetting.getQueueNumberLeastLength() == 1 ? getString(R.string.text_default) : mLocalSetting.getQueueNumberLeastLength()));

        lengthDataPickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
            @Override
            public void onItemSelected(String data, String content, int position) {
                tvCallNumberLength.setText(content);
                // 排队号码最小长度设置
                int numberLength = position == 0 ? 1 : Integer.valueOf(content);
                mLocalSetting.setQueueNumberLeastLength(numberLength);
            }
        });
    }

    @Override
    public void initEvents() {
        // 连续取号数量设置
        rlSettingTakeSeriesNum.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The picker offers 2 to 10 and starts at the magnitude of the stored count,
                // because a negative stored count only marks the feature as off.
                final MaterialNumberPicker numberPicker = new MaterialNumberPicker.Builder(BasicSettingActivity.this)
                        .minValue(2)
                        .maxValue(10)
                        .defaultValue(Math.abs(mLocalSetting.getTakeTicketSeriesNum()))
                        .backgroundColor(Color.WHITE)
                        .separatorColor(Color.TRANSPARENT)
                        .textColor(Color.BLACK)
                        .textSize(20)
                        .enableFocusability(false)
                        .wrapSelectorWheel(true)
                        .build();

                // 构建一个对话框
                new AlertDialog.Builder(BasicSettingActivity.this)
                        .setView(numberPicker)
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getValue stays within the 2 to 10 range set on the builder.
                                int sNum = numberPicker.getValue();
                                tvSeriesTakeTicketNum.setText("" + sNum);
                                // The sign records the switch state. With the feature off, picking
                                // 5 stores -5, so the count survives until the switch is turned on
                                // again.
                                mLocalSetting.setTakeTicketSeriesNum(stTakeSeriesTicket.isOpened() ? sNum : sNum * -1);
                            }
                        }).show().setCanceledOnTouchOutside(false);
            }
        });

        // 排队号码最小长度选择
        rlCallNumberLength.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                lengthDataPickerDialog.show();
            }
        });

        // 连续取号设置
        stTakeSeriesTicket.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Each SwitchView handler sets the switch state itself and then mirrors it into
                // mLocalSetting; the offline handler relies on this to refuse a change.
                stTakeSeriesTicket.toggleSwitch(true);
                // Turning on rebuilds a positive count from the text view, which only ever shows
                // the magnitude. The value 2, the picker minimum, is passed to
                // ConvertUtils.toInteger along with the text.
                mLocalSetting.setTakeTicketSeriesNum(ConvertUtils.toInteger(tvSeriesTakeTicketNum.getText().toString(), 2));
                rlSettingTakeSeriesNum.setVisibility(View.VISIBLE);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stTakeSeriesTicket.toggleSwitch(false);
                // Turning off stores the negated magnitude and hides the count row; for example,
                // the text "4" becomes -4.
                mLocalSetting.setTakeTicketSeriesNum(Math.abs(ConvertUtils.toInteger(tvSeriesTakeTicketNum.getText().toString(), 2)) * -1);
                rlSettingTakeSeriesNum.setVisibility(View.GONE);
            }
        });

        // 离线模式設置
        stOfflineMode.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                // Offline mode needs seat types already stored in the local database for the
                // current entity. Without them, the switch is forced back off and a tip dialog is
                // shown.
                List<SeatType> list = DBManager.getInstance().getSeatTypeAll(getEntityId());
                if (list == null || list.isEmpty()) {
                    stOfflineMode.toggleSwitch(false);
                    new MPAlertDialog(BasicSettingActivity.this, getString(R.string.tip), getString(R.string.no_init_desk_type), null, null, new String[]{getString(R.string.confirm)}, MPAlertDialog.Style.Alert, null)
                            .show();

                } else {
                    stOfflineMode.toggleSwitch(true);
                    // Only mLocalSetting changes here; the application offline flag is set later,
                    // by saveLocalConfig, when the user saves.
                    mLocalSetting.setOffline(true);
                }

            }

            @Override
            public void toggleToOff(SwitchView view) {
                stOfflineMode.toggleSwitch(false);
                mLocalSetting.setOffline(false);
            }
        });

        //关联排队设备
        stCombineMode.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stCombineMode.toggleSwitch(true);
                mLocalSetting.setCombineMode(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stCombineMode.toggleSwitch(false);
                mLocalSetting.setCombineMode(false);
            }
        });

        // 呼叫空桌
        stFreeTable.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stFreeTable.toggleSwitch(true);
                mLocalSetting.setShowFreeTable(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stFreeTable.toggleSwitch(false);
                mLocalSetting.setShowFreeTable(false);
            }
        });
        // 语音播报一次开关
        svAudioPlayOnce.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                svAudioPlayOnce.toggleSwitch(true);
                mLocalSetting.setAudioPlayOnce(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                svAudioPlayOnce.toggleSwitch(false);
                mLocalSetting.setAudioPlayOnce(false);
            }
        });

        // 远程叫号模式
        stRemoteFetchMode.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stRemoteFetchMode.toggleSwitch(true);
                // Stored as 1 for on and 0 for off, matching the == 1 test used when the switch is
                // filled.
                mLocalSetting.setRemoteFetchMode(1);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stRemoteFetchMode.toggleSwitch(false);
                mLocalSetting.setRemoteFetchMode(0);
            }
        });

        // 预计等待时间
        stPredictTime.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stPredictTime.toggleSwitch(true);
                mLocalSetting.setPredictTime(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stPredictTime.toggleSwitch(false);
                mLocalSetting.setPredictTime(false);
            }
        });

        // 控制队列量打开
        stQueueVolumeLimitMode.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stQueueVolumeLimitMode.toggleSwitch(true);
                mLocalSetting.setShowConQueueVolume(true);
                // Showing the group refills its switches and limit fields from mLocalSetting.
                // Because the watchers are attached by then, each setText also parses the value
                // back into mLocalSetting, leaving a positive limit or -1 unchanged.
                llQueueVolume.setVisibility(View.VISIBLE);
                initQueueVolumeLimit();
                // The scroll is posted so that it runs after the newly visible group can be
                // measured.
                scrollToBottom(stScrollView, llBasicSet);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stQueueVolumeLimitMode.toggleSwitch(false);
                mLocalSetting.setShowConQueueVolume(false);
                // Hiding the group does not reset the limit values kept in mLocalSetting.
                llQueueVolume.setVisibility(View.GONE);
            }
        });

        svCallNumberPrefix.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                view.toggleSwitch(true);
                mLocalSetting.setSettingQueuePrefix(true);
                // The switch is already on at this point, so initEditPrefix shows the prefix row
                // and fills each field whose stored prefix is non-null.
                initEditPrefix();
                scrollToBottom(stScrollView, llBasicSet);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                view.toggleSwitch(false);
                // With the switch off, initEditPrefix empties all six fields. Each setText fires
                // its prefix watcher, so setQueuePrefix receives an empty string for positions 1
                // to 6.
                initEditPrefix();
                mLocalSetting.setSettingQueuePrefix(false);
            }
        });

        stRemoteContorl.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stRemoteContorl.toggleSwitch(true);
                mLocalSetting.setRemoteContorl(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stRemoteContorl.toggleSwitch(false);
                mLocalSetting.setRemoteContorl(false);
            }
        });

        stQueueNum.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stQueueNum.toggleSwitch(true);
                mLocalSetting.setQueueNum(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stQueueNum.toggleSwitch(false);
                mLocalSetting.setQueueNum(false);
            }
        });

        // 小桌容量限制
        cetSmallDeskNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                // A lone "0" is wiped. Clearing re-enters this method with empty text, which
                // stores -1, and the outer call then also stores -1 because "0" fails the pattern.
                if (content.length() == 1 && content.equals("0")) {
                    s.clear();
                }
                // The pattern accepts digit strings containing at least one non-zero digit. So
                // "12" and "012" both give 12, while "", "0" and "00" give -1, the value shown as
                // an empty field.
                if (content.matches("^[0-9]*[1-9][0-9]*$")) {
                    mLocalSetting.setSmallDeskLimit(Integer.parseInt(content));
                } else {
                    mLocalSetting.setSmallDeskLimit(-1);
                }
            }
        });
        // 中桌容量限制
        cetMDeskNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 1 && content.equals("0")) {
                    s.clear();
                }
                // The medium desk limit uses the same clearing and pattern as the small desk field
                // and is stored through setMDeskLimit.
                if (content.matches("^[0-9]*[1-9][0-9]*$")) {
                    mLocalSetting.setMDeskLimit(Integer.parseInt(content));
                } else {
                    mLocalSetting.setMDeskLimit(-1);
                }
            }
        });
        // 大桌容量限制
        cetBigDeskNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 1 && content.equals("0")) {
                    s.clear();
                }
                // The big desk limit follows the same rules; a typed "007" is stored as 7.
                if (content.matches("^[0-9]*[1-9][0-9]*$")) {
                    mLocalSetting.setBigDeskLimit(Integer.parseInt(content));
                } else {
                    mLocalSetting.setBigDeskLimit(-1);
                }
            }
        });
        // 特大桌容量限制
        cetOtherDeskNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 1 && content.equals("0")) {
                    s.clear();
                }
                // The other desk limit follows the same rules, giving -1 whenever the field is
                // empty or holds only zeros.
                if (content.matches("^[0-9]*[1-9][0-9]*$")) {
                    mLocalSetting.setOtherDeskLimit(Integer.parseInt(content));
                } else {
                    mLocalSetting.setOtherDeskLimit(-1);
                }
            }
        });
        // 5号桌容量限制
        fiveOtherDeskNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 1 && content.equals("0")) {
                    s.clear();
                }
                if (content.matches("^[0-9]*[1-9][0-9]*$")) {
                    // setS5 receives the parsed number, or -1, under the same rules as the other
                    // limit fields.
                    mLocalSetting.setS5(Integer.parseInt(content));
                } else {
                    mLocalSetting.setS5(-1);
                }
            }
        });

        // 6号桌容量限制
        sixOtherDeskNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                if (content.length() == 1 && content.equals("0")) {
                    s.clear();
                }
                if (content.matches("^[0-9]*[1-9][0-9]*$")) {
                    // setS6 receives the parsed number, or -1, under the same rules as setS5.
                    mLocalSetting.setS6(Integer.parseInt(content));
                } else {
                    mLocalSetting.setS6(-1);
                }
            }
        });


        smallDeskPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each prefix field passes its raw text, empty text included, with a fixed
                // position: 1 small, 2 normal, 3 big, 4 other, 5 and 6 for the five and six
                // fields.
                mLocalSetting.setQueuePrefix(s.toString(), 1);
            }
        });
        normalDeskPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLocalSetting.setQueuePrefix(s.toString(), 2);
            }
        });
        bigDeskPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLocalSetting.setQueuePrefix(s.toString(), 3);
            }
        });
        otherDeskPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLocalSetting.setQueuePrefix(s.toString(), 4);
            }
        });
        fiveOtherDeskPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLocalSetting.setQueuePrefix(s.toString(), 5);
            }
        });
        sixOtherDeskPrefix.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mLocalSetting.setQueuePrefix(s.toString(), 6);
            }
        });
    }

    @Override
    protected BasicSettingPresenter initPresenter() {
        return new BasicSettingPresenter();
    }

    private void initNavgationBar() {
        navBar.setCenterTitle(getString(R.string.setting));
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                // Saving is skipped while presenter is null.
                if (presenter != null) {
                    // 保存或上传本地修改
                    uploadLocalChanges();
                }
            }
        });
    }

    private boolean settingsChanged() {
        boolean settingChanged = false;
        // Change is detected two ways: by comparing the text form of the working object with a
        // copy reloaded from AppSetting, and by comparing the offline switch with the
        // application's current offline flag.
        String s = mLocalSetting.toString();
        if (!AppSetting.Setting.getLocalSetting(this).toString().equals(s) || FireQueueApplication.getInstance().isOffline() != stOfflineMode.isOpened()) {
            settingChanged = true;
        }
        return settingChanged;
    }

    @Override
    public LocalSetting getLocalSettings() {
        // Returns the live working object itself, not a copy, so a caller that edits it changes
        // what this screen will save.
        return mLocalSetting;
    }

    @Override
    public void uploadLocalChanges() {
        // There are three save paths. If the app is offline and the switch is still on, it stores
        // locally and closes. If the app is offline but the switch was turned off, it goes back
        // online through upNetData. If the app is online, it uploads through the presenter.
        if (FireQueueApplication.getInstance().isOffline()) {
            if (stOfflineMode.isOpened()) {
                AppSetting.Setting.add(this, mLocalSetting);
                // saveLocalConfig runs while the app is still offline here, so it only copies
                // switch states into the application and records no new time.
                saveLocalConfig();
                updateSuccess();
            } else {
                // SPUtils is given 0L as the default when no switch time was recorded, and the
                // result is cast to Long for upNetData.
                presenter.upNetData((Long) SPUtils.get(ContextUtils.getContext(), "OFFLINE_TIME", 0L));
            }
        } else {
            // The online path calls neither saveLocalConfig nor updateSuccess here.
            presenter.uploadLocalConfig();
        }
    }

    @Override
    public void saveLocalConfig() {
        // 如果不是离线模式
        if (!FireQueueApplication.getInstance().isOffline()) {
            // 判断是否开启离线模式
            if (stOfflineMode.isOpened()) {
                // 记录一下在线离线切换的时间
                long time = System.currentTimeMillis();
                // OFFLINE_TIME is written only on the online-to-offline transition, and
                // uploadLocalChanges reads it when switching back online.
                SPUtils.put(ContextUtils.getContext(), "OFFLINE_TIME", time);
                L.d("记录一下离线时间" + time);
            }
        }

        // This line must stay after the time check, which reads the old offline flag; setting the
        // flag first would stop the switch time from being recorded.
        FireQueueApplication.getInstance().setOffline(stOfflineMode.isOpened());
        FireQueueApplication.getInstance().setCombineMode(stCombineMode.isOpened());
        // Predict time reaches the application only here, because its switch handler updates only
        // mLocalSetting.
        FireQueueApplication.getInstance().setIsOpenPredictTime(stPredictTime.isOpened());
    }

    private void initOfflineMode() {
        // The offline switch mirrors the application flag rather than mLocalSetting, matching how
        // settingsChanged and saveLocalConfig treat it.
        stOfflineMode.toggleSwitch(FireQueueApplication.getInstance().isOffline());
    }


    private void initCombineMode() {
        // Unlike offline mode, combine mode is read from mLocalSetting.
        stCombineMode.toggleSwitch(mLocalSetting.isCombineMode());
    }

    private void initTakeSeriesTicket() {
        // A positive count means the feature is on. Zero or a negative count leaves the switch off
        // and hides the count row.
        stTakeSeriesTicket.toggleSwitch(mLocalSetting.getTakeTicketSeriesNum() > 0);
        rlSettingTakeSeriesNum.setVisibility(mLocalSetting.getTakeTicketSeriesNum() > 0 ? View.VISIBLE : View.GONE);
        // For example, a stored -3 shows an off switch, a hidden row and the text "3".
        tvSeriesTakeTicketNum.setText("" + Math.abs(mLocalSetting.getTakeTicketSeriesNum()));
    }

    private void initQueueVolumeLimit() {
        // -1 is the sentinel for no limit and is shown as an empty field.
        llQueueVolume.setVisibility(mLocalSetting.isShowConQueueVolume() ? View.VISIBLE : View.GONE);
        if (mLocalSetting.isShowConQueueVolume()) {
            // The two sub-switches and the limit fields are synced only while the group is shown;
            // otherwise they keep their current view state.
            stRemoteContorl.toggleSwitch(mLocalSetting.isRemoteContorl());
            stQueueNum.toggleSwitch(mLocalSetting.isQueueNum());
            if (mLocalSetting.getSmallDeskLimit() == -1) {
                cetSmallDeskNum.setText("");
            } else {
                cetSmallDeskNum.setText(String.valueOf(mLocalSetting.getSmallDeskLimit()));
            }
            if (mLocalSetting.getMDeskLimit() == -1) {
                cetMDeskNum.setText("");
            } else {
                cetMDeskNum.setText(String.valueOf(mLocalSetting.getMDeskLimit()));
            }
            if (mLocalSetting.getBigDeskLimit() == -1) {
                cetBigDeskNum.setText("");
            } else {
                cetBigDeskNum.setText(String.valueOf(mLocalSetting.getBigDeskLimit()));
            }
            if (mLocalSetting.getOtherDeskLimit() == -1) {
                cetOtherDeskNum.setText("");
            } else {
                cetOtherDeskNum.setText(String.valueOf(mLocalSetting.getOtherDeskLimit()));
            }
            if (mLocalSetting.getS5() == -1) {
                fiveOtherDeskNum.setText("");
            } else {
                fiveOtherDeskNum.setText(String.valueOf(mLocalSetting.getS5()));
            }
            if (mLocalSetting.getS6() == -1) {
                sixOtherDeskNum.setText("");
            } else {
                sixOtherDeskNum.setText(String.valueOf(mLocalSetting.getS6()));
            }
        }
    }

    private void initEditPrefix() {
        // A null prefix leaves its field untouched, so that field keeps whatever text it already
        // had.
        if (svCallNumberPrefix.isOpened()) {
            llSettingCallNumberPrefix.setVisibility(View.VISIBLE);
            if (mLocalSetting.getSmallPrefix() != null) {
                smallDeskPrefix.setText(mLocalSetting.getSmallPrefix());
            }
            if (mLocalSetting.getNormalPrefix() != null) {
                normalDeskPrefix.setText(mLocalSetting.getNormalPrefix());
            }
            if (mLocalSetting.getBigPrefix() != null) {
                bigDeskPrefix.setText(mLocalSetting.getBigPrefix());
            }
            if (mLocalSetting.getUltraPrefix() != null) {
                otherDeskPrefix.setText(mLocalSetting.getUltraPrefix());
            }
            if (mLocalSetting.getP5Prefix() != null) {
                fiveOtherDeskPrefix.setText(mLocalSetting.getP5Prefix());
            }
            if (mLocalSetting.getP6Prefix() != null) {
                sixOtherDeskPrefix.setText(mLocalSetting.getP6Prefix());
            }
        } else {
            llSettingCallNumberPrefix.setVisibility(View.GONE);
            smallDeskPrefix.setText("");
            normalDeskPrefix.setText("");
            bigDeskPrefix.setText("");
            otherDeskPrefix.setText("");
            fiveOtherDeskPrefix.setText("");
            sixOtherDeskPrefix.setText("");
        }
    }

    @Override
    public void updateSuccess() {
        // Writes the working object once more before finishing, so this path always ends with the
        // object stored.
        AppSetting.Setting.add(this, mLocalSetting);
        finish();
    }

    @Override
    public void updateSeatType(List<SeatTypeDO> net) {
    }

    @Override
    public void updateLocalSetting(String localSetting) {
        try {
            Gson gson = GsonUtils.gson();
            // A null or empty response leaves the screen and mLocalSetting as they were loaded
            // locally.
            if (TextUtils.isEmpty(localSetting)) {
                return;
            }

            // Any parse or view error is caught below, so a failure partway through can leave
            // mLocalSetting partly updated.
            LocalSetting setting = gson.fromJson(localSetting, LocalSetting.class);
            if (setting != null) {
                // 排队号码最小长度设置
                int numberLength = setting.getQueueNumberLeastLength();
                int big = setting.getBigDeskLimit();
                int m = setting.getMDeskLimit();
                int other = setting.getOtherDeskLimit();
                int small = setting.getSmallDeskLimit();
                boolean isCombineMode = setting.isCombineMode();
                boolean showdVolume = setting.isShowConQueueVolume();
                int remoteFetchMode = setting.getRemoteFetchMode();
                boolean showFreeTable = setting.isShowFreeTable();
                int queueTakeTicketSeqNum = setting.getTakeTicketSeriesNum();
                boolean remoteControl = setting.isRemoteContorl();
                boolean queueNumber = setting.isQueueNum();
                boolean queueNumberPrefix = setting.isSettingQueuePrefix();
                boolean audioPlayOnce = setting.isAudioPlayOnce();
                // The least length reuses the label rule from initViews: 1 shows the default
                // label.
                tvCallNumberLength.setText(numberLength == 1 ? getString(R.string.text_default) : String.valueOf(numberLength));
                mLocalSetting.setQueueNumberLeastLength(numberLength);
                stTakeSeriesTicket.toggleSwitch(queueTakeTicketSeqNum > 0);
                rlSettingTakeSeriesNum.setVisibility(queueTakeTicketSeqNum > 0 ? View.VISIBLE : View.GONE);
                tvSeriesTakeTicketNum.setText("" + Math.abs(queueTakeTicketSeqNum));

                // The stored count is rebuilt from the switch just set. For example, a server
                // value of -4 turns the switch off, shows "4" and stores -4, while 6 stores 6.
                mLocalSetting.setTakeTicketSeriesNum(stTakeSeriesTicket.isOpened() ? Math.abs(queueTakeTicketSeqNum) : Math.abs(queueTakeTicketSeqNum) * -1);
                stRemoteFetchMode.toggleSwitch(remoteFetchMode == 1);
                mLocalSetting.setRemoteFetchMode(remoteFetchMode);

                // The desk limits are only written to the fields. Because the watchers are
                // attached, each setText parses the value back into mLocalSetting, and -1 arrives
                // as an empty field.
                if (small == -1) {
                    cetSmallDeskNum.setText("");
                } else {
                    cetSmallDeskNum.setText(String.valueOf(small));
                }
                if (m == -1) {
                    cetMDeskNum.setText("");
                } else {
                    cetMDeskNum.setText(String.valueOf(m));
                }
                if (big == -1) {
                    cetBigDeskNum.setText("");
                } else {
                    cetBigDeskNum.setText(String.valueOf(big));
                }
                if (other == -1) {
                    cetOtherDeskNum.setText("");
                } else {
                    cetOtherDeskNum.setText(String.valueOf(other));
                }


                // These two values are read straight from the parsed setting, and the watchers
                // again carry them into mLocalSetting.
                if (setting.getS5() == -1) {
                    fiveOtherDeskNum.setText("");
                } else {
                    fiveOtherDeskNum.setText(String.valueOf(setting.getS5()));
                }
                if (setting.getS6() == -1) {
                    sixOtherDeskNum.setText("");
                } else {
                    sixOtherDeskNum.setText(String.valueOf(setting.getS6()));
                }

                stQueueVolumeLimitMode.toggleSwitch(showdVolume);
                mLocalSetting.setShowConQueueVolume(showdVolume);
                stRemoteContorl.toggleSwitch(remoteControl);
                mLocalSetting.setRemoteContorl(remoteControl);
                stQueueNum.toggleSwitch(queueNumber);
                mLocalSetting.setQueueNum(queueNumber);
                // Visibility is set directly here; the limit fields above are filled whether or
                // not the group is shown.
                llQueueVolume.setVisibility(showdVolume ? View.VISIBLE : View.GONE);

                stCombineMode.toggleSwitch(isCombineMode);
                stFreeTable.toggleSwitch(showFreeTable);
                mLocalSetting.setShowFreeTable(showFreeTable);
                svAudioPlayOnce.toggleSwitch(audioPlayOnce);
                mLocalSetting.setAudioPlayOnce(audioPlayOnce);
                // Combine mode goes to the application immediately, whereas offline mode and
                // predict time reach it only through saveLocalConfig.
                FireQueueApplication.getInstance().setCombineMode(stCombineMode.isOpened());
                mLocalSetting.setCombineMode(stCombineMode.isOpened());

                svCallNumberPrefix.toggleSwitch(queueNumberPrefix);
                mLocalSetting.setSettingQueuePrefix(queueNumberPrefix);
                llSettingCallNumberPrefix.setVisibility(queueNumberPrefix ? View.VISIBLE : View.GONE);

                // initEditPrefix fills the prefix fields from mLocalSetting, not from the parsed
                // setting, and skips null prefixes.
                initEditPrefix();
                // Storing the merged result makes it the baseline that settingsChanged compares
                // against, so server values alone do not count as unsaved changes.
                AppSetting.Setting.add(this, mLocalSetting);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only the start of a touch is checked, so a drag that begins inside the field keeps the
        // keyboard open.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, event)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(),
                        InputMethodManager.SHOW_FORCED);
            }
        }
        // The event is always passed on, so the tap still reaches whatever view lies under it.
        return super.dispatchTouchEvent(event);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            // The focused field's window position is compared with the touch. For example, a field
            // at left 100 with width 200 spans 100 to 300, so a touch at x 350 hides the keyboard
            // while a touch at x 150 keeps it.
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The bounds are strict, so a touch exactly on an edge counts as outside the field.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        // When no view has focus, or the focused view is not an EditText, the keyboard is never
        // hidden.
        return false;
    }

    @Override
    public String getEntityId() {
        // The offline switch handler uses this id to look up stored seat types.
        return FireQueueApplication.getInstance().getEntityId();
    }

    @Override
    public void onBackPressed() {
        // Only differences from the stored settings, or a flipped offline switch, trigger the
        // prompt; otherwise back closes the screen at once.
        if (settingsChanged()) {
            new MPAlertDialog(this, getString(R.string.tip), getString(R.string.no_save), null, new String[]{getString(R.string.cancel)}, new String[]{getString(R.string.confirm)}, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object item, int position) {
                    // Position 0 is the cancel choice and keeps the screen open. Position 1
                    // confirms and finishes, leaving the unsaved edits in mLocalSetting unstored.
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            finish();
                            break;
                    }
                }
            }).show();
        } else {
            finish();
        }
    }

    public static void scrollToBottom(final View scroll, final View inner) {

        // The Handler binds to the calling thread's looper, so this method must be called on a
        // thread that has one, such as the main thread.
        Handler mHandler = new Handler();

        // Posting defers the measurement until after the current callback, so a group made visible
        // just before the call can be laid out first.
        mHandler.post(new Runnable() {

            public void run() {

                if (scroll == null || inner == null) {

                    return;

                }

                // The offset is how far the content overhangs the scroll view; for example,
                // content 1800 tall in a view 1200 tall gives 600.
                int offset = inner.getMeasuredHeight() - scroll.getHeight();

                // Content shorter than the view gives a negative offset, which is clamped to 0 so
                // the view stays at the top.
                if (offset < 0) {

                    offset = 0;

                }

                scroll.scrollTo(0, offset);

            }

        });

    }
}
