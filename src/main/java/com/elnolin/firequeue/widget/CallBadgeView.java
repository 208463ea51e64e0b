/*
 * Compound badge that inflates its layout into itself and shows a call count of at most one digit,
 * hiding itself when the count is not positive.
 */
package com.elnolin.firequeue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.utils.ConvertUtils;

/**
 * @Description 叫号角标
 */
public class CallBadgeView extends RelativeLayout {
    private TextView tvCount;
    private LinearLayout llBadgeView;

    public CallBadgeView(Context context) {
        this(context, null);
    }

    public CallBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CallBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_callbadge, this, true);
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        llBadgeView = (LinearLayout) findViewById(R.id.ll_badge);
        tvCount = (TextView) findViewById(R.id.tv_count);
    }

    /**
     * 设置数量
     *
     * @param countNum
     */
    public void setCount(int countNum) {
        // 1：显示自身
        llBadgeView.setVisibility(countNum > 0 ? VISIBLE : GONE);
        // 2：数字超过9的显示9
        if (countNum >= 9) {
            // Nine or more all show "9", so setCount(12) followed by getCount returns 9.
            tvCount.setText("9");
        } else if (countNum > 0 && countNum < 9) {
            // Zero or negative counts leave the text unchanged; the badge is hidden, but getCount
            // still reports the last shown digit.
            tvCount.setText(countNum + "");
        }
    }

    public int getCount() {
        // Reads back the displayed text, with 0 as the fallback given to ConvertUtils.
        String countNum = tvCount.getText().toString();
        return ConvertUtils.toInteger(countNum, 0);
    }
}
