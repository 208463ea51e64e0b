// Stand-in for com.zhy:base-rvadapter (not served): CommonAdapter, written from its callers.
// A single-layout adapter: every row inflates layoutId and is bound by the subclass's convert().
package com.zhy.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    protected int mLayoutId;

    /**
     * Hides MultiItemTypeAdapter.OnItemClickListener from subclasses (a private member type is not
     * inherited), so that in an adapter the simple name OnItemClickListener means the type the
     * adapter imports, as TicketDetailAdapter and SelectShopAdapter expect (they import the
     * dialog's listener). Callers name the item listener as MultiItemTypeAdapter.OnItemClickListener.
     */
    private interface OnItemClickListener {
    }

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(mContext, itemView);
        setListener(holder);
        return holder;
    }
}
