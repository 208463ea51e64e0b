package com.hs.libs.frescoimageview.loader;

import android.net.Uri;

import com.facebook.imagepipeline.image.ImageInfo;
import com.hs.libs.frescoimageview.callback.HsImageLoadCallBack;

/**
 * 图片加载器: 按 Uri、网址或资源 id 把图片加载到 V 上, 可带加载结果回调
 */
public abstract class HsLoader<V> {

    public abstract void load(V imageView, Uri targetUri);

    public abstract void load(V imageView, String url);

    public abstract void load(V imageView, int resId);

    public abstract void load(V imageView, Uri targetUri, HsImageLoadCallBack<ImageInfo> callBack);

    public abstract void load(V imageView, String url, HsImageLoadCallBack<ImageInfo> callBack);

    public abstract void load(V imageView, int resId, HsImageLoadCallBack<ImageInfo> callBack);
}
