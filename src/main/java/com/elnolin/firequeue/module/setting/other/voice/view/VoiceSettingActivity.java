/*
 * Shows five broadcast voice entries and, when one is tapped, plays it on the device, sends a
 * message through the application's call binder and reports the playback to the server through the
 * presenter. onCreate loads the stored broadcast voice setting and pads its file list. It then
 * builds the list from either the default asset paths, chosen by sex and language, or the locally
 * stored files, and attaches the adapter with a footer tip. The presenter calls resetBroadcastList
 * to rebuild the list in place, and uses getVoicePathFolder and getVoiceSetting for folders and
 * the current setting. mVoiceList is shared by the adapter and by playBroadcast, which indexes it
 * by position.
 */
package com.elnolin.firequeue.module.setting.other.voice.view;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VoiceDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.socketmessage.UDPCallBroadcastDO;
import com.elnolin.firequeue.entity.socketmessage.UDPSocketMessageDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.base.view.BaseMvpActivity;
import com.elnolin.firequeue.module.setting.other.voice.adapter.VoiceAdapter;
import com.elnolin.firequeue.module.setting.other.voice.presenter.VoiceSettingPresenter;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.ToastUtils;
import com.elnolin.firequeue.widget.NavigationBar;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 语音设置
 */

public class VoiceSettingActivity extends BaseMvpActivity<VoiceSettingView, VoiceSettingPresenter>
        implements VoiceSettingView {

    @BindView(R.id.nav_bar)
    NavigationBar navBar;
    @BindView(R.id.rv_list)
    MPRecyclerView rvList;

    private VoiceAdapter mVoiceAdapter;
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    /**
     * Backing list for the adapter, cleared and refilled in place by resetBroadcastList so the
     * adapter keeps the same reference.
     */
    private List<VoiceDO> mVoiceList = new ArrayList<>();
    private VoiceSettingDO mVoiceSettingDO;
    /**
     * Five default entries in fixed order, used whole when no custom version exists, or slot by
     * slot when a custom slot has no local path.
     */
    private List<VoiceDO> mDefaultVoiceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_setting);
        ButterKnife.bind(this);

        initVariables();
        initViews();
        initEvents();

        // Called last, once the list and adapter exist, since the presenter may call back into
        // resetBroadcastList.
        presenter.checkBroadcastVoiceUpdate();
    }

    @Override
    protected VoiceSettingPresenter initPresenter() {
        return new VoiceSettingPresenter();
    }

    @Override
    public void initVariables() {
        // Must be loaded before initDefaultVoice, which reads the sex from this setting.
        mVoiceSettingDO = getVoiceSetting(AppSetting.SETTING_BROADCAST);
        //初始化默认广播语音列表
        initDefaultVoice();
        List<VoiceFileDO> mVoiceFileList = mVoiceSettingDO.getVoiceList();
        // initVoiceDatas reads indexes 0 to 4, so with fewer than five entries five blank ones
        // coded "1" to "5" are appended. For example, 3 stored entries become 8. The setting is
        // then stored before initVoiceDatas reloads it.
        if(mVoiceFileList.size() < 5){
            for(int i=0; i<5; i++){
                VoiceFileDO voiceFileDO = new VoiceFileDO();
                voiceFileDO.setCode(i+1 + "");
                mVoiceFileList.add(voiceFileDO);
            }
            AppSetting.BroadcastVoice.add(this, mVoiceSettingDO);
        }
        initVoiceDatas();

        mVoiceAdapter = new VoiceAdapter(this, R.layout.item_voice_broadcast, mVoiceList, new VoiceAdapter.OnBtnPlayListener() {
            @Override
            public void onPlayClick(int pos, String broadcastCode) {
                playBroadcast(pos, broadcastCode);
            }
        });
        mVoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A row tap derives the code from the position: position 0 gives "1", matching
                // codes 1 to 5.
                playBroadcast(position, (position+1) + "");
            }
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // The wrapper, not mVoiceAdapter, is set on the RecyclerView, so refreshes go through the
        // wrapper.
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper(mVoiceAdapter);
        View includeView = LayoutInflater.from(this).inflate(R.layout.include_list_bottom_tv_desc, null, false);
        TextView tvDesc = (TextView) includeView.findViewById(R.id.tv_desc);
        tvDesc.setText(getString(R.string.voice_setting_bottom_tip));
        Space space = (Space) includeView.findViewById(R.id.space); space.setVisibility(View.GONE);
        mHeaderAndFooterWrapper.addFootView(includeView);
    }

    /**
     * 播放广播
     * @param pos
     * @param broadcastCode
     */
    private void playBroadcast(int pos, String broadcastCode){
        // pos must lie within mVoiceList, which holds exactly five entries after initVoiceDatas.
        VoiceDO voiceDO = mVoiceList.get(pos);
        //播放语音
        playBroadcastVoice(voiceDO);

        //通知大屏显示
        UDPCallBroadcastDO broadcastDO = new UDPCallBroadcastDO();
        broadcastDO.setBroadcastCode(broadcastCode);
        // If the binder is null, only the screen message is skipped; local playback and the server
        // call still run.
        if(FireQueueApplication.getInstance().getFireCallBinder() != null){
            FireQueueApplication.getInstance().getFireCallBinder().sendMessage(UDPSocketMessageDO.socketMessage2JsonStr(broadcastDO.toString(), 202));
        }

        //提交服务器
        presenter.doPlayBroadcast(voiceDO, broadcastCode);
    }

    /**
     * 播放广播语音
     * @param voiceDO
     */
    private void playBroadcastVoice(VoiceDO voiceDO){
        AudioUtils audioUtils = AudioUtils.getInstance();
        // The file name is either a default asset path such as woman/<language>/welcome.mp3 or a
        // local file path, and it is queued before manual playback starts.
        audioUtils.addBroadCastCodeManual(voiceDO.getFileName());
        audioUtils.playManualBroadcast(ContextUtils.getContext());
    }

    @Override
    public void initViews() {

        navBar.setCenterTitle(getString(R.string.voice_setting_title));
        navBar.setNavgationBarCallback(new NavigationBar.INavgationBarCallback() {
            @Override
            public void onLeftButtonClick() {
                VoiceSettingActivity.this.finish();
            }

            @Override
            public void onRightButtonClick() {

            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mHeaderAndFooterWrapper);
    }

    /**
     * 初始化语音列表
     */
    private void initVoiceDatas(){
        // Reloads the setting every time, so a reset picks up the latest stored version and files.
        mVoiceSettingDO = getVoiceSetting(AppSetting.SETTING_BROADCAST);
        int sex = mVoiceSettingDO.getSex();
        String version = ConvertUtils.toString(mVoiceSettingDO.getVersion(), "");
        // An empty or DEFAULT version uses all five defaults. Otherwise each slot uses its local
        // file if one is set, else the default at the same index. For example, if only index 1 has
        // a local path, the list is default, custom, default, default, default.
        if(TextUtils.isEmpty(version) || version.equals("DEFAULT")){
            mVoiceList.addAll(mDefaultVoiceList);
        } else {
            List<VoiceFileDO> mVoiceFileList = mVoiceSettingDO.getVoiceList();
            for(int i=0; i<5; i++){
                if(!TextUtils.isEmpty(mVoiceFileList.get(i).getLocalPath())){
                    VoiceFileDO voiceFileDO = mVoiceFileList.get(i);
                    // Falls back to a placeholder text when the stored file has no text.
                    mVoiceList.add(new VoiceDO(ConvertUtils.toString(voiceFileDO.getText(), getString(R.string.no_text_msg)), voiceFileDO.getLocalPath()));
                } else {
                    mVoiceList.add(mDefaultVoiceList.get(i));
                }
            }
        }
    }

    /**
     * 重置广播按钮列表
     * @param hideLoadingDialog
     */
    @Override
    public void resetBroadcastList(boolean hideLoadingDialog) {
        // Clearing first keeps the list at five entries; without it a reset would append and grow
        // the list to ten.
        mVoiceList.clear();
        initVoiceDatas();
        if(null != mHeaderAndFooterWrapper) mHeaderAndFooterWrapper.notifyDataSetChanged();
        // The completion toast appears only when the flag is true; the loading indicator is hidden
        // either way.
        if(hideLoadingDialog) {
            ToastUtils.showShortToast(R.string.broadcast_set_completed);
        }
        hideLoading();
    }

    /**
     * 初始化系统基本广播语音
     * welcome.mp3：欢迎光临
     * money.mp3：爱护财物
     * smoke.mp3 ：禁止吸烟
     * takequeue.mp3：高峰期，请先点餐
     */
    private void initDefaultVoice(){
        mDefaultVoiceList.clear();
        String sexFolder = "";
        // Sex 0 selects the woman folder; any other value selects man.
        if(mVoiceSettingDO.getSex() == 0){
            sexFolder = "woman";
        }else{
            sexFolder = "man";
        }
        // The order here sets index i, which pairs with broadcast code i+1 and with stored slot i
        // in initVoiceDatas.
        mDefaultVoiceList.add(new VoiceDO(getString(R.string.welcome_shop), sexFolder + "/" + FireQueueApplication.getInstance().getLanguage() + "/welcome.mp3"));
        mDefaultVoiceList.add(new VoiceDO(getString(R.string.care_items), sexFolder + "/" + FireQueueApplication.getInstance().getLanguage() + "/money.mp3"));
        mDefaultVoiceList.add(new VoiceDO(getString(R.string.no_smoking), sexFolder + "/" + FireQueueApplication.getInstance().getLanguage() + "/smoke.mp3"));
        mDefaultVoiceList.add(new VoiceDO(getString(R.string.care_children), sexFolder + "/" + FireQueueApplication.getInstance().getLanguage() + "/child.mp3"));
        mDefaultVoiceList.add(new VoiceDO(getString(R.string.dining_peak), sexFolder + "/" + FireQueueApplication.getInstance().getLanguage() + "/takequeue.mp3"));
    }

    @Override
    public String getEntityId() {
        return FireQueueApplication.getInstance().getEntityId();
    }

    /**
     * 获得语音文件存放的父目录
     * @param settingType
     * @return
     */
    @Override
    public String getVoicePathFolder(String settingType) {
        // Builds e.g. <external storage>/2dfire/FireQueue/<entityId>/broadcast/ for
        // SETTING_BROADCAST; every other type goes to /call/.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/2dfire/FireQueue/"
                + getEntityId() + (settingType.equals(AppSetting.SETTING_BROADCAST) ? "/broadcast/" : "/call/");
    }

    /**
     * 获得当前语音设置对象
     * @param settingType
     * @return
     */
    @Override
    public VoiceSettingDO getVoiceSetting(String settingType) {
        // Any type other than broadcast or call voice returns null.
        if(settingType.equals(AppSetting.SETTING_BROADCAST)) {
            return AppSetting.BroadcastVoice.getBroadcastVoiceSetting(this);
        } else if(settingType.equals(AppSetting.SETTING_CALLVOICE)) {
            return AppSetting.CallVoice.getCallVoiceSetting(this);
        }
        return null;
    }
}
