package com.hs.libs.frescoimageview.config;

import com.facebook.drawee.drawable.ScalingUtils;

/**
 * 加载器未指定时使用的默认图片和缩放方式(使用系统自带的图片)
 */
public class HsImageDefaultConfig {

    /**
     * 加载失败
     */
    public static final int DEFAULT_ERR = android.R.drawable.ic_menu_report_image;

    /**
     * 加载中
     */
    public static final int DEFAULT_LOADING = android.R.color.darker_gray;

    /**
     * 点击重试
     */
    public static final int DEFAULT_RETRY = android.R.drawable.ic_menu_rotate;

    public static final ScalingUtils.ScaleType DEFAULT_ACTUAL_IMAGE_SCALE_TYPE = ScalingUtils.ScaleType.CENTER_CROP;
}
