/*
 * Fills each call-voice list row from a VoiceVo. The code line shows the voice code when it has
 * one, and otherwise a suffix line built from the item's text or a default suffix. The name line
 * shows either a default voice for the item's sex or a custom-voice label.
 */
package com.elnolin.firequeue.module.setting.voice.call.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VoiceVo;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class CallVoiceAdapter extends CommonAdapter<VoiceVo> {
    public CallVoiceAdapter(Context context, int layoutId, List<VoiceVo> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VoiceVo voiceVo, int position) {
        // StringUtils.isBlank treats null, empty and whitespace-only codes alike, so a code of " "
        // takes the suffix branch.
        if (!StringUtils.isBlank(voiceVo.getCode())) {
            holder.setText(R.id.tv_call_voice_code, String.format(mContext.getString(R.string.call_voice), voiceVo.getCode()));
        } else if (StringUtils.isBlank(voiceVo.getCode())) {
            // An empty text falls back to the default suffix string, so the row never shows a
            // blank suffix.
            if (TextUtils.isEmpty(voiceVo.getText())) {
                holder.setText(R.id.tv_call_voice_code, String.format(mContext.getString(R.string.caller_voice_suffix), mContext.getString(R.string.default_suffix)));
            } else {
                holder.setText(R.id.tv_call_voice_code, String.format(mContext.getString(R.string.caller_voice_suffix), voiceVo.getText()));
            }
        }
        // Any non-blank path counts as a custom voice; the path itself is never displayed.
        if (StringUtils.isBlank(voiceVo.getPath())) {
            holder.setText(R.id.tv_call_voice_name, String.format(mContext.getString(R.string.default_call_voice), voiceVo.getSexStr()));
        } else {
            holder.setText(R.id.tv_call_voice_name, mContext.getString(R.string.custom_voice));
        }
    }
}
