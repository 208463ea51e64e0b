/*
 * Binds a list of QueueTicketDetailDO items to rows of the given layout through CommonAdapter,
 * which receives the context, layout id and data list unchanged.
 */
package com.elnolin.firequeue.module.search.adapter;

import android.content.Context;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;

import java.util.List;

public class QueueSearchAdapter extends CommonAdapter<QueueTicketDetailDO> {
    public QueueSearchAdapter(Context context, int layoutId, List<QueueTicketDetailDO> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, QueueTicketDetailDO ticketDetailDO, int position) {

    }
}
