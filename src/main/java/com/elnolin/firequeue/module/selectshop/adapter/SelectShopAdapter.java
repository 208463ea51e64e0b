/*
 * Binds each QueueUserVO to a shop row that shows its shop name, a role label and its picture.
 * Tapping a row opens a confirmation dialog, and confirming hands the entry back to the hosting
 * SelectShopActivity through loginShop.
 */
package com.elnolin.firequeue.module.selectshop.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mapleslong.widget.dialog.MPAlertDialog;
import com.mapleslong.widget.dialog.OnItemClickListener;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.module.selectshop.view.SelectShopActivity;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.ImageLoadUtils;

import java.util.List;

public class SelectShopAdapter extends CommonAdapter<QueueUserVO>{
    /**
     * The hosting activity, used for strings and image loading and as the target of the confirmed
     * login.
     */
    private SelectShopActivity selectShopActivity;

    public SelectShopAdapter(Context context, int layoutId, List<QueueUserVO> datas, SelectShopActivity selectShopActivity) {
        super(context, layoutId, datas);
        this.selectShopActivity = selectShopActivity;
    }

    @Override
    protected void convert(ViewHolder holder, final QueueUserVO queueUserVO, int position) {
        final RelativeLayout rlShopItem = holder.getView(R.id.rl_shop_item);
        ImageView image = holder.getView(R.id.image);
        TextView tvShopName = holder.getView(R.id.tv_shop_name);
        TextView tvRoleName = holder.getView(R.id.tv_role_name);

        tvShopName.setText(ConvertUtils.toString(queueUserVO.getShopName(), ""));
        // The role name is appended directly after the localized label prefix, with no separator
        // added here.
        tvRoleName.setText(selectShopActivity.getString(R.string.login_role_name) + ConvertUtils.toString(queueUserVO.getRoleName(), ""));
        ImageLoadUtils.showImageWithNoPic(selectShopActivity, queueUserVO.getShopPicture(), 72, 72, image, 4);
        rlShopItem.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The message joins the sure_choose text, the shop name and the as_current_shop
                // text with single spaces. Cancel is passed as a separate argument, and confirm is
                // the only entry in the item array.
                new MPAlertDialog(selectShopActivity, selectShopActivity.getString(R.string.tip), ContextUtils.getContext().getString(R.string.sure_choose)+" "+ queueUserVO.getShopName()+" "+ ContextUtils.getContext().getString(R.string.as_current_shop),
                        selectShopActivity.getString(R.string.cancel), new String[]{selectShopActivity.getString(R.string.confirm)},
                        null, MPAlertDialog.Style.Alert, new OnItemClickListener() {

                    @Override
                    public void onItemClick(Object item, int position) {
                        // Index 0 is the confirm label, which is the single element of the item
                        // array, so only confirming starts the login.
                        if (position == 0) {
                            selectShopActivity.loginShop(queueUserVO);
                        }
                    }
                }).show();

            }
        });
    }

}
