/*
 * Callbacks the select-shop presenter and adapter use to fill the shop list, start a login and
 * report success.
 */
package com.elnolin.firequeue.module.selectshop.view;

import com.elnolin.firequeue.entity.QueueUserVO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface SelectShopView extends BaseView{

    void fillDatas(List<QueueUserVO> queueUserVOs);

    void refreshDatas();

    void loginShop(QueueUserVO queueUserVO);

    void loginSuccess();
}
