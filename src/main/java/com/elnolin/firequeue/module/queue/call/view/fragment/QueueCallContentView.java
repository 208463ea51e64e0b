/*
 * Declares what the queue and call list screen offers its presenter: paging (current page,
 * advancing it, loading a page), filling and clearing the list, the empty-state display, removing
 * a ticket by id, refresh requests, the seat type code, and a jump to the start fragment.
 */
package com.elnolin.firequeue.module.queue.call.view.fragment;

import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.local.QueueTicket;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

/**
 *
 * <p>
 * 等位View
 *
 */
public interface QueueCallContentView extends BaseView {

	//刷新预测时间列表
	void refreshPredictTimeList();

	//是否有等位/叫号数据
	boolean isExistQueueDatasExact();

	//获取列表当前页数
	int getCurPage();

	//等位状态布局
	MPStatusLayout getMPStatusLayout();

	//刷新列表
	void refreshDatas();

	//填充数据
	void fillDatas(List<QueueTicket> datas);

	//设置当前页码
	void setCurPage(int curPage);

	//当前页+1
	void curPageAdd();

	//清空数据
	void clearDatas();

	//显示无数据
	void showNoData();

	//隐藏无数据
	void hideNoData();
	
	//从等位/叫号列表中移除指定ID的等位
	void removeQueueCall(int ticketId);

	void loadMoreDatas(int page);

	//请求刷新
	void requestRefresh(Boolean isLogin);

	//发送到叫号
	void sendCallSeatTypeListMessage();

	/**
	 * 获取桌位类型编号
	 * @return
	 */
	String getSeatTypeCode();

	void jumpToStartFragment();

}
