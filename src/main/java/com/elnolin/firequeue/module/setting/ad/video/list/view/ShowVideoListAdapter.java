/*
 * Binds a list of image URL strings into grid cells, loading each URL as the cover image. Taps on
 * a cell's delete icon are reported through a callback.
 */
package com.elnolin.firequeue.module.setting.ad.video.list.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.utils.ImageLoadUtils;

import java.util.List;

public class ShowVideoListAdapter extends CommonAdapter<String> {
    private SubClickListener mSubClickListener;

    public ShowVideoListAdapter(Context context, int layoutId, List<String> datas, SubClickListener mSubClickListener) {
        super(context, layoutId, datas);
        this.mSubClickListener = mSubClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, final String item, final int position) {
        ImageView mImageView = holder.getView(R.id.iv_video_cover);
        ImageView iv_delete_video_cover = holder.getView(R.id.iv_delete_video_cover);
        ImageLoadUtils.showImage(mContext, item, mImageView);

        iv_delete_video_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSubClickListener.OntopicClickListener(position, item);
            }
        });

    }

    /**
     * Receives the bound position and URL of the cell whose delete icon was tapped.
     */
    public interface SubClickListener {
        void OntopicClickListener(int position, String videoUrl);
    }
}
