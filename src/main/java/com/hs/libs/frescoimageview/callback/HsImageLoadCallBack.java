package com.hs.libs.frescoimageview.callback;

/**
 * 图片加载结果回调
 */
public interface HsImageLoadCallBack<T> {

    void onSuccess(String id, T imageInfo);

    void onFailure(String id, Throwable throwable);
}
