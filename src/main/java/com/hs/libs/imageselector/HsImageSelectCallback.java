package com.hs.libs.imageselector;

import java.io.File;

/**
 * 选图结果回调
 */
public interface HsImageSelectCallback {

    /**
     * 选中的图片已复制到该文件
     */
    void onFileSelectSucess(File file);

    /**
     * 未授权、取消或读取失败
     */
    void onFileSelectFailure();
}
