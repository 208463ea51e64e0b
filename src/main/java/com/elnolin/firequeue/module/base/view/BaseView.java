/*
 * Callbacks a presenter uses to drive a screen: a loading HUD with a progress label, messages,
 * toasts and the current shop entity id.
 */
package com.elnolin.firequeue.module.base.view;

public interface BaseView {

    void showLoading();

    void hideLoading();

    void updateProgress(String str, int id);

    void showMessage(String message, int errorCode);

    void showToast(String msg);

    void showToast(int res);

    /**
     * 获取店铺entity_id
     *
     * @return entity_id
     */
    String getEntityId();
}
