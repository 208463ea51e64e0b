/*
 * Runs an entrance animation on a dialog view. start resets the view to its neutral state, lets
 * the subclass add animators to the shared AnimatorSet, and then starts that set.
 */
package com.alnotra.common.effects;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * 对话框出现时的动画; 子类在 setupAnimation 中向 AnimatorSet 加入动画
 */
public abstract class BaseEffects {

    private static final int DURATION = 700;

    protected long mDuration = DURATION;

    /**
     * One set per effect instance, reused by every start call.
     */
    private AnimatorSet mAnimatorSet = new AnimatorSet();

    protected abstract void setupAnimation(View view);

    public void start(View view) {
        // Resetting first means each run starts from the same state, whatever an earlier run left
        // on the view.
        reset(view);
        setupAnimation(view);
        mAnimatorSet.start();
    }

    /**
     * 回到动画前的状态: 不透明、无缩放、无位移
     */
    private void reset(View view) {
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
    }

    protected AnimatorSet getAnimatorSet() {
        return mAnimatorSet;
    }

    /**
     * Returns this so it can be chained; it only changes the stored value.
     */
    public BaseEffects setDuration(long duration) {
        this.mDuration = duration;
        return this;
    }
}
