/*
 * Binds each member-marketing activity to a grid cell with a checkbox, a thumbnail and a button
 * that cycles through its poster images. For each cell it builds lists of full and thumbnail image
 * URLs and restores the checked state and image from the listener's stored selection. It also
 * records the shown image index per activity id in mList, which the button and checkbox handlers
 * read. Changes go back to the listener as the id plus a full image URL; an activity with no
 * images cannot be checked, and its button asks the listener to reload.
 */
package com.elnolin.firequeue.module.setting.ad.member.view;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.MemberMarketingActivityVO;
import com.elnolin.firequeue.entity.MemberMarketingVo;
import com.elnolin.firequeue.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberMarketingAdapter extends CommonAdapter<MemberMarketingVo> {
    private Context mContext;
    private CheckedActivityListener mListener;
    /**
     * Maps each activity id to the index of the image it currently shows. Entries are removed for
     * activities without images, and the map outlives single bindings, so handlers look up by id.
     */
    private Map<String,Integer> mList;
    /**
     * Shared by all cells; each bind resets it to 0 before use.
     */
    private int defaultPosition = 0;

    public MemberMarketingAdapter(Context context, int layoutId, List<MemberMarketingVo> datas, CheckedActivityListener checkedActivityListener) {
        super(context, layoutId, datas);
        mContext= context;
        mListener = checkedActivityListener;
        mList = new HashMap<>();
    }


    @Override
    protected void convert(ViewHolder holder, final MemberMarketingVo datas, int position) {
        final   List<String> imgUrlList = new ArrayList<>();
        final   List<String> thumbnailImageUrlList = new ArrayList<>();
        final CheckBox checkBox = holder.getView(R.id.cb_activity_name);
        final ImageView activityImage = holder.getView(R.id.img_member_marketing);
        final Button change_one_chg = holder.getView(R.id.btn_chg_one_chg);
        change_one_chg.setText(R.string.chg_one_chg);
        checkBox.setText(String.format(mContext.getString(R.string.activity_name),datas.getTitle()));
        final TextView tvPosterMaading = holder.getView(R.id.tv_poster_mading);
        // The old listener is detached first so that setChecked calls during binding do not fire
        // selection callbacks for a recycled cell.
        checkBox.setOnCheckedChangeListener(null);
        // With a stored selection, the cell starts unchecked at image 0 and is then matched
        // against that selection; otherwise it just shows image 0, unchecked.
        if(mListener.getActivityVOList() != null && mListener.getActivityVOList().size() > 0){
            defaultPosition = 0;
            checkBox.setChecked(false);
            for (int j = 0; j < datas.getArrayImage().size(); j++) {
                imgUrlList.add(datas.getArrayImage().get(j).getImageUrl());
            }
            for (int j = 0; j < datas.getArrayImage().size(); j++) {
                thumbnailImageUrlList.add(datas.getArrayImage().get(j).getThumbnailImageUrl());
            }
            if(thumbnailImageUrlList.size() > 0){
                tvPosterMaading.setVisibility(View.GONE);
                Glide.with(mContext).load(thumbnailImageUrlList.get(defaultPosition)).into(activityImage);
                mList.put(datas.getId(),defaultPosition);
            }else {
                tvPosterMaading.setVisibility(View.VISIBLE);
                mList.remove(datas.getId());
                change_one_chg.setText(R.string.refresh);

            }

            // A stored entry with this id ticks the box only when images exist, and the stored
            // picture URL decides which image is shown. For example, if it equals the third
            // image's URL, defaultPosition becomes 2, the third thumbnail loads and the listener
            // receives (checked, id, that URL).
            for (int i = 0; i < mListener.getActivityVOList().size(); i++) {
                if(mListener.getActivityVOList().get(i).getId().equals(datas.getId())){
                    if(thumbnailImageUrlList.size() > 0){
                        checkBox.setChecked(true);
                    }else {
                        checkBox.setChecked(false);
                    }

                    for (int j = 0; j < datas.getArrayImage().size() ; j++) {
                        if(datas.getArrayImage().get(j).getImageUrl().equals(mListener.getActivityVOList().get(i).getPicUrl())){
                            Glide.with(mContext).load(thumbnailImageUrlList.get(j)).into(activityImage);
                            defaultPosition = j;
                            // Reporting the restored choice puts it into the activity's working
                            // selection, which is otherwise filled only by user actions.
                            mListener.OnCheckedListener(checkBox.isChecked(),datas.getId(),imgUrlList.get(defaultPosition));
                            mList.put(datas.getId(),defaultPosition);
                        }

                    }
                }

            }
        }else {
            for (int i = 0; i < datas.getArrayImage().size(); i++) {
                imgUrlList.add(datas.getArrayImage().get(i).getImageUrl());
            }
            for (int i = 0; i < datas.getArrayImage().size(); i++) {
                thumbnailImageUrlList.add(datas.getArrayImage().get(i).getThumbnailImageUrl());
            }

            defaultPosition = 0;
            checkBox.setChecked(false);
            if(thumbnailImageUrlList.size() > 0 ){
                tvPosterMaading.setVisibility(View.GONE);
                Glide.with(mContext).load(thumbnailImageUrlList.get(defaultPosition)).into(activityImage);
                mList.put(datas.getId(),defaultPosition);

            }else {
                tvPosterMaading.setVisibility(View.VISIBLE);
                mList.remove(datas.getId());
                checkBox.setChecked(false);
                change_one_chg.setText(R.string.refresh);
            }
        }

        change_one_chg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the shown index for this id, or 0 when none is recorded, and advances it,
                // wrapping from the last image to the first. For example, with 3 images, index 2
                // becomes 0.
                int index = 0;
                for (Map.Entry<String,Integer> map :mList.entrySet() ) {
                    String key = map.getKey();
                    if(key.equals(datas.getId())){
                       index = map.getValue();
                    }
                }
                if(imgUrlList.size() > 0){
                    if(index < imgUrlList.size() - 1){
                        index = index + 1;
                    }else {
                        index = 0;
                    }

                    Glide.with(mContext).load(thumbnailImageUrlList.get(index)).into(activityImage);
                    // The new image is reported even when the box is unchecked, and in that case
                    // the listener only drops the entry.
                    mListener.OnCheckedListener(checkBox.isChecked(),datas.getId(),imgUrlList.get(index));
                    mList.put(datas.getId(),index);
                }else {
                    // With no images the button shows refresh, and pressing it reloads the whole
                    // list through the listener.
                    mList.remove(datas.getId());
                    mListener.OnGetMemberMarketingListener();
                }
            }
        });
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Takes the index recorded for this id in mList, so the reported URL matches the
                // visible thumbnail.
                int index = 0;
                for (Map.Entry<String,Integer> map :mList.entrySet() ) {
                    String key = map.getKey();
                    if(key.equals(datas.getId())){
                        index = map.getValue();
                    }
                }
                if(imgUrlList.size() > 0){
                    mListener.OnCheckedListener(isChecked,datas.getId(),imgUrlList.get(index));
                }else {
                    // An activity without posters cannot stay checked: the box is reset and a
                    // toast explains why.
                    checkBox.setChecked(false);
                    ToastUtils.showShortToast(R.string.poster_is_not_made_finished);

                }


            }
        });
    }
    /**
     * Implemented by the activity: it receives selection changes and reload requests, and it
     * supplies the stored selection used to restore each cell.
     */
    public interface CheckedActivityListener{
        void OnCheckedListener(boolean checked, String id,String picUrl);
        void OnGetMemberMarketingListener();
        List<MemberMarketingActivityVO> getActivityVOList();

    }
}
