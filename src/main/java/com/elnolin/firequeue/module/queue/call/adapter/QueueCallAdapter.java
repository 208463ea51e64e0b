/*
 * Binds each QueueTicket in a list to a row showing its wait or take time, party size, seat code,
 * one-based row number, a remote-ticket marker and a call-count badge. Clicks on the detail area
 * open TicketDetailActivity with the ticket id under "queueId". The call, dining and done buttons,
 * plus touches on the call button, are forwarded to the OnCallQueueEventListener given to the
 * constructor. Button text size and, for Thai on phones, button size are adjusted by language.
 */
package com.elnolin.firequeue.module.queue.call.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;
import com.elnolin.firequeue.module.queue.ticketdetail.view.TicketDetailActivity;
import com.elnolin.firequeue.utils.ConstUtils;
import com.elnolin.firequeue.utils.DeviceUtils;
import com.elnolin.firequeue.utils.SizeUtils;
import com.elnolin.firequeue.utils.TimeUtils;
import com.elnolin.firequeue.widget.CallBadgeView;

import java.util.List;

public class QueueCallAdapter extends CommonAdapter<QueueTicket> {

    /**
     * Not checked for null; every button handler calls it directly, so a null listener fails on
     * the first touch or click.
     */
    private OnCallQueueEventListener onCallQueueEventListener;

    public interface OnCallQueueEventListener {

        /**
         * 点击叫号按钮
         *
         * @param position
         * @param queueTicket
         * @param badgeView
         */
        void onCallClick(int position, QueueTicket queueTicket, CallBadgeView badgeView);

        /**
         * 点击就诊按钮
         *
         * @param position
         * @param queueTicket
         */
        void onDiningClick(int position, QueueTicket queueTicket);

        /**
         * 点击完成按钮
         *
         * @param position
         * @param queueTicket
         */
        void onOverClick(int position, QueueTicket queueTicket);

        /**
         * Its result is returned from the call button's onTouch, so returning true consumes the
         * touch and the button's click listener does not fire.
         */
        boolean onCallTouch(View view, MotionEvent event);
    }

    /**
     * 带点击监听的构造函数
     *
     * @param context                   上下文
     * @param layoutId                  布局id
     * @param datas                     数据集
     * @param onCallQueueEventListener  对queueTicket操作的监听方法
     */
    public QueueCallAdapter(Context context, int layoutId, List<QueueTicket> datas,
                            OnCallQueueEventListener onCallQueueEventListener) {
        super(context, layoutId, datas);
        this.onCallQueueEventListener = onCallQueueEventListener;
    }

    /**
     * Runs on every bind, so all listeners are replaced and capture this bind's position and
     * ticket.
     */
    @Override
    protected void convert(ViewHolder holder, final QueueTicket queueTicket, final int position) {

        // 查看详情
        RelativeLayout rlBtnDetail = holder.getView(R.id.rl_btn_detail);
        rlBtnDetail.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, TicketDetailActivity.class);
                intent.putExtra("queueId", queueTicket.getId());
                mContext.startActivity(intent);
            }
        });

        TextView tvTakeTime = holder.getView(R.id.tv_take_time);

        // The predicted wait is shown only when online, with prediction enabled and a positive
        // estimate; otherwise the row shows minutes since the ticket was taken.
        if (!FireQueueApplication.getInstance().isOffline() && FireQueueApplication.getInstance().isOpenPredictTime()
                && queueTicket.getPredictMinutes() > 0) {
            // Only positions 0 to 10 recompute the estimate, from the ticket's own estimate, which
            // stays as it is, so binding a row again gives the same wait. Later rows show the
            // stored value unchanged.
            String predictString;
            if (position <= 10) {
                // Example: estimate 30 minutes, taken 12 minutes ago, gives 18, formatted as an
                // 18-minute wait.
                int minutes = (int) (queueTicket.getPredictMinutes() - TimeUtils.getTimeSpanByNow(queueTicket.getTakeTime(), ConstUtils.TimeUnit.MIN));
                // Clamped to at least 1 so an overdue ticket still shows a wait. Example: estimate
                // 15, taken 20 minutes ago, gives -5 and is shown as 1.
                minutes = minutes <= 0 ? 1 : minutes;
                predictString = getPredictTimeString(minutes);
                // Only this branch stores the text on the ticket; rows past 10 leave their stored
                // text as it was.
                queueTicket.setPredictString(predictString);
            } else {
                // Example: an estimate of 45 shows as 45 minutes however long ago the ticket was
                // taken.
                predictString = getPredictTimeString(queueTicket.getPredictMinutes());
            }
            tvTakeTime.setText(String.format(mContext.getString(R.string.queue_prediction_time), predictString));
        } else {
            tvTakeTime.setText(String.format(mContext.getString(R.string.queue_take_time), TimeUtils.getTimeSpanByNow(queueTicket.getTakeTime(), ConstUtils.TimeUnit.MIN)));
        }

        holder.setText(R.id.tv_customer_num, String.format(mContext.getString(R.string.report_people_format), queueTicket.getCustomerNum()));

        holder.setText(R.id.tv_seat_code, queueTicket.getCode())
                .setText(R.id.tv_num, "" + (position + 1));

        final Button btnCall = holder.getView(R.id.btn_call);
        final Button btnDining = holder.getView(R.id.btn_dining);
        final Button btnOver = holder.getView(R.id.btn_over);

        // en版调整按钮文本大小
        setBtnSize(btnCall, btnDining, btnOver);

        final CallBadgeView badgeViewCall = holder.getView(R.id.badge_call);

        ImageView imgRemoteTicket = holder.getView(R.id.img_remote_ticket);

        // 取号类型 3 为远程取号
        if (queueTicket.getTakeType() == 3) {
            imgRemoteTicket.setVisibility(View.VISIBLE);
        } else {
            // GONE is set explicitly so a recycled row does not keep the marker from an earlier
            // remote ticket.
            imgRemoteTicket.setVisibility(View.GONE);
        }

        // 显示角标
        badgeViewCall.setCount(queueTicket.getCallOprationCount());

        btnCall.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onCallQueueEventListener.onCallTouch(v, event);
            }
        });

        // 叫号操作
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is passed along so the listener can update the count shown in this
                // row.
                onCallQueueEventListener.onCallClick(position, queueTicket, badgeViewCall);
            }
        });

        // 就诊操作
        btnDining.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The button is disabled only while the listener runs synchronously and is enabled
                // again as soon as it returns.
                btnDining.setEnabled(false);
                onCallQueueEventListener.onDiningClick(position, queueTicket);
                btnDining.setEnabled(true);
            }
        });
        // 完成操作
        btnOver.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                btnOver.setEnabled(false);
                onCallQueueEventListener.onOverClick(position, queueTicket);
                btnOver.setEnabled(true);
            }
        });

    }

    /**
     * Makes two separate checks, so both can apply. English sets the button text to 11sp. Thai on
     * a non-pad device sets each of the three buttons to 63 by 63 dp. Nothing is reset otherwise,
     * so the changes remain on the button views.
     */
    private void setBtnSize(Button btnCall, Button btnDining, Button btnOver) {

        if (FireQueueApplication.getInstance().getLanguage().equals("en")){
            btnCall.setTextSize(11f);
            btnDining.setTextSize(11f);
            btnOver.setTextSize(11f);
        }

        // 在泰语前提下，手机调整泰文按钮比例
        if ("th_TH".equals(FireQueueApplication.getInstance().getLangStr())) {
            if (!DeviceUtils.isPad(mContext)) {
                ViewGroup.LayoutParams callParams = btnCall.getLayoutParams();
                callParams.width = SizeUtils.dp2px(63);
                callParams.height = SizeUtils.dp2px(63);

                btnCall.setLayoutParams(callParams);

                ViewGroup.LayoutParams diningParams = btnDining.getLayoutParams();
                diningParams.width = SizeUtils.dp2px(63);
                diningParams.height = SizeUtils.dp2px(63);

                btnDining.setLayoutParams(diningParams);

                ViewGroup.LayoutParams overParams = btnOver.getLayoutParams();
                overParams.width = SizeUtils.dp2px(63);
                overParams.height = SizeUtils.dp2px(63);

                btnOver.setLayoutParams(overParams);
            }
        }
    }

    /**
     * 获取预计时间提示文字
     *
     * @param predictMinutes
     * @return
     */
    private String getPredictTimeString(int predictMinutes) {
        // Below 10 gives lt_10_minutes; above 60 gives mt_10_minutes; 10 to 60 inclusive is
        // formatted with the number. Example: 60 is formatted, 61 is not, and a clamped value of 1
        // gives lt_10_minutes.
        if (predictMinutes < 10) {
            return mContext.getString(R.string.lt_10_minutes);
        } else if (predictMinutes > 60) {
            return mContext.getString(R.string.mt_10_minutes);
        } else {
            return String.format(mContext.getString(R.string.predictime_format), predictMinutes);
        }
    }


}
