package com.hs.libs.frescoimageview.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * HsFrescoImageLoader 加载图片的目标 View
 */
public class HsFrescoImageView extends SimpleDraweeView {

    public HsFrescoImageView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
    }

    public HsFrescoImageView(Context context) {
        super(context);
    }

    public HsFrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HsFrescoImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
