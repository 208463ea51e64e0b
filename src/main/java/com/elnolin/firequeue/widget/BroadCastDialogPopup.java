/*
 * Shows a popup listing five broadcast voices and plays the one the user taps. Each
 * showPopupWindow call rebuilds the list through initData. initData reads the saved voice setting,
 * builds five default entries whose asset paths depend on voice gender and app language, and pads
 * the saved list when it holds fewer than five entries. It then fills mVoiceList from custom
 * recordings or the defaults. A tap plays the voice locally, sends a UDP message when the call
 * binder exists, and posts an EventBus event carrying the voice and its one-based code.
 */
package com.elnolin.firequeue.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.VoiceDO;
import com.elnolin.firequeue.entity.VoiceFileDO;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.socketmessage.UDPCallBroadcastDO;
import com.elnolin.firequeue.entity.socketmessage.UDPSocketMessageDO;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.other.voice.adapter.BroadcastPopupAdapter;
import com.elnolin.firequeue.module.setting.other.voice.utils.AudioUtils;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.widget.recyclerview.MPRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

/**
 * @Description 播报弹出框
 */
public class BroadCastDialogPopup extends BasePopupWindow {
    /**
     * Backing list handed to the adapter by reference, so it is cleared and refilled in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<VoiceDO> mVoiceList = new ArrayList<>();
    /**
     * Index-aligned fallbacks: entry i is used when saved slot i has no local recording.
     */
    private List<VoiceDO> mDefaultVoiceList = new ArrayList<>();
    private MPRecyclerView mpRecyclerView;
    private VoiceSettingDO mVoiceSettingDO;
    private BroadcastPopupAdapter mVoiceAdapter;
    /**
     * Gender string, "woman" or "man", that the defaults were last built with; a tap compares it
     * with the current setting to decide whether to rebuild.
     */
    private String sex;

    public BroadCastDialogPopup(Activity context) {
        super(context, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        mpRecyclerView = (MPRecyclerView) findViewById(R.id.mpr_broadcast);
        mVoiceAdapter = new BroadcastPopupAdapter(ContextUtils.getContext(), R.layout.item_broadcast_popup, mVoiceList);
        mVoiceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The setting is read fresh on every tap, so a gender change made after the popup
                // opened is picked up before playing.
                mVoiceSettingDO = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(ContextUtils.getContext());
                String sexStr = mVoiceSettingDO.getSex() == 0 ? "woman" : "man";
                if (!sexStr.equals(sex)) {
                    initData(ContextUtils.getContext());
                }
                // 编号播报
                String broadcastCode = String.valueOf(position + 1);
                // 用现有播报code的id
                playBroadcast(position, broadcastCode);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mpRecyclerView.setLayoutManager(new LinearLayoutManager(ContextUtils.getContext()));
        mpRecyclerView.setAdapter(mVoiceAdapter);
    }

    /**
     * 播放播报
     *
     * @param position
     * @param broadcastCode
     */
    private void playBroadcast(int position, String broadcastCode) {
        // Position indexes mVoiceList directly, which holds exactly five entries after
        // initVoiceDatas on either branch.
        VoiceDO vdo = mVoiceList.get(position);
        // 播放语音
        playBroadcastVoice(vdo);
        // 通知在线的硬件设备播放
        UDPCallBroadcastDO udpcbdo = new UDPCallBroadcastDO();
        udpcbdo.setBroadcastCode(broadcastCode);
        // When the binder is null the UDP notice is skipped; local playback and the event still
        // happen.
        if (FireQueueApplication.getInstance().getFireCallBinder() != null) {
            // The payload is the broadcast object's string form, wrapped with message type 202.
            FireQueueApplication.getInstance().getFireCallBinder().sendMessage(UDPSocketMessageDO.socketMessage2JsonStr(udpcbdo.toString(), 202));
        }
        //通知播放点击播报的语音
        EventBus.getDefault().post(new QueueEvents.DoPlayBroatcast(vdo, broadcastCode));
    }

    /**
     * 播放语音
     *
     * @param voiceDO
     */
    private void playBroadcastVoice(VoiceDO voiceDO) {
        AudioUtils audioUtils = AudioUtils.getInstance();
        audioUtils.addBroadCastCodeManual(voiceDO.getFileName());
        audioUtils.playManualBroadcast(ContextUtils.getContext());
    }

    /**
     * 初始化数据
     */
    private void initData(Context context) {
        mVoiceSettingDO = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(context);
        //判断当前声音性别
        sex = mVoiceSettingDO.getSex() == 0 ? "woman" : "man";
        // Must run after sex is set, since the default paths embed it.
        initDefaultVoice();
        List<VoiceFileDO> list = mVoiceSettingDO.getVoiceList();
        // With fewer than five saved entries, five placeholders coded "1" to "5" are appended and
        // the setting is saved, so an empty list ends with exactly five; initVoiceDatas reads
        // indexes 0 to 4 and needs at least that many.
        if (list.size() < 5) {
            for (int i = 0; i < 5; i++) {
                VoiceFileDO voiceFileDO = new VoiceFileDO();
                voiceFileDO.setCode("" + (i + 1));
                list.add(voiceFileDO);
            }
            AppSetting.BroadcastVoice.add(context, mVoiceSettingDO);
        }
        initVoiceDatas();
    }

    /**
     * 初始化播报语音列表数据
     */
    private void initVoiceDatas() {
        // Cleared first so repeated calls replace the rows rather than append to them.
        mVoiceList.clear();
        //显示当前播报语音
        //初始化数据列表
        mVoiceSettingDO = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(ContextUtils.getContext());
        // 获取到当前的version版本
        String version = ConvertUtils.toString(mVoiceSettingDO.getVersion(), "");
        // 如果是默认版本就是不存在
        if (TextUtils.isEmpty(version) || version.equals("DEFAULT")) {
            // An empty or "DEFAULT" version shows all five defaults unchanged.
            mVoiceList.addAll(mDefaultVoiceList);
        } else {
            List<VoiceFileDO> voiceList = mVoiceSettingDO.getVoiceList();
            // Filled slot by slot: a slot with a local path uses its text, or the no_text_msg
            // string as the ConvertUtils fallback, otherwise the default at the same index.
            // Example: paths only in slots 0 and 3 give custom, default, default, custom, default.
            for (int i = 0; i < 5; i++) {
                if (!TextUtils.isEmpty(voiceList.get(i).getLocalPath())) {
                    VoiceFileDO voiceFileDO = voiceList.get(i);
                    VoiceDO voiceDO = new VoiceDO(
                            ConvertUtils.toString(voiceFileDO.getText(), ContextUtils.getContext().getString(R.string.no_text_msg)),
                            voiceFileDO.getLocalPath());
                    mVoiceList.add(voiceDO);
                } else {
                    mVoiceList.add(mDefaultVoiceList.get(i));
                }
            }
        }
    }

    /**
     * 初始化默认播报语音
     */
    private void initDefaultVoice() {
        mDefaultVoiceList.clear();
        // Each path is gender/language/file, e.g. sex "woman" with language "en" gives
        // woman/en/welcome.mp3; the order here fixes which row and code each default belongs to.
        mDefaultVoiceList.add(new VoiceDO(
                ContextUtils.getContext().getString(R.string.welcome_shop),
                String.format("%1$s/%2$s/welcome.mp3",
                        sex,
                        FireQueueApplication.getInstance().getLanguage())));
        mDefaultVoiceList.add(new VoiceDO(
                ContextUtils.getContext().getString(R.string.care_items),
                String.format("%1$s/%2$s/money.mp3",
                        sex,
                        FireQueueApplication.getInstance().getLanguage())));
        mDefaultVoiceList.add(new VoiceDO(
                ContextUtils.getContext().getString(R.string.no_smoking),
                String.format("%1$s/%2$s/smoke.mp3",
                        sex,
                        FireQueueApplication.getInstance().getLanguage())));
        mDefaultVoiceList.add(new VoiceDO(
                ContextUtils.getContext().getString(R.string.care_children),
                String.format("%1$s/%2$s/child.mp3",
                        sex,
                        FireQueueApplication.getInstance().getLanguage())));
        mDefaultVoiceList.add(new VoiceDO(
                ContextUtils.getContext().getString(R.string.dining_peak),
                String.format("%1$s/%2$s/takequeue.mp3",
                        sex,
                        FireQueueApplication.getInstance().getLanguage())));
    }

    @Override
    public void showPopupWindow(View anchor) {
        // Shifts left by half the popup width minus half the anchor width, e.g. popup 400 and
        // anchor 100 give -150, lining up the centres; the vertical offset is the anchor height.
        setOffsetX(-(getPopupWindowView().getWidth() / 2 - anchor.getWidth() / 2));
        setOffsetY(anchor.getHeight());
        //初始化数据
        initData(ContextUtils.getContext());
        mVoiceAdapter.notifyDataSetChanged();
        super.showPopupWindow(anchor);
    }

    @Override
    public View getClickToDismissView() {
        // The whole popup view is returned as the click-to-dismiss view.
        return getPopupWindowView();
    }

    @Override
    public View onCreatePopupView() {
        return createPopupById(R.layout.popup_broadcast);
    }

    @Override
    public View initAnimaView() {
        // Only the view with id popupview_anim is animated, not the whole popup.
        return getPopupWindowView().findViewById(R.id.popupview_anim);
    }

    @Override
    protected Animation initShowAnimation() {
        // No show animation is supplied.
        return null;
    }
}
