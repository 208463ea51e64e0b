/*
 * Adds pinned section headers to a ListView. init installs an internal scroll listener that
 * recomputes the pinned header on each scroll and then forwards the event to any listener the
 * caller set. updatePinnedView walks back from the first visible row to the nearest header row,
 * builds and measures a detached copy of it from the adapter, and works out how far the next
 * visible header pushes it up. dispatchDraw then paints that copy over the rows at the top. Header
 * rows are recognised through getPinnedAdapter, which unwraps a header/footer wrapper.
 */
package com.alnotra.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组列表: 滚动时当前分组的标题固定显示在列表顶部, 下一个标题顶上来时把它推出。
 * 标题由适配器的 isItemViewTypePinned 判定。
 */
public class PinnedSectionListView extends ListView {

    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    /**
     * Caller's scroll listener; the overridden setOnScrollListener stores it here instead of
     * replacing the internal one.
     */
    private OnScrollListener delegateScrollListener;

    public PinnedSectionListView(Context context) {
        super(context);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Calls super because this class's own setOnScrollListener only records a delegate.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (delegateScrollListener != null) {
                    delegateScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Pinned state is updated before the delegate runs, so the delegate sees the
                // current header.
                updatePinnedView(firstVisibleItem, visibleItemCount);
                if (delegateScrollListener != null) {
                    delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // Passing null removes only the delegate; header pinning keeps working.
        delegateScrollListener = l;
    }

    /**
     * 有头、尾 View 时列表的适配器是包装过的, 取其中的分组适配器
     */
    private PinnedSectionListAdapter getPinnedAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    /**
     * position 为列表中的位置(含头 View)
     */
    private boolean isPinned(int position) {
        PinnedSectionListAdapter adapter = getPinnedAdapter();
        // For example, with 2 header views list position 5 is adapter position 3; rows inside the
        // header or footer views fall outside 0 to count-1 and are never pinned.
        int adapterPosition = position - getHeaderViewsCount();
        return adapter != null && adapterPosition >= 0 && adapterPosition < adapter.getCount()
                && adapter.isItemViewTypePinned(adapter.getItemViewType(adapterPosition));
    }

    /**
     * 找出第一个可见项所在分组的标题, 并计算被下一个标题推上去的距离
     */
    private void updatePinnedView(int firstVisibleItem, int visibleItemCount) {
        int section = firstVisibleItem;
        // Walks backwards, so with header rows at 0 and 7 a first visible row of 10 picks 7.
        while (section >= 0 && !isPinned(section)) {
            section--;
        }
        // No header at or above the first row, or nothing visible, clears the copy so dispatchDraw
        // paints nothing.
        if (section < 0 || visibleItemCount == 0) {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        // Rebuilt only when the section changes or nothing is cached, so scrolling within one
        // section reuses the measured copy.
        if (section != pinnedPosition || pinnedView == null) {
            // No recycled view is passed, so the adapter supplies a separate view that is not one
            // of the list's children.
            pinnedView = getPinnedAdapter().getView(section - getHeaderViewsCount(), null, this);
            // The width matches the list's content area exactly; the height is unconstrained so
            // the header takes its natural height.
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(),
                    MeasureSpec.EXACTLY);
            pinnedView.measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        // Reset on every scroll, so it stays 0 unless the next header overlaps the copy.
        pinnedOffset = 0;
        // Starts at 1 to skip the first visible row; child index i matches list position
        // firstVisibleItem + i, and only the first header found matters.
        for (int i = 1; i < visibleItemCount; i++) {
            if (isPinned(firstVisibleItem + i)) {
                int nextTop = getChildAt(i).getTop();
                // For example, a copy 60 pixels tall with the next header's top at 40 gives an
                // offset of -20, drawing the copy 20 pixels higher; a top of 80 leaves it at 0.
                if (nextTop < pinnedView.getHeight()) {
                    pinnedOffset = nextTop - pinnedView.getHeight();
                }
                break;
            }
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // 标题本身在顶部时不重复绘制
        if (pinnedView != null && !(getFirstVisiblePosition() == pinnedPosition && getChildAt(0) != null
                && getChildAt(0).getTop() >= getPaddingTop())) {
            canvas.save();
            // Drawn after super so it sits above the rows; the padding translation aligns it with
            // the content area and pinnedOffset slides it up.
            canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
            drawChild(canvas, pinnedView, getDrawingTime());
            canvas.restore();
        }
    }

    /**
     * 分组列表的适配器: 指出哪种 item 类型是分组标题
     */
    public interface PinnedSectionListAdapter extends ListAdapter {
        /**
         * Receives a view type from getItemViewType, not a position.
         */
        boolean isItemViewTypePinned(int viewType);
    }
}
