/*
 * Vertical container whose first child is a progress header held above the top edge by a negative
 * top margin of its own height. When the content below cannot scroll further up, a downward drag
 * is intercepted and moves the header down by half the finger distance. Releasing once the header
 * is fully in view pins it at margin 0, sets refreshing and runs the listener's onRefresh on a new
 * thread; otherwise the header slides back. While refreshing or with pulling disabled, touches go
 * to default handling until finishRefreshing.
 */
package com.alnotra.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * 可下拉刷新的容器: 内容在顶部时下拉露出刷新头, 拉过头部高度后松手即刷新。
 * 刷新回调 onRefresh 在后台线程执行, 完成后由调用方调用 finishRefreshing 收起刷新头。
 */
public class PullToRefreshGroupView extends LinearLayout {

    private final View header;
    private final int headerHeight;
    private final int touchSlop;
    private PullToRefreshListener listener;
    private boolean canPull = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;

    public PullToRefreshGroupView(Context context) {
        this(context, null);
    }

    public PullToRefreshGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 60 dp in pixels, e.g. 180 at density 3.
        headerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        ProgressBar progress = new ProgressBar(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        box.addView(progress);
        header = box;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight);
        lp.topMargin = -headerHeight;
        // Inserted at index 0 so the content added later sits at index 1, where contentAtTop looks
        // for it.
        addView(header, 0, lp);
    }

    /**
     * @param id 区分页面上的多个刷新容器
     */
    public void setOnRefreshListener(PullToRefreshListener listener, int id) {
        this.listener = listener;
    }

    public void setCanPull(boolean canPull) {
        this.canPull = canPull;
    }

    /**
     * 刷新结束, 收起刷新头
     */
    public void finishRefreshing() {
        refreshing = false;
        setHeaderMargin(-headerHeight);
    }

    private boolean contentAtTop() {
        View content = getChildCount() > 1 ? getChildAt(1) : null;
        return content == null || !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!canPull || refreshing) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getRawY();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Recomputed on each move: the drag is taken only once the finger is more than the
            // touch slop below the down point and the content is at its top.
            dragging = ev.getRawY() - downY > touchSlop && contentAtTop();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!canPull || refreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // 拉动距离减半, 刷新头不超过自身高度的两倍
                int distance = (int) ((ev.getRawY() - downY) / 2);
                // Example with headerHeight 180: a 300 px pull gives 150 and margin -30, a 400 px
                // pull gives 200 and margin 20, pulls of 720 px or more stop at margin 180, and
                // upward pulls stay at -180.
                setHeaderMargin(Math.min(Math.max(distance, 0), 2 * headerHeight) - headerHeight);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release counts only if the margin reached 0, i.e. a pull of at least twice the
                // header height; without a listener the header just retracts.
                if (((LayoutParams) header.getLayoutParams()).topMargin >= 0 && listener != null) {
                    refreshing = true;
                    setHeaderMargin(0);
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            listener.onRefresh();
                        }
                    }).start();
                } else {
                    setHeaderMargin(-headerHeight);
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void setHeaderMargin(int margin) {
        LayoutParams lp = (LayoutParams) header.getLayoutParams();
        lp.topMargin = margin;
        header.setLayoutParams(lp);
    }

    /**
     * 下拉刷新回调, 在后台线程执行
     */
    public interface PullToRefreshListener {
        void onRefresh();
    }
}
