/*
 * Binds each background option to a button in the list, using the option's image as the button
 * background and an overlay image when it is selected. A click clears the selection on every item,
 * marks the clicked position, saves that position through AppSetting, asks the owning activity to
 * repaint its background, and then redraws the whole list. The saved position is the same index
 * the activity later reads to pick the full-size image.
 */
package com.elnolin.firequeue.module.setting.other.bg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.BgSettingDO;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.localdata.AppSetting;
import com.elnolin.firequeue.module.setting.other.bg.view.BgSettingActivity;

import java.util.List;

public class BgSettingAdapter extends CommonAdapter<BgSettingDO> {


    /**
     * Owning screen, kept so a click can ask it to repaint the window background right away.
     */
    private BgSettingActivity bgSettingActivity;

    public BgSettingAdapter(Context context, int layoutId, List<BgSettingDO> datas, BgSettingActivity bgSettingActivity) {
        super(context, layoutId, datas);
        this.bgSettingActivity = bgSettingActivity;
    }

    @Override
    protected void convert(ViewHolder holder, BgSettingDO bsdo, int position) {
        ImageButton ibBg = holder.getView(R.id.btn_bg);
        ibBg.setBackgroundResource(bsdo.getResId());
        if (bsdo.isSelected()) {
            ibBg.setImageResource(R.mipmap.bgsetting_selected);
        } else {
            // Resource 0 clears the overlay; without it a recycled view that last showed a
            // selected item would keep its overlay.
            ibBg.setImageResource(0);
        }

        ibBg.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {

                // Clears every item first so only one option is ever marked selected.
                for (int i = 0; i < getItemCount(); i++) {
                    mDatas.get(i).setSelected(false);
                }

                // The position is captured when the view is bound, so it matches the saved index
                // only while the list stays in its built order.
                mDatas.get(position).setSelected(true);

                //点击背景时，记住选择的背景序号
                AppSetting.BackgroundIndex.add(mContext, position);

                //更新背景
                bgSettingActivity.updateBackground();
                // Rebinds every row so the old selection's overlay disappears and the new one
                // shows.
                notifyDataSetChanged();
            }
        });
    }


}
