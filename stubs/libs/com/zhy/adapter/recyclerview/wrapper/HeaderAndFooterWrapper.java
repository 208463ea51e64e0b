// Stand-in for com.zhy:base-rvadapter (not served): wrapper.HeaderAndFooterWrapper, written from
// its callers. Shows the wrapped adapter's rows followed by the added footer views; the footers
// count in getItemCount() and take a whole row in a GridLayoutManager.
package com.zhy.adapter.recyclerview.wrapper;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * This stub wraps footers only: it has no addHeaderView and no header view types, unlike the
 * library's HeaderAndFooterWrapper, which also puts header rows before the wrapped adapter's rows.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * 脚部的 viewType 从这里开始编号，避开被包装适配器的 viewType
     */
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;

    private final SparseArray<View> mFootViews = new SparseArray<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void addFootView(View view) {
        mFootViews.put(mFootViews.size() + BASE_ITEM_TYPE_FOOTER, view);
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    private boolean isFooterViewPos(int position) {
        return position >= getRealItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (isFooterViewPos(position)) {
            return mFootViews.keyAt(position - getRealItemCount());
        }
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View footView = mFootViews.get(viewType);
        if (footView != null) {
            return new ViewHolder(parent.getContext(), footView);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isFooterViewPos(position)) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + mFootViews.size();
    }

    // Only a GridLayoutManager gives footers a full row in this stub; the library's wrapper also
    // makes footers span every column in a StaggeredGridLayoutManager, from
    // onViewAttachedToWindow, which is not overridden here.
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInnerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            final GridLayoutManager.SpanSizeLookup oldLookup = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isFooterViewPos(position)) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return oldLookup.getSpanSize(position);
                }
            });
        }
    }
}
