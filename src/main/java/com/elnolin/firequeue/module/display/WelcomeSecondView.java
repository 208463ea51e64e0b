/*
 * Builds a welcome display that shows the shop name and a clock refreshed every second. A
 * TimeThread sleeps one second and then posts message 1 to a Handler. The Handler writes the
 * current time as HH:mm:ss into tvTime on the Looper of the thread that created this object. An
 * attach listener starts the thread when the view enters a window; detaching interrupts the thread
 * and removes pending ticks.
 */
package com.elnolin.firequeue.module.display;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.entity.AccountInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WelcomeSecondView {
    private Context mContext;
    private LayoutInflater mInflater;
    private TextView shopNmae;
    private TextView tvTime;
    private View rootView;
    private TimeThread timeThread;
    String titile;

    public WelcomeSecondView(Context context) {
        this.mContext=context;
        mInflater = LayoutInflater.from(mContext);
        AccountInfo accountInfo = FireQueueApplication.getInstance().getAccountInfo();
        // The account info must be set before construction, since its shop name is read without a
        // check.
        titile = accountInfo.getShopName();
        initView();
    }

    private void initView() {
        rootView = mInflater.inflate(R.layout.welcome_second_view, null);
        shopNmae=(TextView)rootView.findViewById(R.id.tv_shop_name);
        tvTime=(TextView)rootView.findViewById(R.id.tv_time);
        shopNmae.setText(titile);
        // The clock thread runs while the view is attached to a window and ends when interrupted.
        getView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The null check keeps a repeated attach from starting a second clock thread.
                if (timeThread == null) {
                    timeThread = new TimeThread();
                    timeThread.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (timeThread != null) {
                    timeThread.interrupt();
                    timeThread = null;
                }
                // Removes ticks already queued, so none update the text after detach.
                handler.removeMessages(1);
            }
        });
    }

    public View getView(){
        View view = rootView.findViewById(R.id.view_welcome);
        return view;
    }
    /**
     * Re-reads the shop name from the current account info and shows it.
     */
    public void resetShopName(){
        titile = FireQueueApplication.getInstance().getAccountInfo().getShopName();
        shopNmae.setText(titile);
    }

    public class TimeThread extends Thread {
        @Override
        public void run() {
            super.run();
            // The loop ends only when an interrupt arrives, which makes the sleep throw; after
            // each sleep one tick is sent.
            do {
                try {
                    Thread.sleep(1000);
                    Message msg = new Message();
                    msg.what = 1;  //消息(一个整型值)
                    handler.sendMessage(msg);// 每隔1秒发送一个msg给handler
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            } while (true);
        }
    }
    /**
     * Handler() binds to the Looper of the constructing thread, so the text updates run there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                long sysTime = System.currentTimeMillis();//获取系统时间
                Date date = new Date(sysTime);
                // A new formatter is built on each tick and formats in the default time zone.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
                tvTime.setText(sdf.format(date));//更新时间
            }
        }

    };
}
