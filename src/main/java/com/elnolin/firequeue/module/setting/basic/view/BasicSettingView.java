package com.elnolin.firequeue.module.setting.basic.view;

import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.SeatTypeDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

/**
 * 基础设置界面
 */
public interface BasicSettingView extends BaseView {

    /**
     * 当前编辑中的本地设置
     */
    LocalSetting getLocalSettings();

    /**
     * 保存本地修改：离线时存本地，否则上传
     */
    void uploadLocalChanges();

    /**
     * 上传成功后保存离线模式等本地配置
     */
    void saveLocalConfig();

    /**
     * 设置保存成功
     */
    void updateSuccess();

    /**
     * 更新桌型列表
     */
    void updateSeatType(List<SeatTypeDO> net);

    /**
     * 用服务端的店铺配置（json）刷新本地设置
     */
    void updateLocalSetting(String localSetting);
}
