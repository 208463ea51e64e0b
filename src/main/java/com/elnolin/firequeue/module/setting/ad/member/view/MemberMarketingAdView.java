/*
 * Callbacks the member-marketing presenter uses to pass list and settings results to its screen
 * and to read back the setting being edited.
 */
package com.elnolin.firequeue.module.setting.ad.member.view;

import com.elnolin.firequeue.entity.LocalSetting;
import com.elnolin.firequeue.entity.MemberMarketingVo;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface MemberMarketingAdView extends BaseView{
    void getListSuccess(List<MemberMarketingVo> list);

    void getLocalSettingSuccess();

    void upLoadLocalSettingSuccess();
    LocalSetting getLocalSettings();

}
