/*
 * Lists the dialog entrance animations. Each constant's getAnimator builds a fresh BaseEffects
 * whose setupAnimation adds property animators for the target view to that object's animator set.
 * NiftyDialogBuilder picks a constant and calls start with its panel when the dialog shows.
 */
package com.alnotra.common;

import android.animation.ObjectAnimator;
import android.view.View;

import com.alnotra.common.effects.BaseEffects;

/**
 * 对话框出现的动画类型
 */
public enum Effectstype {

    /**
     * 由大缩小落下并淡入
     */
    Fall {
        @Override
        public BaseEffects getAnimator() {
            return new BaseEffects() {
                @Override
                protected void setupAnimation(View view) {
                    // The fade lasts 1.5 times the scale duration, so with mDuration 400 the view
                    // reaches full size at 400 ms but finishes fading in at 600 ms; the scale
                    // passes through the keyframes 2, 1.5 and 1.
                    getAnimatorSet().playTogether(
                            ObjectAnimator.ofFloat(view, "scaleX", 2, 1.5f, 1).setDuration(mDuration),
                            ObjectAnimator.ofFloat(view, "scaleY", 2, 1.5f, 1).setDuration(mDuration),
                            ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration * 3 / 2));
                }
            };
        }
    },

    /**
     * 从顶部滑入并淡入
     */
    Slidetop {
        @Override
        public BaseEffects getAnimator() {
            return new BaseEffects() {
                @Override
                protected void setupAnimation(View view) {
                    // The view starts 300 pixels above its laid-out position; translation is in
                    // raw pixels, not dp, so the travel looks shorter on denser screens.
                    getAnimatorSet().playTogether(
                            ObjectAnimator.ofFloat(view, "translationY", -300, 0).setDuration(mDuration),
                            ObjectAnimator.ofFloat(view, "alpha", 0, 1).setDuration(mDuration * 3 / 2));
                }
            };
        }
    };

    /**
     * 每次返回新的动画对象
     */
    public abstract BaseEffects getAnimator();
}
