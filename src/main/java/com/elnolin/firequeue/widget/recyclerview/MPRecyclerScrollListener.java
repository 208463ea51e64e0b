/*
 * Calls onLoadMore when a list laid out by a LinearLayoutManager stops scrolling with its last
 * item visible. onScrolled caches the item count and the last visible position.
 * onScrollStateChanged checks those cached values once scrolling goes idle, and a subclass
 * supplies onLoadMore.
 */
package com.elnolin.firequeue.widget.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MPRecyclerScrollListener extends RecyclerView.OnScrollListener {


    //获取可以最后一个item的位置
    private int lastVisibleItem;
    //获取总的item个数
    private int totalItemCount;
    private LinearLayoutManager mLinearLayoutManager;

    public MPRecyclerScrollListener(LinearLayoutManager linearLayoutManager) {
        mLinearLayoutManager = linearLayoutManager;
    }



    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // With 20 items this fires only when the last visible position is 19. Both fields start at
        // 0, and 0+1 is not 0, so nothing fires before the first onScrolled call.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastVisibleItem+1) == totalItemCount) {
                onLoadMore();

        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        totalItemCount = mLinearLayoutManager.getItemCount();
        lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
    }

    public abstract void onLoadMore();
}
