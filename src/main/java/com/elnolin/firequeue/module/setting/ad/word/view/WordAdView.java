/*
 * Callbacks WordAdPresenter needs from its screen: the text to save, and notice of a finished save
 * or loaded text.
 */
package com.elnolin.firequeue.module.setting.ad.word.view;

import com.elnolin.firequeue.module.base.view.BaseView;

public interface WordAdView extends BaseView {

    /**
     * 获取文字广告文案
     * @return text
     */
    String getText();

    /**
     * 更新文字广告成功
     */
    void updateWordAdSuccess();

    /**
     * 查询文字广告设置的文案
     */
    void queryWordAdTextSuccess(String string);
}
