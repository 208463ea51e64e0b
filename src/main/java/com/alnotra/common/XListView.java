/*
 * List that adds a progress header and footer as non-selectable rows, both hidden at first. With
 * pull refresh on and the first row visible, a move shows the header and release or cancel hides
 * it, and the touch then goes to normal list handling. With both load flags on, each scroll change
 * shows the footer exactly while the last adapter position is visible. Turning a flag off hides
 * its view at once, and setPullLoadEnable also re-evaluates the footer immediately.
 */
package com.alnotra.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 带下拉刷新头和加载更多尾的分组列表; 三项开关决定头、尾是否出现以及滚到底部时是否自动显示加载中
 */
public class XListView extends PinnedSectionListView {

    private FrameLayout headerView;
    private FrameLayout footerView;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoLoadEnable = true;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        headerView = new FrameLayout(context);
        headerView.addView(new ProgressBar(context));
        footerView = new FrameLayout(context);
        footerView.addView(new ProgressBar(context));
        footerView.setVisibility(View.GONE);
        // Null data and false keep these rows from being selectable as list items.
        addHeaderView(headerView, null, false);
        addFooterView(footerView, null, false);
        headerView.setVisibility(View.GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
        if (!enable) {
            headerView.setVisibility(View.GONE);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
        footerView.setVisibility(enable && autoLoadEnable && isAtBottom() ? View.VISIBLE : View.GONE);
    }

    public void setAutoLoadEnable(boolean enable) {
        this.autoLoadEnable = enable;
        if (!enable) {
            footerView.setVisibility(View.GONE);
        }
    }

    private boolean isAtBottom() {
        // getAdapter returns null until an adapter is set, which counts as not at the bottom.
        return getAdapter() != null && getLastVisiblePosition() >= getAdapter().getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 列表在顶部时下拉显示刷新头, 松手后收起
        if (pullRefreshEnable && getFirstVisiblePosition() == 0) {
            if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                headerView.setVisibility(View.VISIBLE);
            } else if (ev.getAction() == MotionEvent.ACTION_UP
                    || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                headerView.setVisibility(View.GONE);
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (pullLoadEnable && autoLoadEnable) {
            // Runs on every scroll change, so the footer tracks the bottom without a scroll
            // listener.
            footerView.setVisibility(isAtBottom() ? View.VISIBLE : View.GONE);
        }
    }
}
