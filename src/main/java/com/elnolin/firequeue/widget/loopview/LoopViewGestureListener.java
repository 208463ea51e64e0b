/*
 * Turns a fling gesture into a LoopView scroll driven by the fling's vertical velocity.
 */
package com.elnolin.firequeue.widget.loopview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class LoopViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final LoopView loopView;

    LoopViewGestureListener(LoopView loopview) {
        loopView = loopview;
    }

    /**
     * The horizontal velocity is ignored, and returning true marks the fling as handled.
     */
    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        loopView.scrollBy(velocityY);
        return true;
    }
}
