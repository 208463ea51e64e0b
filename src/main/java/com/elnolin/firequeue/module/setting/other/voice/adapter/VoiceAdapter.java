/*
 * Lists voice entries as numbered rows: the one-based position followed by "、" goes in one text
 * view and the title in another. Each bind also sets the row's play button to not clickable,
 * because recycled holders keep the state from their last use.
 */
package com.elnolin.firequeue.module.setting.other.voice.adapter;

import android.content.Context;
import android.widget.Button;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VoiceDO;

import java.util.List;

/**
 * Describe：语音设置Adapter<br>
 */

public class VoiceAdapter extends CommonAdapter<VoiceDO> {
    private OnBtnPlayListener mOnBtnPlayListener;

    public VoiceAdapter(Context context, int layoutId, List<VoiceDO> datas, OnBtnPlayListener onBtnPlayListener) {
        super(context, layoutId, datas);

        mOnBtnPlayListener = onBtnPlayListener;
    }

    @Override
    protected void convert(ViewHolder holder, VoiceDO data, final int position) {
        holder.setText(R.id.tv_num, (position + 1) + "、")
                .setText(R.id.tv_title, data.getTitle());
        Button btnPlay = (Button) holder.getView(R.id.btn_play);
        btnPlay.setClickable(false);
    }

    /**
     * Callback shape for a play tap: it carries the row position and the voice title.
     */
    public interface OnBtnPlayListener {
        void onPlayClick(int position, String title);
    }
}
