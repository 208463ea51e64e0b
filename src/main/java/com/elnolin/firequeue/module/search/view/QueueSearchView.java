/*
 * The contract through which the search presenter reads the entity, keyword and page, and hands
 * results back for the screen to append and redraw.
 */
package com.elnolin.firequeue.module.search.view;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.QueueTicketDetailDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface QueueSearchView extends BaseView{
    MPStatusLayout getMPStatusLayout();

    String getKeyword();

    int getCurPage();

    void curPageAdd();

    void clearDatas();

    void fillDatas(List<QueueTicketDetailDO> datas);

    void refreshDatas();
}
