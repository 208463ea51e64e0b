/*
 * Binds each FileResVo row by loading its downloadUrl into an image and wiring a delete button.
 * The button passes the row index back through SubClickListener, which PhotoAdActivity implements
 * to confirm and delete that row.
 */
package com.elnolin.firequeue.module.setting.ad.photo.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.FileResVo;
import com.elnolin.firequeue.utils.ImageLoadUtils;

import java.util.List;

public class PhotoListAdapter extends CommonAdapter<FileResVo> {
    private SubClickListener mSubClickListener;

    public PhotoListAdapter(Context context, int layoutId, List<FileResVo> datas, SubClickListener subClickListener) {
        super(context, layoutId, datas);
        mSubClickListener = subClickListener;
    }


    @Override
    protected void convert(ViewHolder holder, FileResVo fileResVo, final int position) {
        ImageView imageView = (ImageView) holder.getView(R.id.img_photo_ad);
        ImageLoadUtils.showImage(mContext, fileResVo.getDownloadUrl(), imageView);
        ImageView newImage = (ImageView) holder.getView(R.id.btn_delete_image);

        newImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is passed, and the listener resolves it against its own list.
                mSubClickListener.OntopicClickListener(position);
            }
        });
    }

    /**
     * Implemented by PhotoAdActivity to receive delete taps.
     */
    public interface SubClickListener {
        void OntopicClickListener(int position);
    }

}
