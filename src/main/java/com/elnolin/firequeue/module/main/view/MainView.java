/*
 * Declares what the main screen's view must offer to the code that drives it. This covers
 * switching fragments by index and reading the current index, showing or hiding the bottom tabs,
 * and reading or setting whether the queue is open. It also covers the offline bar and going back
 * online, voice settings lookup, update info handling and clearing queue tickets. It extends
 * BaseView, so implementers must also meet that contract.
 */
package com.elnolin.firequeue.module.main.view;

import com.ralsalor.mobile.cashupdate.bean.CashUpdateInfoDO;
import com.mapleslong.widget.MPStatusLayout;
import com.elnolin.firequeue.entity.CountryCodeVO;
import com.elnolin.firequeue.entity.QueueEvents;
import com.elnolin.firequeue.entity.VoiceSettingDO;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface MainView extends BaseView {
    void getCountryCodeListSuccess(List<CountryCodeVO> countryCodeList);

    void showBottomTab();

    void hideBottomTab();

    void refreshImgQueueStatus();

    void shopIsExpired();

    String getVoicePathFolder(String path);

    VoiceSettingDO getVoiceSetting(String name);

    /**
     * 根据索引展示FragmentView
     *
     * @param index
     */
    void showFragmentByIndex(int index);

    void hideAllFragment();

    void resetBtnTab();

    void upConfigFail();

    void updataActivityTip(String tip);

    /**
     * 处理更新信息
     *
     * @param updateInfo
     */
    void handlerUpdate(CashUpdateInfoDO updateInfo);

    /**
     * 重置当前播放声音
     */
    void resetCallAudio();

    void removeAllQueueTicket();

    long getOfflineTime();

    void handleChangeOnlineMode();

    void initOfflineBar(String commerceName);

    /**
     * Exposes the screen's status layout widget so callers can act on it directly.
     */
    MPStatusLayout getStatusLayout();

    int getCurFragmentIndex();

    void checkRightTakeTicket(QueueEvents.CheckRightTakeTicket checkRightTakeTicket);

    /**
     * Read side of the queue open state; setQueueStatus below takes the same flag.
     */
    boolean getQueueStatus();

    void setQueueStatus(boolean isOpen);

    boolean isExistQueueDatasExact();

    void updateLocalSetting(String setting);
}
