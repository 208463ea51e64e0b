/*
 * Binds each library video to a grid cell. It sets the cover height from the screen width, shows
 * the video's name and cover image, and shows the select mark only while the item is checked.
 */
package com.elnolin.firequeue.module.setting.ad.video.list.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.VideoLibraryVO;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.ImageLoadUtils;
import com.elnolin.firequeue.utils.ScreenUtils;

import java.util.List;

public class VideoListAdapter extends CommonAdapter<VideoLibraryVO> {
    public VideoListAdapter(Context context, int layoutId, List<VideoLibraryVO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, VideoLibraryVO item, final int position) {
        ImageView mImageView = holder.getView(R.id.iv_video_cover);
        ImageView iv_video_select_status = holder.getView(R.id.iv_video_select_status);

        ViewGroup.LayoutParams params = mImageView.getLayoutParams();
        // Must match the column count the activity gives its grid manager: four on a tablet and
        // two otherwise.
        int mCoulum = DeviceUtils.isPad(ContextUtils.getContext()) ? 4 : 2;
        // Height is 9/16 of one column's width; for example, a width of 1080 on two columns gives
        // 540 × 0.5625 = 303.75, which the cast cuts to 303.
        params.height = (int) ((ScreenUtils.getScreenWidth() / mCoulum) * 0.5625);
        mImageView.setLayoutParams(params);

        holder.setText(R.id.tv_video_title, item.getName());
        ImageLoadUtils.showImage(mContext, item.getCoverUrl(), mImageView);

        // Visibility is set both ways because cells are recycled and may still carry a previous
        // item's mark.
        if (item.isChecked()) {
            iv_video_select_status.setVisibility(View.VISIBLE);
        } else {
            iv_video_select_status.setVisibility(View.GONE);
        }
    }
}
