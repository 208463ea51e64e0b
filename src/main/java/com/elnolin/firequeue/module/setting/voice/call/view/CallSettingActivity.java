/*
 * Lets the user edit the queue-calling voice settings: the voice sex, how many times a call
 * repeats, the audio play speed and an audio-pre switch, plus per-row custom voice clips in two
 * lists. Edits go into in-memory copies, mVoiceSettingDo and mLocalSetting, while the stored
 * copies in AppSetting are re-read whenever the screen needs to know whether anything changed.
 * That comparison shows or hides the save button and decides whether leaving asks for
 * confirmation. Saving runs a chain of presenter calls and view callbacks: voice sex and number
 * first, then local settings, then the call setting.
 */
package com.elnolin.firequeue.module.setting.voice.call.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ch.ielse.view.SwitchView;

import com.facebook.stetho.common.LogUtil;
import com.google.gson.Gson;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.VoiceVo;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.voice.call.adapter.CallVoiceAdapter;
import com.elnolin.firequeue.module.setting.voice.call.presenter.CallSettingPresenter;
import com.elnolin.firequeue.module.setting.voice.uploadvoice.UploadVoiceActivity;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * MVP view for the call-voice settings screen; the presenter drives loading and saving and calls
 * back into the view methods below.
 */
public class CallSettingActivity extends BaseMvpActivity<CallSettingView, CallSettingPresenter> implements CallSettingView {
    /**
     * Request code used to start UploadVoiceActivity; onActivityResult acts only on results
     * carrying it.
     */
    public static final int REQ_UPLOAD_VOICE_CODE = 0x01;

    /**
     * Adapter for the automatic-call voice rows, backed by mCallVoiceData.
     */
    private CallVoiceAdapter mCallVoiceAdapter;
    /**
     * Working copy of the voice setting; its sex and num are compared with the stored copy to
     * detect unsaved edits.
     */
    private VoiceSettingDO mVoiceSettingDo;
    private List<VoiceVo> mCallVoiceData;
    private List<VoiceVo> mCallVoiceSuffixData;
    /**
     * Adapter for the suffix rows, backed by mCallVoiceSuffixData.
     */
    private CallVoiceAdapter mCallVoiceSuffixAdapter;
    /**
     * Row index of the clip being replaced, set on item click and read back in onActivityResult.
     */
    private int mUploadVoiceTempPosition;
    /**
     * Which list the pending upload belongs to: 0 for the suffix list, 1 for the automatic-call
     * list.
     */
    private int mUploadVoiceTempType;
    private DataPickerDialog mNumPickerDialog;
    private DataPickerDialog mSexPickerDialog;
    private DataPickerDialog speedDataPickerDialog;

    /**
     * Working copy of the local settings (play speed and audio-pre), compared with the stored copy
     * read from AppSetting.
     */
    private LocalSetting mLocalSetting;
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.rl_setting_call_voice_num)
    View mCallVoiceNumView;
    @BindView(R.id.rl_setting_call_voice_sex)
    View mCallVoiceSexView;
    @BindView(R.id.rv_call_voice_list)
    MPRecyclerView mCallVoiceList;
    @BindView(R.id.rv_call_voice_suffix_list)
    MPRecyclerView mCallVoiceSuffixList;
    @BindView(R.id.tv_setting_call_voice_sex)
    TextView mTvCallVoiceSex;
    @BindView(R.id.tv_setting_call_voice_num)
    TextView mTvCallVoiceNum;
    @BindView(R.id.tv_audio_play_speed)
    TextView tvAudioPlaySpeed;
    @BindView(R.id.st_audio_pre)
    SwitchView stAudioPre;
    @BindView(R.id.rl_setting_audio_play_speed)
    RelativeLayout rlAudioPlaySpeed;
    /**
     * Per-voice version counters parsed from the stored "|"-separated version string; indexes 0 to
     * 9 belong to the call list and 10 onward to the suffix list.
     */
    private String[] mStrings;

    private int newVersion;
    private String version;
    private int newVersion2;

    private int oldPlaySpeed;
    /**
     * The order matters: views must be bound before init, initVariables must load both settings
     * before initViews reads them, and initViews creates the adapters that initEvents attaches
     * listeners to.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_setting);
        ButterKnife.bind(this);
        initVariables();
        initViews();
        initEvents();
        presenter.getVoiceSetting();
        // Writes the loaded local setting back to storage so later comparisons start from the same
        // values.
        AppSetting.Setting.add(CallSettingActivity.this, mLocalSetting);
        // Remote local settings are fetched only when the app is not in offline mode.
        if(!FireQueueApplication.getInstance().isOffline()){
            presenter.getLocalSetting();
        }

    }

    /**
     * Applies a clip chosen in UploadVoiceActivity to the row that opened it and bumps that row's
     * version counter if the file was copied.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, another request code or a missing intent leaves everything
        // unchanged.
        if (resultCode == RESULT_OK && requestCode == REQ_UPLOAD_VOICE_CODE && data != null) {
            try {
                VoiceSettingDO storedVoiceSetting = AppSetting.CallVoice.getCallVoiceSetting(CallSettingActivity.this);
                version = ConvertUtils.toString(storedVoiceSetting.getVersion(), "");
                // split drops trailing empty strings, so the trailing "|" in the stored version is
                // lost here and re-added when saving.
                mStrings = version.split("\\|");
                String stringExtra = data.getStringExtra("path");
                String name = data.getStringExtra("title");
                boolean stringExtra2 = data.getBooleanExtra("isCopyFile", false);
                if (mUploadVoiceTempType == 0) {
                    //后缀
                    mCallVoiceSuffixData.get(mUploadVoiceTempPosition).setPath(stringExtra);
                    mCallVoiceSuffixData.get(mUploadVoiceTempPosition).setText(name);
                    int i;
                    if (stringExtra2) {
                        // Suffix rows use version slots offset by 10; for example row 2 with
                        // isCopyFile true and a stored slot value of 3 makes slot 12 become 4.
                        i=Integer.valueOf(mStrings[mUploadVoiceTempPosition + 10])+1;
                        newVersion = i;
                    } else {
                        i=Integer.valueOf(mStrings[mUploadVoiceTempPosition + 10]);
                        newVersion = i;
                    }
                    mCallVoiceSuffixAdapter.notifyDataSetChanged();
                    // The loop only ever writes the single slot at position + 10, so it has the
                    // same effect as assigning that slot directly.
                    for (int j = 10; j < mStrings.length; j++) {
                        if (j == mUploadVoiceTempPosition + 10) {
                            mStrings[j] = String.valueOf(newVersion);
                            break;
                        }
                    }


                } else if (mUploadVoiceTempType == 1) {
                    //自动叫号
                    mCallVoiceData.get(mUploadVoiceTempPosition).setPath(stringExtra);
                    mCallVoiceData.get(mUploadVoiceTempPosition).setText(name);
                    int i;
                    if (stringExtra2) {
                        // Call-list rows use version slots 0 to 9 at their own index; the counter
                        // grows by one only when the file was copied.
                        newVersion2 = Integer.valueOf(mStrings[mUploadVoiceTempPosition]) + 1;
                    } else {
                        i=Integer.valueOf(mStrings[mUploadVoiceTempPosition]);
                        newVersion2 = i;
                    }
                    mCallVoiceAdapter.notifyDataSetChanged();
                    // Writes the new counter into the slot matching the row; rows at index 10 or
                    // beyond never match here.
                    for (int j = 0; j < 10; j++) {
                        if (j == mUploadVoiceTempPosition) {
                            mStrings[j] = String.valueOf(newVersion2);
                            break;
                        }
                    }

                }
                // Rejoins the counters and appends "|" again, e.g. ["1","2"] becomes "1|2|", and
                // updates both the stored and the working voice setting with it.
                String versionNew = StringUtils.join(mStrings, "|");
                storedVoiceSetting.setVersion(versionNew+"|");
                mVoiceSettingDo.setVersion(versionNew+"|");
                // The working copy takes the stored voice list so the two stay consistent after
                // the upload.
                mVoiceSettingDo.setVoiceList(storedVoiceSetting.getVoiceList());
                Log.i("TAG", "叫号设置成功后:+++++++++ "+versionNew+"|");
                AppSetting.CallVoice.add(CallSettingActivity.this, storedVoiceSetting);
            } catch (Exception e) {
                LogUtil.e(e.getMessage());
            }
        }
    }

    @Override
    public void initVariables() {
        // Loads the stored voice and local settings as the starting point for editing; the lists
        // start empty until initVoiceSetting fills them.
        mVoiceSettingDo = AppSetting.CallVoice.getCallVoiceSetting(CallSettingActivity.this);
        mCallVoiceData = new ArrayList<>();
        mCallVoiceSuffixData = new ArrayList<>();
        mLocalSetting=AppSetting.Setting.getLocalSetting(this);
        oldPlaySpeed=mLocalSetting.getAudioPlaySpeed();

    }

    @Override
    public void initViews() {
        navBar.setCenterTitle(getString(R.string.custom_call_voice));
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        // Left goes through onBackPressed so unsaved edits still prompt; right starts saving.
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                VoiceSettingDO currVoiceSetting = AppSetting.CallVoice.getCallVoiceSetting(CallSettingActivity.this);
                // When sex and num match the stored values the voice update request is skipped and
                // saving continues directly with the local settings step.
                if (currVoiceSetting.getNum() == mVoiceSettingDo.getNum() &&
                        currVoiceSetting.getSex() == mVoiceSettingDo.getSex()) {
                    updateVocieSettingSuccess();
                } else {
                    presenter.updateCallVoiceSetting();
                }
            }
        });
        // The save button starts hidden and appears only once toggleSaveButton finds a difference.
        navBar.hideRight();
        initCallVoiceSexAndNumView();
        initRecyclerView();
        initDataPickerDialog();
        // A speed of 0 shows the default label; any other value shows the fast label.
        tvAudioPlaySpeed.setText(getString(mLocalSetting.getAudioPlaySpeed()==0?R.string.text_default:R.string.text_fast));
        stAudioPre.toggleSwitch(mLocalSetting.isOpenAudioPre());
    }

    /**
     * Maps stored values to labels: sex 0 is female, any other sex is male; num 1, 2 and 3 have
     * their own labels and any other num shows five times.
     */
    private void initCallVoiceSexAndNumView() {
        mTvCallVoiceSex.setText(mVoiceSettingDo.getSex() == 0 ? R.string.female_voice : R.string.male_voice);
        mTvCallVoiceNum.setText(mVoiceSettingDo.getNum() == 1 ? getString(R.string.no_repeat) :
                mVoiceSettingDo.getNum() == 2 ? getString(R.string.twice_default) :
                        mVoiceSettingDo.getNum() == 3 ? getString(R.string.three_times) : getString(R.string.five_times));
    }

    @Override
    public void initEvents() {
        mCallVoiceNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNumPickerDialog.show();
            }
        });
        mCallVoiceSexView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSexPickerDialog.show();
            }
        });
        // Opening the upload screen records the list type and row first, because onActivityResult
        // needs both to apply the result.
        mCallVoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //自动叫号
                mUploadVoiceTempType = 1;
                mUploadVoiceTempPosition = position;
                toUploadVoiceView(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mCallVoiceSuffixAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //追加语音
                mUploadVoiceTempType = 0;
                mUploadVoiceTempPosition = position;
                toUploadVoiceView(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        rlAudioPlaySpeed.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                speedDataPickerDialog.show();
            }
        });
        // Each handler sets the switch to the new state explicitly, records it in the working
        // local setting and rechecks whether saving is needed.
        stAudioPre.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                stAudioPre.toggleSwitch(true);
                mLocalSetting.setOpenAudioPre(true);
                toggleSaveButton();
            }

            @Override
            public void toggleToOff(SwitchView view) {
                stAudioPre.toggleSwitch(false);
                mLocalSetting.setOpenAudioPre(false);
                toggleSaveButton();
            }
        });
    }

    /**
     * Builds the upload request from the clicked row; a suffix row with no code is sent as
     * voiceType 6, every other row as voiceType 2.
     */
    private void toUploadVoiceView(int position) {
        Intent intent = new Intent(this, UploadVoiceActivity.class);
        if (mUploadVoiceTempType == 0) {
            intent.putExtra("code", mCallVoiceSuffixData.get(position).getCode());
            // The title for a suffix row is its code when present, otherwise its text, falling
            // back to the default suffix label when the text is empty.
            intent.putExtra("title", mCallVoiceSuffixData.get(position).getCode() == null ? TextUtils.isEmpty(mCallVoiceSuffixData.get(position).getText()) ? getString(R.string.default_suffix) :
                    mCallVoiceSuffixData.get(position).getText() : mCallVoiceSuffixData.get(position).getCode());
            intent.putExtra("voiceType", mCallVoiceSuffixData.get(position).getCode()==null?6:2);
        } else if (mUploadVoiceTempType == 1) {
            intent.putExtra("code", mCallVoiceData.get(position).getCode());
            intent.putExtra("title", mCallVoiceData.get(position).getCode());
            intent.putExtra("voiceType", 2);
        }
        startActivityForResult(intent, REQ_UPLOAD_VOICE_CODE);
    }

    /**
     * Builds the three pickers (repeat count, voice sex, play speed), each preselected from the
     * current working value.
     */
    private void initDataPickerDialog() {
        mNumPickerDialog = new DataPickerDialog(this);
        List<String> chooseUserLoginTypeNum = new ArrayList<>();
        chooseUserLoginTypeNum.add(getString(R.string.no_repeat));
        chooseUserLoginTypeNum.add(getString(R.string.twice_default));
        chooseUserLoginTypeNum.add(getString(R.string.three_times));
        chooseUserLoginTypeNum.add(getString(R.string.five_times));
        // Preselects with the same value-to-label mapping as initCallVoiceSexAndNumView, so any
        // num other than 1, 2 or 3 shows as five times.
        mNumPickerDialog.setData(chooseUserLoginTypeNum, "num", mVoiceSettingDo.getNum() == 1 ? getString(R.string.no_repeat) :
                (mVoiceSettingDo.getNum() == 2 ? getString(R.string.twice_default) : mVoiceSettingDo.getNum() == 3 ? getString(R.string.three_times) : getString(R.string.five_times)));
        mNumPickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
            @Override
            public void onItemSelected(String type, String name, int number) {
                mTvCallVoiceNum.setText(name);
                int num = 3;
                // Converts picker index to repeat count: 0→1, 1→2, 2→3, 3→5, and anything else
                // falls back to 1.
                switch (number) {
                    case 0:
                        num = 1;
                        break;
                    case 1:
                        num = 2;
                        break;
                    case 2:
                        num = 3;
                        break;
                    case 3:
                        num = 5;
                        break;
                    default:
                        num = 1;
                        break;
                }
                mVoiceSettingDo.setNum(num);
                toggleSaveButton();
            }
        });

        mSexPickerDialog = new DataPickerDialog(this);
        List<String> customVoiceSex = new ArrayList<>();
        String male = getString(R.string.male_voice);
        String female = getString(R.string.female_voice);
        // Female is added first so that picker index 0 matches sex value 0.
        customVoiceSex.add(female);
        customVoiceSex.add(male);
        mSexPickerDialog.setData(customVoiceSex, "sex", mVoiceSettingDo.getSex() == 0 ? female : male);
        mSexPickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
            @Override
            public void onItemSelected(String type, String name, int number) {
                mTvCallVoiceSex.setText(name);
                int num = 0;
                // Index 0 gives sex 0 and any other index gives 1; the row labels in both lists
                // are then refreshed to the new sex.
                switch (number) {
                    case 0:
                        num = 0;
                        break;
                    default:
                        num = 1;
                        break;
                }
                mVoiceSettingDo.setSex(num);
                resetVoicesSexStr();
                toggleSaveButton();
            }
        });
        speedDataPickerDialog = new DataPickerDialog(this);
        List<String> speedData = new ArrayList<>();
        speedData.add(getString(R.string.text_default));
        speedData.add(getString(R.string.text_fast));
        speedDataPickerDialog.setData(speedData, "playInterval",
                mLocalSetting.getAudioPlaySpeed() == 0 ? getString(R.string.text_default)
                        : getString(R.string.text_fast));
        speedDataPickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
            @Override
            public void onItemSelected(String type, String name, int number) {
                tvAudioPlaySpeed.setText(name);
                int speed = 0;
                // Index 0 gives speed 0 (default) and any other index gives 1 (fast).
                switch (number) {
                    case 0:
                        speed = 0;
                        break;
                    default:
                        speed = 1;
                        break;
                }
                mLocalSetting.setAudioPlaySpeed(speed);
                toggleSaveButton();
            }
        });
    }

    /**
     * Shows the save button only when sex, num, audio-pre or play speed differ between the working
     * copies and the stored settings.
     */
    private void toggleSaveButton() {
        VoiceSettingDO currVoiceSetting = AppSetting.CallVoice.getCallVoiceSetting(CallSettingActivity.this);
        LocalSetting currLocalSetting=AppSetting.Setting.getLocalSetting(CallSettingActivity.this);
        if(currVoiceSetting.getSex()==mVoiceSettingDo.getSex()&&
                currVoiceSetting.getNum()==mVoiceSettingDo.getNum()&&
                currLocalSetting.isOpenAudioPre()==mLocalSetting.isOpenAudioPre()&&
                currLocalSetting.getAudioPlaySpeed()==mLocalSetting.getAudioPlaySpeed()){
            navBar.hideRight();
        }else{
            navBar.showRight();
        }
    }

    /**
     * Rewrites the sex label on every row of both lists and refreshes both adapters.
     */
    private void resetVoicesSexStr() {
        for (VoiceVo vo : mCallVoiceData) {
            vo.setSexStr(mVoiceSettingDo.getSex() == 0 ? getString(R.string.female_voice) : getString(R.string.male_voice));
        }
        for (VoiceVo vo : mCallVoiceSuffixData) {
            vo.setSexStr(mVoiceSettingDo.getSex() == 0 ? getString(R.string.female_voice) : getString(R.string.male_voice));
        }
        mCallVoiceSuffixAdapter.notifyDataSetChanged();
        mCallVoiceAdapter.notifyDataSetChanged();
    }

    /**
     * Both lists share the same adapter class and row layout; only the backing list differs.
     */
    private void initRecyclerView() {
        //自动叫号
        mCallVoiceAdapter = new CallVoiceAdapter(this, R.layout.item_call_voice, mCallVoiceData);
        mCallVoiceList.setLayoutManager(new LinearLayoutManager(this));
        mCallVoiceList.setAdapter(mCallVoiceAdapter);
        //追加语音
        mCallVoiceSuffixAdapter = new CallVoiceAdapter(this, R.layout.item_call_voice, mCallVoiceSuffixData);
        mCallVoiceSuffixList.setLayoutManager(new LinearLayoutManager(this));
        mCallVoiceSuffixList.setAdapter(mCallVoiceSuffixAdapter);
    }
    /**
     * Offline, the local settings are stored on the device and saving continues through
     * updateSuccess; online, the presenter uploads them.
     */
    public void uploadLocalChanges(){
        if(FireQueueApplication.getInstance().isOffline()){
            AppSetting.Setting.add(CallSettingActivity.this, mLocalSetting);
            updateSuccess();
        }else{
            presenter.uploadLocalConfig();
        }
    }

    @Override
    protected CallSettingPresenter initPresenter() {
        return new CallSettingPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    /**
     * Rebuilds both lists from the loaded settings and stores the loaded sex and num as the new
     * baseline; a null result changes nothing.
     */
    @Override
    public void initVoiceSetting(CallVoiceSettingVo data) {
        if (data == null) {
            return;
        }
        mCallVoiceData.clear();
        mCallVoiceSuffixData.clear();
        mVoiceSettingDo.setSex(data.getSex());
        mVoiceSettingDo.setNum(data.getNum());
        AppSetting.CallVoice.add(CallSettingActivity.this, mVoiceSettingDo);
        initCallVoiceSexAndNumView();
        List<VoiceVo> lineVoices = data.getLineVoices();
        VoiceVo suffixVoice = data.getLineVoiceSuffix();
        List<VoiceVo> voices = data.getVoices();
        // The suffix voice, when present, always comes first in the suffix list, ahead of the line
        // voices.
        if (suffixVoice != null) {
            mCallVoiceSuffixData.add(suffixVoice);
            suffixVoice.setSexStr(mVoiceSettingDo.getSex() == 0 ? getString(R.string.female_voice) : getString(R.string.male_voice));
        }
        // The call list is filled, and the adapters refreshed, only when line voices are present,
        // even if voices is not null.
        if (lineVoices != null) {
            for (VoiceVo vo : lineVoices) {
                vo.setSexStr(mVoiceSettingDo.getSex() == 0 ? getString(R.string.female_voice) : getString(R.string.male_voice));
            }
            mCallVoiceSuffixData.addAll(lineVoices);
            if (voices != null) {
                for (VoiceVo vo : voices) {
                    vo.setSexStr(mVoiceSettingDo.getSex() == 0 ? getString(R.string.female_voice) : getString(R.string.male_voice));
                }
                mCallVoiceData.addAll(voices);
            }
            mCallVoiceSuffixAdapter.notifyDataSetChanged();
            mCallVoiceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getVoiceSettingError(String msg) {
        ToastUtils.showLongToastSafe(R.string.init_call_voice_fail);
    }

    /**
     * Notifies subscribers through EventBus that the call voice must be re-initialised, then
     * closes the screen.
     */
    @Override
    public void resetCallAudio() {
        EventBus.getDefault().post(new QueueEvents.InitCallVoice());
        finish();
    }

    /**
     * Stores the working voice setting; if the local settings are unchanged it goes straight to
     * the call setting update, otherwise it first saves the local settings.
     */
    @Override
    public void updateVocieSettingSuccess() {
        LocalSetting currLocalSetting=AppSetting.Setting.getLocalSetting(CallSettingActivity.this);
        AppSetting.CallVoice.add(this,mVoiceSettingDo);
        if(currLocalSetting.isOpenAudioPre()==mLocalSetting.isOpenAudioPre()&&
                currLocalSetting.getAudioPlaySpeed()==mLocalSetting.getAudioPlaySpeed()){
            presenter.updateCallSetting();
        }else{
            uploadLocalChanges();
        }
    }

    /**
     * These getters expose the working, not yet stored, values through the view interface.
     */
    @Override
    public int getSex() {
        return mVoiceSettingDo.getSex();
    }

    @Override
    public int getNum() {
        return mVoiceSettingDo.getNum();
    }

    @Override
    public LocalSetting getLocalSettings() {
        return mLocalSetting;
    }

    /**
     * Stores the local settings, then moves on to the call setting update, the same step used when
     * they were unchanged.
     */
    @Override
    public void updateSuccess() {
        AppSetting.Setting.add(CallSettingActivity.this, mLocalSetting);
        presenter.updateCallSetting();
    }

    /**
     * Applies local settings given as JSON: the speed label is set first, and the speed is then
     * read back from that label, so 0 stays 0 and any other value becomes 1.
     */
    @Override
    public void updateLocalSetting(String data) {
        try {
            Gson gson = GsonUtils.gson();
            // An empty string or JSON that parses to null leaves the screen and storage unchanged;
            // a parse error is only printed.
            if (!TextUtils.isEmpty(data)) {
                LocalSetting mLocalSettings = gson.fromJson(data, LocalSetting.class);
                if (mLocalSettings != null){
                    int audioPlaySpeed = mLocalSettings.getAudioPlaySpeed();
                    boolean openAudioPre = mLocalSettings.isOpenAudioPre();
                    tvAudioPlaySpeed.setText(audioPlaySpeed==0?getString(R.string.text_default)
                        :getString(R.string.text_fast));
                    int speed=0;
                    speed=tvAudioPlaySpeed.getText().equals(getString(R.string.text_default))?0:1;
                    mLocalSetting.setAudioPlaySpeed(speed);
                    stAudioPre.toggleSwitch(openAudioPre);
                    mLocalSetting.setOpenAudioPre(openAudioPre);
                    // The applied values also become the stored baseline, so they do not count as
                    // unsaved edits.
                    AppSetting.Setting.add(CallSettingActivity.this,mLocalSetting);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        VoiceSettingDO currVoiceSetting = AppSetting.CallVoice.getCallVoiceSetting(CallSettingActivity.this);
        LocalSetting currLocalSetting=AppSetting.Setting.getLocalSetting(CallSettingActivity.this);
        // Closes at once when nothing differs from storage; otherwise asks before discarding the
        // edits.
        if (currVoiceSetting.getSex() == mVoiceSettingDo.getSex()
                && currVoiceSetting.getNum() == mVoiceSettingDo.getNum()
                &&currLocalSetting.isOpenAudioPre()==mLocalSetting.isOpenAudioPre()&&
        currLocalSetting.getAudioPlaySpeed()==mLocalSetting.getAudioPlaySpeed()) {
            finish();
        } else {
            MPAlertDialog dialog = new MPAlertDialog(CallSettingActivity.this, getString(R.string.tip),
                    getString(R.string.no_save), null, new String[]{getString(R.string.cancel)},
                    new String[]{getString(R.string.confirm)}, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    // Position 0 is cancel and keeps the screen open; position 1 is confirm and
                    // closes without saving.
                    switch (position) {
                        case 0:
                            break;
                        case 1:
                            finish();
                            break;
                    }
                }
            });
            dialog.show();
        }
    }
}
