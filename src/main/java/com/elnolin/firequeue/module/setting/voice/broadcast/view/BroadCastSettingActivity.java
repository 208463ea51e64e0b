/*
 * Lets the user choose which broadcast announcements play during idle time, the interval between
 * them and the voice sex, and replace single announcements with uploaded recordings. Two objects
 * loaded from AppSetting hold the state: mBroadcastSetting keeps the interval and the selected row
 * positions, and voiceSettingDO keeps sex, num and a "|"-separated version string that is split
 * into mStrings, one counter per row. When online, the presenter is asked for the server setting,
 * and initBroadcastSetting fills the list from it; updateBroadcastSettingSuccess and
 * updateLocalSetting store results and start or stop idle playback. Picker and row changes stay in
 * memory until one of those callbacks stores them, and back press compares memory with storage
 * before leaving.
 */
package com.elnolin.firequeue.module.setting.voice.broadcast.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.BroadcastSetting;
import com.elnolin.firequeue.entity.CallVoiceSettingVo;
import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.VoiceVo;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.module.setting.voice.broadcast.adapter.BroadCastSettingAdapter;
import com.elnolin.firequeue.module.setting.voice.broadcast.presenter.BroadCastPresenter;
import com.elnolin.firequeue.module.setting.voice.uploadvoice.UploadVoiceActivity;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.GsonUtils;
import com.elnolin.firequeue.utils.NetworkUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.DataPickerDialog;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class BroadCastSettingActivity extends BaseMvpActivity<BroadCastView, BroadCastPresenter>
        implements BroadCastView {
    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.mpr_broadcast_select)
    MPRecyclerView mpRecyclerView;
    @BindView(R.id.rl_setting_play_interval)
    View viewSettingPlayInterval;
    @BindView(R.id.rl_setting_voice_broadcast_sex)
    RelativeLayout rlSettingVoiceBroadcastSex;
    @BindView(R.id.tv_play_interval_value)
    TextView tvPlayInterval;
    @BindView(R.id.tv_setting_voice_broadcast_sex)
    TextView tvSettingVoiceBroadcastSex;

    private BroadCastSettingAdapter adapter;
    /**
     * The interval picker and the sex picker; each is created once and given fresh items and a
     * fresh listener every time its init method runs.
     */
    private DataPickerDialog dataPickerDialog, sexPickerDialog;
    /**
     * Backs the adapter and is empty until initBroadcastSetting fills it; a row's index is also
     * its index in selected positions, defaultItems and mStrings.
     */
    private List<VoiceVo> mVoiceVos;
    private VoiceSettingDO voiceSettingDO;
    private BroadcastSetting mBroadcastSetting;
    /**
     * playInterval is in seconds as returned by getValueByPosition; newVersion is scratch for
     * onActivityResult; broadcastSex is 0 for female and 1 for male.
     */
    private int playInterval, newVersion, broadcastSex;
    public static final int REQ_UPLOAD_VOICE_CODE = 1;
    private String version;
    /**
     * Version fields split on "|"; "3|1|4|1|5|" gives five entries because String.split drops
     * trailing empty strings.
     */
    private String[] mStrings;
    /**
     * Built-in titles, indexed like the rows, shown for any row that has no recording path.
     */
    private List<String> defaultItems;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcast_setting);
        ButterKnife.bind(this);
        // initVariables must run before initViews and after binding, since the views read
        // playInterval, broadcastSex and voiceSettingDO and need the bound widgets.
        initVariables();
        initViews();
        initEvents();
        // Writes back the rule setting that initVariables just read from storage.
        AppSetting.BroadcastRuleSetting.add(this, mBroadcastSetting);
        // Offline, nothing is fetched, so the list stays empty and only interval and sex can be
        // changed.
        if (!FireQueueApplication.getInstance().isOffline()) {
            presenter.getBroadcastSetting();
        }
    }

    @Override
    public void initVariables() {
        mBroadcastSetting = AppSetting.BroadcastRuleSetting.getBroadcastRuleSetting(this);
        voiceSettingDO = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
        playInterval = mBroadcastSetting.getIntervalTime();
        broadcastSex = voiceSettingDO.getSex();
        initDefalutItems();
        version = ConvertUtils.toString(voiceSettingDO.getVersion(), "");
        // The bar is escaped because split takes a regex, where a bare "|" is an empty alternation
        // that would split between every character.
        mStrings = version.split("\\|");
        Log.i("TAG", "进入广播界面&&&&&&&&&&&&: "+version);
        AppSetting.BroadcastVoice.add(this, voiceSettingDO);
    }

    /**
     * Five titles in row order: index i is the default title of row i.
     */
    private void initDefalutItems() {
        if (defaultItems == null) {
            defaultItems = new ArrayList<>();
        }
        defaultItems.add(getString(R.string.welcome_shop));
        defaultItems.add(getString(R.string.care_items));
        defaultItems.add(getString(R.string.no_smoking));
        defaultItems.add(getString(R.string.care_children));
        defaultItems.add(getString(R.string.dining_peak));


    }

    @Override
    public void initViews() {
        mVoiceVos = new ArrayList<>();
        initNavgationBar();
        initDatapickerDialog();
        // The adapter is given mVoiceVos itself, so later addAll plus notifyDataSetChanged is
        // enough to show the rows.
        adapter = new BroadCastSettingAdapter(this, R.layout.item_broadcast_select, mVoiceVos);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                changeSelecStatus(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        adapter.setOnUploadBroadcastClickListener(new BroadCastSettingAdapter.OnUploadBroadcastClickListener() {
            @Override
            public void onUploadBroadcastClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (NetworkUtils.isConnected()) {
                    // Stored because onActivityResult gets no row index back and must know which
                    // row the upload was for.
                    mUploadVoiceTempPosition = position;
                    toUploadVoiceView(position);
                } else {
                    ToastUtils.showShortToastSafe(R.string.check_network);
                }
            }
        });
        mpRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mpRecyclerView.setAdapter(adapter);
        tvPlayInterval.setText(getNameByValue(playInterval));
        tvSettingVoiceBroadcastSex.setText(getString(broadcastSex == 0 ? R.string.female_voice : R.string.male_voice));

    }

    /**
     * Sends the row's code and title to the upload screen; the result comes back to
     * onActivityResult under REQ_UPLOAD_VOICE_CODE.
     */
    private void toUploadVoiceView(int position) {
        Intent intent = new Intent(this, UploadVoiceActivity.class);
        intent.putExtra("code", mVoiceVos.get(position).getCode());
        intent.putExtra("title", mVoiceVos.get(position).getText());
        intent.putExtra("voiceType", 3);
        startActivityForResult(intent, REQ_UPLOAD_VOICE_CODE);
    }


    /**
     * Reads sex from voiceSettingDO, so callers set the new sex there first.
     */
    private void resetBroadCastSexStr() {
        for (VoiceVo vo : mVoiceVos) {
            vo.setSexStr(getString(voiceSettingDO.getSex() == 0 ? R.string.female_voice : R.string.male_voice));
        }
        adapter.notifyDataSetChanged();
    }

    private int mUploadVoiceTempPosition;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_UPLOAD_VOICE_CODE) {//上传成功后回调
                if (data == null){
                    return;
                }
                // Reloaded from storage because the upload screen may have changed the stored
                // voice setting while it was open. A sex picked here and not yet saved is put back
                // after the store below, so save still sees the change.
                int sex = voiceSettingDO.getSex();
                voiceSettingDO = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
                String codeName = data.getStringExtra("title");
                String path = data.getStringExtra("path");
                boolean isCopyFile =  data.getBooleanExtra("isCopyFile", false);
                try {
                    // A non-blank path means a recording is in use: the row takes the returned
                    // title and path, and its counter rises only when isCopyFile is true, e.g. "2"
                    // becomes "3". A blank path sends the row back to its default title with no
                    // path and always raises the counter.
                    if (!StringUtils.isBlank(path)) {
                        mVoiceVos.get(mUploadVoiceTempPosition).setText(codeName);
                        mVoiceVos.get(mUploadVoiceTempPosition).setPath(path);

                        if(isCopyFile){
                            newVersion = Integer.valueOf(mStrings[mUploadVoiceTempPosition])+1;
                        } else {
                            newVersion = Integer.valueOf(mStrings[mUploadVoiceTempPosition]);
                        }

                        adapter.notifyDataSetChanged();
                    } else{
                        mVoiceVos.get(mUploadVoiceTempPosition).setText(defaultItems.get(mUploadVoiceTempPosition));
                        mVoiceVos.get(mUploadVoiceTempPosition).setPath(null);

                        newVersion = Integer.valueOf(mStrings[mUploadVoiceTempPosition])+1;
                        adapter.notifyDataSetChanged();
                    }
                    // Puts newVersion into mStrings at the upload row; rows at index 5 or above
                    // are not written.
                    for (int i = 0; i < 5; i++) {
                        if (i == mUploadVoiceTempPosition) {
                            mStrings[i] = String.valueOf(newVersion);
                            break;
                        }
                    }
                    String versionText = StringUtils.join(mStrings, "|");
                    // The trailing "|" keeps the stored form, e.g. {"3","1","5"} is saved as
                    // "3|1|5|", which split reads back into the same three fields.
                    voiceSettingDO.setVersion(versionText + "|");
                    Log.i("TAG", "上传成功后本地处理+++++++++++: "+versionText + "|");
                    AppSetting.BroadcastVoice.add(this, voiceSettingDO);
                } catch (Exception e) {

                }
                voiceSettingDO.setSex(sex);
            }
        }
    }

    private void initDatapickerDialog() {
        initPlayInternalDialog();
        initSexDiaolog();

    }

    /**
     * Female is added first, so picker position 0 matches sex 0 and position 1 matches sex 1.
     */
    private void initSexDiaolog() {
        if (sexPickerDialog == null) {
            sexPickerDialog = new DataPickerDialog(this);
        }
        List<String> items = new ArrayList<>();
        String getMailVoice = this.getString(R.string.male_voice);
        String getFemaleVoice = this.getString(R.string.female_voice);
        items.add(getFemaleVoice);
        items.add(getMailVoice);
        broadcastSex = voiceSettingDO.getSex();
        sexPickerDialog.setData(items, "sex", broadcastSex == 0 ? getFemaleVoice : getMailVoice);
        sexPickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
            @Override
            public void onItemSelected(String id, String name, int position) {
                tvSettingVoiceBroadcastSex.setText(name);
                // Any position other than 0 maps to male.
                broadcastSex = position == 0 ? 0 : 1;
                // Only the in-memory setting changes; it reaches storage on save or when an upload
                // result is stored.
                voiceSettingDO.setSex(broadcastSex);
                resetBroadCastSexStr();
            }
        });
    }

    /**
     * Item order must match getValueByPosition and getNameByValue: twelve entries, positions 0 to
     * 11, from no play up to 10 minutes.
     */
    private void initPlayInternalDialog() {
        if (dataPickerDialog == null) {
            dataPickerDialog = new DataPickerDialog(this);
        }
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.no_play));
        items.add("5s");
        items.add("10s");
        items.add("15s");
        items.add("20s");
        items.add("25s");
        items.add("30s");
        items.add("45s");
        items.add(getString(R.string.minute_1));
        items.add(getString(R.string.minute_2));
        items.add(getString(R.string.minute_5));
        items.add(getString(R.string.minute_10));
        playInterval = mBroadcastSetting.getIntervalTime();
        dataPickerDialog.setData(items, "playInterval", getNameByValue(playInterval));
        dataPickerDialog.setIOnItemSelect(new DataPickerDialog.IOnItemSelect() {
            @Override
            public void onItemSelected(String id, String name, int position) {
                tvPlayInterval.setText(name);
                int value = getValueByPosition(position);
                // Stays in memory until a save callback stores mBroadcastSetting.
                mBroadcastSetting.setIntervalTime(value);
            }
        });
    }

    private void initNavgationBar(){
        navBar.setCenterTitle(getString(R.string.broadcast_setting));
        navBar.setRightTitleWithIcon(getString(R.string.save), R.drawable.icon_print_save);
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                onBackPressed();
            }

            @Override
            public void onRightButtonClick() {
                // The stored copy is compared with the in-memory one to see whether sex changed
                // since the last store.
                VoiceSettingDO voiceSettingBeforeChange = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(BroadCastSettingActivity.this);

                // A sex change makes every stored recording stale, so every counter rises by one,
                // e.g. "3|1|4|1|5|" becomes "4|2|5|2|6|"; a field that is no number, as in
                // "DEFAULT", counts as 0. Without a sex change only the local rule
                // setting is uploaded.
                if (voiceSettingBeforeChange.getSex()!= voiceSettingDO.getSex()) {
                    presenter.updateBroadcastSetting();
                    // ConvertUtils.toInteger with default 0 gives the non-number case; the new
                    // counters are set only in memory here.
                    for (int i = 0; i < mStrings.length; i++) {
                        int version = ConvertUtils.toInteger(mStrings[i], 0);
                        mStrings[i] = String.valueOf(version+1);
                    }
                    String versionText = StringUtils.join(mStrings, "|");
                    voiceSettingDO.setVersion(versionText+"|");
                    Log.i("TAG", "男女生变化version: ++++"+ versionText + "|");
                } else{
                    presenter.uploadLocalBroadcastSetting();
                }
            }
        });
    }

    /**
     * True when sizes differ or any entry of before is missing from after; order is ignored, so
     * [0,2] against [2,0] is false, while [0,1] against [0,2] is true because 1 is missing.
     */
    private boolean selectListChanged(List<Integer> before, List<Integer> after) {
        if (before.size() != after.size()) {
            return true;
        }
        for (int i = 0; i < before.size(); i++) {
            if (!after.contains(before.get(i))) {
                return true;
            }
        }
        return false;

    }

    /**
     * Rule changes are found by comparing toString of the in-memory and stored settings; voice
     * changes only by sex, since uploads are stored as soon as they return.
     */
    private boolean settingsChanged() {
        String ruleSetting = mBroadcastSetting.toString();
        String localRuleSetting =
                AppSetting.BroadcastRuleSetting.getBroadcastRuleSetting(this).toString();
        // Shadows the field; the stored copy is compared with this.voiceSettingDO.
        VoiceSettingDO voiceSettingDO = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
        return !localRuleSetting.equals(ruleSetting)
                || voiceSettingDO.getSex() != this.voiceSettingDO.getSex();
    }


    private void changeSelecStatus(Integer position) {

        // A negative position, such as RecyclerView's NO_POSITION of -1, is ignored.
        if (position < 0) return;
        adapter.getDatas().get(position).setSelected(!adapter.getDatas().get(position).isSelected());
        // The whole selected list is rebuilt from the rows after each toggle, not patched.
        List<Integer> selectedPositons = getSelectedPositions();
        mBroadcastSetting.setSelectedPositions(selectedPositons);
        adapter.notifyDataSetChanged();
    }

    private List<Integer> getSelectedPositions() {
        List<Integer> positions = new ArrayList<>();
        Integer i = 0;
        for (VoiceVo vo : adapter.getDatas()) {
            if (vo.isSelected())
                positions.add(i);
            i++;
        }
        return positions;
    }

    @Override
    public void initEvents() {
        viewSettingPlayInterval.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking isShowing stops a second tap from opening the dialog twice.
                if (dataPickerDialog != null && !dataPickerDialog.isShowing()) {
                    dataPickerDialog.show();
                }
            }
        });
        rlSettingVoiceBroadcastSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (sexPickerDialog != null && !sexPickerDialog.isShowing()) {
                    sexPickerDialog.show();
                }
            }
        });

    }

    @Override
    protected BroadCastPresenter initPresenter() {
        return new BroadCastPresenter();
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    /**
     * Inverse of getValueByPosition; a value not in the table, such as 90, is shown as no play.
     */
    public String getNameByValue(int value) {
        switch (value) {
            case 0:
                return getString(R.string.no_play);
            case 5:
                return "5s";
            case 10:
                return "10s";
            case 15:
                return "15s";
            case 20:
                return
                        "20s";
            case 25:
                return
                        "25s";
            case 30:
                return
                        "30s";
            case 45:
                return
                        "45s";
            case 60:
                return getString(R.string.minute_1);
            case 120:
                return getString(R.string.minute_2);
            case 300:
                return getString(R.string.minute_5);
            case 600:
                return getString(R.string.minute_10);
        }
        return getString(R.string.no_play);
    }

    @Override
    public void onBackPressed() {

        if (settingsChanged()) {
            //退出询问保存
            new MPAlertDialog(this, this.getString(R.string.tip), this.getString(R.string.no_save), null, new String[]{this.getString(R.string.cancel)}, new String[]{this.getString(R.string.confirm)}, MPAlertDialog.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object position, int index) {
                    // Index 0 leaves the screen open; index 1 leaves without saving.
                    switch (index) {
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

    /**
     * A null result leaves the list empty. Server sex and num go into voiceSettingDO, and server
     * titles are copied onto stored voice files with the same code, first match only.
     */
    @Override
    public void initBroadcastSetting(CallVoiceSettingVo callVoiceSettingVo) {
        if (callVoiceSettingVo == null) {
            return;
        }
        voiceSettingDO.setSex(callVoiceSettingVo.getSex());
        voiceSettingDO.setNum(callVoiceSettingVo.getNum());
        List<VoiceVo> voiceVoList = callVoiceSettingVo.getVoices();
        List<VoiceFileDO> totalVoiceList = voiceSettingDO.getVoiceList();
        if (voiceVoList != null && totalVoiceList != null) {
            for (VoiceVo vo : voiceVoList) {
                String voiceCode = vo.getCode();
                for (VoiceFileDO voiceFileDO : totalVoiceList) {
                    if (voiceFileDO.getCode().equals(voiceCode)) {
                        voiceFileDO.setText(vo.getText());
                        break;
                    }
                }
            }
        }

        List<Integer> selectedPositions = mBroadcastSetting.getSelectedPositions();
        if (voiceVoList!=null) {
            int i = 0;
            for (VoiceVo vo : voiceVoList) {
                vo.setSetable(true);
                // Post-increment makes the first row position 0, matching getSelectedPositions.
                vo.setSelected(selectedPositions.contains(i++));
                vo.setSexStr(voiceSettingDO.getSex() == 0 ? getString(R.string.female_voice) : getString(R.string.male_voice));
            }
            mVoiceVos.addAll(voiceVoList);
        }
        // Rows without a recording path show the default title with the same index.
        for(int i = 0; i < mVoiceVos.size();i++){
            if(mVoiceVos.get(i).getPath()==null){
                mVoiceVos.get(i).setText(defaultItems.get(i));
            }
        }
        // The merged voice setting is stored at once, so the stored sex now matches the server.
        AppSetting.BroadcastVoice.add(this, voiceSettingDO);
        adapter.notifyDataSetChanged();
        // Rebuilt so the sex picker's initial choice follows the server sex.
        initSexDiaolog();
        tvSettingVoiceBroadcastSex.setText(voiceSettingDO.getSex() == 0 ? R.string.female_voice : R.string.male_voice);
    }

    @Override
    public void getBroadcastSettingError(String msg) {
        ToastUtils.showLongToastSafe(R.string.getting_broadcast_settings_failed);
    }

    @Override
    public void updateBroadcastSettingSuccess() {
        // Save path: both settings are stored, then idle playback is restarted as needed and the
        // screen closes.
        AppSetting.BroadcastVoice.add(this, voiceSettingDO);
        // Read before the next line overwrites it, so the comparison sees the previous setting.
        BroadcastSetting before = AppSetting.BroadcastRuleSetting.getBroadcastRuleSetting(ContextUtils.getContext());
        AppSetting.BroadcastRuleSetting.add(this, mBroadcastSetting);
        // With a new interval above 0, running playback is stopped only when the old interval was
        // also above 0 and the selection changed; playback is then started again. An interval of 0
        // is only stored.
        if (mBroadcastSetting.getIntervalTime() > 0) {
            if (before.getIntervalTime() > 0) {
                if (selectListChanged(before.getSelectedPositions(), mBroadcastSetting.getSelectedPositions())) {
                    AudioUtils.getInstance().stopFreeTimeBroadcast();
                }
            }
            AudioUtils.getInstance().initPlayBroadcastInFreeTimeThread(ContextUtils.getContext());
        }
        finish();
    }

    @Override
    public int getNum() {
        return voiceSettingDO.getNum();
    }

    @Override
    public int getSex() {
        return voiceSettingDO.getSex();
    }

    @Override
    public void updateLocalSetting(String localRuleSetting) {
        Gson gson = GsonUtils.gson();
        LocalSetting localSetting = null;
        if (!TextUtils.isEmpty(localRuleSetting)) {
            if ((localSetting = gson.fromJson(localRuleSetting, LocalSetting.class)) != null) {
                BroadcastSetting broadcastSetting = localSetting.getBroadcastSetting();
                if (broadcastSetting != null) {
                    if (broadcastSetting.getIntervalTime() > 0) {
                        if (mBroadcastSetting.getIntervalTime() > 0) {
                            if (selectListChanged(mBroadcastSetting.getSelectedPositions(), broadcastSetting.getSelectedPositions())) {
                                mBroadcastSetting = broadcastSetting;
                                AppSetting.BroadcastRuleSetting.add(this, mBroadcastSetting);
                                AudioUtils.getInstance().stopFreeTimeBroadcast();
                            }
                        }
                        mBroadcastSetting = broadcastSetting;
                        AppSetting.BroadcastRuleSetting.add(this, mBroadcastSetting);
                        AudioUtils.getInstance().initPlayBroadcastInFreeTimeThread(ContextUtils.getContext());
                    } else {
                        // A zero interval is stored without starting playback.
                        mBroadcastSetting = broadcastSetting;
                        AppSetting.BroadcastRuleSetting.add(this, mBroadcastSetting);
                    }
                    adapter.notifyDataSetChanged();
                    // Rebuilt so the interval picker's initial choice follows the new interval.
                    initPlayInternalDialog();
                    tvPlayInterval.setText(getNameByValue(mBroadcastSetting.getIntervalTime()));
                }
            }
        }
    }

    @Override
    public BroadcastSetting getBroadcastSetting() {
        return mBroadcastSetting;
    }

    /**
     * Returns the stored copy, not the in-memory one, so unsaved sex changes are not seen; any
     * other type gives null.
     */
    @Override
    public VoiceSettingDO getVoiceSetting(String type) {
        if (type.equals(AppSetting.SETTING_BROADCAST)) {
            return AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
        } else if (type.equals(AppSetting.SETTING_CALLVOICE)) {
            return AppSetting.CallVoice.getCallVoiceSetting(this);
        }
        return null;
    }

    @Override
    public String getVoicePathFolder(String type) {
        // External storage root, a fixed app folder, the entity id, then "/broadcast/" or, for
        // every other type, "/call/".
        String voicePathFolder = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/2dfire/FireQueue/" + getEntityId()
                + (type.equals(AppSetting.SETTING_BROADCAST) ? "/broadcast/" : "/call/");
        return voicePathFolder;
    }

    /**
     * Picker position to seconds; a position outside 0 to 11 gives 0, no play. For example,
     * position 8 gives 60, shown as the one-minute label.
     */
    public int getValueByPosition(int position) {
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 5;
            case 2:
                return 10;
            case 3:
                return 15;
            case 4:
                return 20;
            case 5:
                return 25;
            case 6:
                return 30;
            case 7:
                return 45;
            case 8:
                return 60;
            case 9:
                return 120;
            case 10:
                return 300;
            case 11:
                return 600;
        }
        return 0;
    }

}
