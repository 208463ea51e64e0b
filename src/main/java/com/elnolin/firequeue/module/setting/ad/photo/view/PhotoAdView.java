/*
 * Contract between PhotoAdActivity and PhotoAdPresenter: getters give the presenter its request
 * inputs, and callbacks return upload, save, query and delete results.
 */
package com.elnolin.firequeue.module.setting.ad.photo.view;

import com.elnolin.firequeue.entity.FileResVo;
import com.elnolin.firequeue.module.base.view.BaseView;

import java.util.List;

public interface PhotoAdView extends BaseView {
    String getImgUrl();

    //上传图片相关
    String getUploadImagePath();

    String getUploadFilename();

    FileResVo getFileResVo();

    void uploadImageSuccess(String uploadImageResult);

    void uploadImageError(String error);

    //保存图片相关
    void saveImgFileSuccess(String s);

    //查询相关
    void queryImageSuccess(List<FileResVo> fileResVos);

    String getFileResId();

    void delImgSuccess();
}
