/*
 * Wraps Glide to load a URL into an ImageView in three ways: plain, as an avatar with a fallback
 * resource, or resized and rounded, with dp sizes converted through SizeUtils.
 */
package com.elnolin.firequeue.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * 网络图片加载（Glide）
 */
public class ImageLoadUtils {

    private ImageLoadUtils() {
    }

    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 头像，没有地址或加载失败时显示 defaultResId
     */
    public static void showAvatar(Context context, String url, int defaultResId, ImageView imageView) {
        // The same resource shows while loading and after an error, and dontAnimate skips the fade
        // between them.
        Glide.with(context).load(url).placeholder(defaultResId).error(defaultResId).dontAnimate().into(imageView);
    }

    /**
     * 按 width x height（dp）加载并切圆角 radius（dp）；没有图片地址时不显示图片
     */
    public static void showImageWithNoPic(Context context, String url, int width, int height, ImageView imageView, int radius) {
        // Clearing the Glide request first keeps an earlier load into a reused view from landing
        // after the image was blanked.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
            return;
        }
        // Sizes are in dp, e.g. width 60 at density 2 becomes 120 px; CenterCrop runs before
        // RoundedCorners, so the corners are cut on the cropped image.
        Glide.with(context).load(url)
                .override(SizeUtils.dp2px(width), SizeUtils.dp2px(height))
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius)))
                .into(imageView);
    }
}
