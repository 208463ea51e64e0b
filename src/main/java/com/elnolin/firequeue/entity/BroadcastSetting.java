/*
 * Holds the voice broadcast settings: an interval and which of five template positions are
 * selected. getSelectedBroadcastAudioList builds the ordered list of clips to play from these
 * settings. It takes the five base clips either from the default list or from the configured voice
 * files, filters them by the selected positions, and appends a sixth clip when the ModuleFlag
 * preference is 0.
 */
package com.elnolin.firequeue.entity;

import android.text.TextUtils;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.constant.AppConstants;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：广播配置参数
 */

public class BroadcastSetting extends BaseDO {

    /**
     * 语音播报间隔时间
     */
    private int intervalTime = 0;

    /*选择的播报模板，从0到4,默认广播了那5个，也就是都选择了*/
    private List<Integer> selectedPositions;

    public int getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(int intervalTime) {
        this.intervalTime = intervalTime;
    }

    /**
     * When no list was set, one holding 0 to 4 is created and stored. The field itself is
     * returned, so changes made to the returned list change the setting.
     */
    public List<Integer> getSelectedPositions() {
        if (selectedPositions == null) {
            selectedPositions = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                selectedPositions.add(i);
            }
        }
        return selectedPositions;
    }

    public void setSelectedPositions(List<Integer> selectedPositions) {
        this.selectedPositions = selectedPositions;
    }

    public List<VoiceDO> getSelectedBroadcastAudioList() {
        List<VoiceDO> retList = new ArrayList<>();
        //默认5条都广播
        if (selectedPositions == null) {
            selectedPositions = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                selectedPositions.add(i);
            }
        }

        List<VoiceDO> allAudioList = new ArrayList<>();
        List<VoiceDO> defaultAudioList = AppConstants.getDefaultBroadcastAudios(ContextUtils.getContext());
        VoiceSettingDO voiceSetting = AppSetting.BroadcastVoice.getBroadcastVoiceSetting(ContextUtils.getContext());
        // Sex 0 picks the "woman" folder and any other value picks "man"; this only affects the
        // path of the extra sixth clip.
        String sex = voiceSetting.getSex() == 0 ? "woman" : "man";
        String voiceType = ConvertUtils.toString(voiceSetting.getVersion(), "");
        // A missing or "DEFAULT" version uses the default list unchanged. Otherwise, each position
        // 0 to 4 takes the configured voice file when one exists there with a local path, and the
        // default clip at that index when it does not. For example, with two voice files where the
        // second has no path, position 0 is custom and positions 1 to 4 are defaults.
        if (TextUtils.isEmpty(voiceType) || voiceType.equals("DEFAULT")) {
            allAudioList.addAll(defaultAudioList);
        } else {
            List<VoiceFileDO> voiceList = voiceSetting.getVoiceList();
            for (int i = 0; i < 5; i++) {
                if (voiceList.size() > i) {
                    if (!TextUtils.isEmpty(voiceList.get(i).getLocalPath())) {
                        VoiceFileDO voiceFileDO = voiceList.get(i);
                        allAudioList.add(new VoiceDO(ConvertUtils.toString(voiceFileDO.getText(),
                                ContextUtils.getContext().getString(R.string.no_text_msg)), voiceFileDO.getLocalPath()));
                    } else {
                        allAudioList.add(defaultAudioList.get(i));

                    }
                } else {
                    allAudioList.add(defaultAudioList.get(i));
                }

            }

            // For sex 0 this gives woman/, then the app language, then /queue.mp3.
            String path = sex + "/" +
                    FireQueueApplication.getInstance().getLanguage() + "/queue.mp3";
            allAudioList.add(new VoiceDO(ContextUtils.getContext().getString(R.string.scan_queue_code),
                    path));

        }

        // Only the first five entries can be selected. Positions outside 0 to 4 are skipped, a
        // repeated position adds the same clip twice, and the output follows selectedPositions
        // order; for example, [3, 1] yields clip 3 and then clip 1.
        List<VoiceDO> subAudioList = allAudioList.subList(0, 5);
        for (int i = 0; i < selectedPositions.size(); i++) {
            int pos = selectedPositions.get(i);
            if (pos < 0 || pos >= subAudioList.size()) {
                continue;
            } else {
                retList.add(subAudioList.get(pos));
            }
        }

        // The entry at index 5 is added last, whatever the selection, when ModuleFlag is 0, which
        // is also its default.
        if ((int) SPUtils.get(ContextUtils.getContext(), "ModuleFlag", 0) == 0) {
            retList.add(allAudioList.get(5));
        }

        return retList;
    }
}
