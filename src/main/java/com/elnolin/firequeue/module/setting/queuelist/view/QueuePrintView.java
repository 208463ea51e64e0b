/*
 * Callbacks and inputs used by the queue print presenter: the getters supply request data from the
 * screen, and the other methods receive results.
 */
package com.elnolin.firequeue.module.setting.queuelist.view;

import com.elnolin.firequeue.entity.PrintTemplateSetting;
import com.elnolin.firequeue.module.base.view.BaseView;

public interface QueuePrintView extends BaseView {

    void getQueueRemarkSuccess();

    void updateQueueRemarkSuccess();

    String getQueueRemark();

    String getUploadImagePath();

    void uploadImageSuccess(String url);

    void uploadImageError(String error);

    String getUploadFilename();

    PrintTemplateSetting getTemplateSetting();

    /**
     * Receives the conf string from the remote status response.
     */
    void updateLocalSetting(String local);

    /*
    * 上传本地配置成功
    * */
    void uploadConfigSuccess();

    /**
     * 下载图片成功
     */
    void dowloadImgSuccess();
}
