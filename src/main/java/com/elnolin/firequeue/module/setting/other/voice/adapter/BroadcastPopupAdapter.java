/*
 * Fills each popup row with a one-based number, the "、" separator and the voice title. For
 * example, position 0 with the title "Welcome" shows "1、Welcome".
 */
package com.elnolin.firequeue.module.setting.other.voice.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VoiceDO;

import java.util.List;

public class BroadcastPopupAdapter extends CommonAdapter<VoiceDO> {

    public BroadcastPopupAdapter(Context context, int layoutId, List<VoiceDO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VoiceDO data, int position) {
        holder.setText(R.id.tv_broadcast_title, (position + 1) + "、" + data.getTitle());
    }

}
