/*
 * Fills each recycled list row from a SeatStatusDO through CommonAdapter's convert callback. Each
 * row first hides every status-specific view, then sets the seat name and reveals one group chosen
 * by the seat status. Status 2 shows the customer count and the minutes since the meal began;
 * status 3 shows its own panel. Status 1 and every other value show the info panel, holding either
 * the called queue number or an idle icon.
 */
package com.elnolin.firequeue.module.queue.seatstatus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.SeatStatusDO;
import com.elnolin.firequeue.utils.ConstUtils;
import com.elnolin.firequeue.utils.ConvertUtils;
import com.elnolin.firequeue.utils.TimeUtils;

import java.util.List;

public class SeatStatusAdapter extends CommonAdapter<SeatStatusDO> {
    public SeatStatusAdapter(Context context, int layoutId, List<SeatStatusDO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SeatStatusDO seatStatusDO, int position) {
        FrameLayout fl_seatstatus_table = holder.getView(R.id.fl_seatstatus_table);
        LinearLayout ll_seatstatus_info = holder.getView(R.id.ll_seatstatus_info);
        LinearLayout ll_seat_status = holder.getView(R.id.ll_seat_status);
        // Rows are recycled, so every status-dependent view is hidden first; without this, a row
        // reused from another status would keep that status's panels visible.
        ll_seatstatus_info.setVisibility(View.GONE);
        fl_seatstatus_table.setVisibility(View.GONE);
        ll_seat_status.setVisibility(View.GONE);
        ImageView imgSeatIdle = holder.getView(R.id.img_seat_idle);
        imgSeatIdle.setVisibility(View.GONE);
        TextView tvSeatCode = holder.getView(R.id.tv_seat_code);
        tvSeatCode.setVisibility(View.GONE);
        //桌台号
        holder.setText(R.id.tv_seat_name, mContext.getString(R.string.table_num) + ConvertUtils.toString(seatStatusDO.getSeatName(), "--"));
        //呼叫中的排队号
        TextView tv_advice_desc = holder.getView(R.id.tv_advice_desc);
        tv_advice_desc.setVisibility(View.GONE);
        // 0 初始状态为空闲  1 可以开放（有呼叫）  2 就餐中  3 清洁中（带清洁）
        switch (seatStatusDO.getSeatStatus()) {
            // Same as the default branch: for example, an advise number of "A12" shows "A12" with
            // its description, while an empty one shows only the idle icon.
            case 1:
                //如果有正在呼叫的号
                if (TextUtils.isEmpty(seatStatusDO.getAdviseQueueNo())) {
                    imgSeatIdle.setVisibility(View.VISIBLE);
                } else {
                    tvSeatCode.setVisibility(View.VISIBLE);
                    tv_advice_desc.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_seat_code, seatStatusDO.getAdviseQueueNo());
                }
                ll_seatstatus_info.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Customer count followed by the localized people suffix.
                holder.setText(R.id.tv_customer_num, seatStatusDO.getCustomerNum() + mContext.getString(R.string.people));
                // Whole minutes from the meal begin time to now, capped at 999 to fit the row; for
                // example, 1500 elapsed minutes display as 999.
                int eatMinutes = (int) TimeUtils.getTimeSpanByNow(seatStatusDO.getMealBeginTime(), ConstUtils.TimeUnit.MIN);
                if (eatMinutes >= 999) {
                    eatMinutes = 999;
                }
                holder.setText(R.id.tv_take_time, eatMinutes + mContext.getString(R.string.minute));
                fl_seatstatus_table.setVisibility(View.VISIBLE);
                break;
            case 3:
                // Status 3 reveals only this panel; the seat name set above is still shown.
                ll_seat_status.setVisibility(View.VISIBLE);
                break;
            // Covers status 0 and any value outside 1 to 3.
            default:
                //如果有正在呼叫的号
                if (TextUtils.isEmpty(seatStatusDO.getAdviseQueueNo())) {
                    imgSeatIdle.setVisibility(View.VISIBLE);
                } else {
                    tvSeatCode.setVisibility(View.VISIBLE);
                    tv_advice_desc.setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_seat_code, seatStatusDO.getAdviseQueueNo());
                }
                ll_seatstatus_info.setVisibility(View.VISIBLE);
                break;
        }

    }
}
