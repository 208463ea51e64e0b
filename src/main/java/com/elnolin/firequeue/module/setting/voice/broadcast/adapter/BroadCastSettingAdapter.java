/*
 * RecyclerView adapter for broadcast voice items. Each row shows numbered text and a selected or
 * unselected icon. It has a replace area that is visible only for settable items and labelled
 * default or custom depending on whether the item has an audio path. Taps on the replace area are
 * passed to the registered listener together with the holder and position.
 */
package com.elnolin.firequeue.module.setting.voice.broadcast.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.entity.VoiceVo;

import java.util.List;

/**
 * 广播语音配置列表适配器
 */

public class BroadCastSettingAdapter extends CommonAdapter<VoiceVo> {

    private Context context;
    private VoiceSettingDO mVoiceSettingDO;
    private OnUploadBroadcastClickListener mOnUploadBroadcastClickListener;

    public BroadCastSettingAdapter(Context context, int layoutId, List<VoiceVo> datas) {
        super(context, layoutId, datas);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, VoiceVo data, final int position) {

        // Numbering starts at 1: position 0 shows "1、" followed by the item text.
        holder.setText(R.id.tv_broadcast_title, (position + 1) + "、" + data.getText());

        RelativeLayout relativeLayout = holder.getView(R.id.rl_replace);

        if (data.isSelected()) {
            holder.setImageResource(R.id.img_broadcast_sel, R.drawable.ic_selected);
        } else {
            holder.setImageResource(R.id.img_broadcast_sel, R.drawable.ic_unselected);
        }

        // GONE also removes the area's space from the layout, so items that cannot be set have no
        // replace control.
        relativeLayout.setVisibility(data.isSetable() ? View.VISIBLE : View.GONE);

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, taps on the replace area do nothing.
                if (mOnUploadBroadcastClickListener != null) {
                    mOnUploadBroadcastClickListener.onUploadBroadcastClick(v, holder, position);
                }
            }
        });

        // A null or empty path shows the default label filled with the item's sex string; any path
        // shows the custom label.
        if (TextUtils.isEmpty(data.getPath())) {
            holder.setText(R.id.tv_replace, String.format(context.getString(R.string.default_broadcast), data.getSexStr()));
        } else {
            holder.setText(R.id.tv_replace, context.getString(R.string.custom_broadcast));
        }
    }

    public void setOnUploadBroadcastClickListener(OnUploadBroadcastClickListener mOnUploadBroadcastClickListener) {
        this.mOnUploadBroadcastClickListener = mOnUploadBroadcastClickListener;
    }

    public interface OnUploadBroadcastClickListener {

        void onUploadBroadcastClick(View v, RecyclerView.ViewHolder holder, int position);
    }
}
