/*
 * Four translate animations measured in fractions of the view's own size, each started through
 * start with a 300 ms duration.
 */
package com.alnotra.common;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹出面板的进出动画: add 为从底部升起/降下, right 为从右侧滑入/滑出
 */
public class AnimBackView {

    private static final long DURATION = 300;

    protected void addInAnim(Context context, View view) {
        // Y runs from 1 to 0 self-heights: the view starts one full height below its place and
        // slides up into it. addOutAnim runs the same path in reverse.
        start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0));
    }

    protected void addOutAnim(Context context, View view) {
        start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1));
    }

    protected void rightInAnim(Context context, View view) {
        // X runs from 1 to 0 self-widths, so the view enters from one width to the right.
        start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
    }

    protected void rightOutAnim(Context context, View view) {
        start(view, new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0));
    }

    private void start(View view, Animation animation) {
        // No fill-after is set, so once an out animation ends the view is drawn at its layout
        // position again.
        animation.setDuration(DURATION);
        view.startAnimation(animation);
    }
}
