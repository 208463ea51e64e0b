package com.hs.libs.frescoimageview.callback;

import android.graphics.drawable.Animatable;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/**
 * 把 Fresco 的加载监听转给 HsImageLoadCallBack; 回调为 null 时不通知
 */
public class HsImageLoadListener extends BaseControllerListener<ImageInfo> {

    private final HsImageLoadCallBack<ImageInfo> callBack;

    private HsImageLoadListener(HsImageLoadCallBack<ImageInfo> callBack) {
        this.callBack = callBack;
    }

    public static HsImageLoadListener newInstance(HsImageLoadCallBack<ImageInfo> callBack) {
        return new HsImageLoadListener(callBack);
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        if (callBack != null) {
            callBack.onSuccess(id, imageInfo);
        }
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        if (callBack != null) {
            callBack.onFailure(id, throwable);
        }
    }
}
