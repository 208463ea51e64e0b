/*
 * Acts as the header for the pull-to-refresh PtrFrameLayout, showing a frame-animated loading icon
 * and a status text that follow the refresh callbacks. The animation starts in onUIRefreshBegin
 * and stops only in onUIReset or onUIRefreshPrepare, so it keeps running through
 * onUIRefreshComplete. While the user is still touching in the prepare state, onUIPositionChange
 * swaps the text as the pull crosses the refresh offset.
 */
package com.elnolin.firequeue.widget.ptrheader;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.elnolin.firequeue.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

/**
 * @Title: FireQueuePtrHeader
 */
public class FireQueuePtrHeader extends FrameLayout implements PtrUIHandler {

    private View headerView;
    private ImageView imgLoading;
    private TextView tvPtrHeader;
    AnimationDrawable animationDrawable;

    public FireQueuePtrHeader(Context context) {
        this(context, null);
    }

    public FireQueuePtrHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FireQueuePtrHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews(context);
    }

    /**
     * The img_loading drawable in the layout must be an AnimationDrawable, or the cast fails when
     * the view is built.
     */
    private void initViews(Context context) {
        headerView = LayoutInflater.from(context).inflate(R.layout.view_fire_ptrheader, this, true);
        imgLoading = (ImageView) findViewById(R.id.img_loading);
        tvPtrHeader = (TextView) findViewById(R.id.tv_ptrheader);
        animationDrawable = (AnimationDrawable) imgLoading.getDrawable();
    }

    /**
     * Stopping is guarded by isRunning, so a reset without a prior refresh leaves the animation
     * untouched.
     */
    @Override
    public void onUIReset(PtrFrameLayout frame) {
        if (animationDrawable.isRunning())
            animationDrawable.stop();
        tvPtrHeader.setText(R.string.pull_to_refresh);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        if (animationDrawable.isRunning())
            animationDrawable.stop();
        // When isPullToRefresh is false, the text starts as the pull hint. When it is true, the
        // text starts as the release text.
        if (!frame.isPullToRefresh()) {
            tvPtrHeader.setText(R.string.pull_to_refresh);
        } else {
            tvPtrHeader.setText(R.string.release_to_refresh);
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        if (!animationDrawable.isRunning())
            animationDrawable.start();
        tvPtrHeader.setText(R.string.waiting);

    }

    /**
     * The animation is not stopped here and keeps running until the next reset or prepare.
     */
    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        tvPtrHeader.setText(R.string.refresh_complete);
    }

    /**
     * With an offset of 100, moving from 90 to 110 crosses downward and calls the from-top
     * handler, while moving from 110 to 95 calls the from-bottom handler. Moving from 90 to
     * exactly 100 matches neither branch, because both comparisons against the current position
     * are strict.
     */
    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();

        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromBottomUnderTouch(frame);
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == PtrFrameLayout.PTR_STATUS_PREPARE) {
                crossRotateLineFromTopUnderTouch(frame);
            }
        }
    }

    /**
     * Only in release-to-refresh mode (isPullToRefresh false) does crossing downward switch the
     * text to the release hint.
     */
    private void crossRotateLineFromTopUnderTouch(PtrFrameLayout frame) {
        if (!frame.isPullToRefresh()) {
            tvPtrHeader.setText(R.string.release_to_refresh);
        }
    }

    /**
     * Only in that same mode does moving back above the offset restore the pull hint.
     */
    private void crossRotateLineFromBottomUnderTouch(PtrFrameLayout frame) {
        if (!frame.isPullToRefresh()) {
            tvPtrHeader.setText(R.string.pull_to_refresh);
        }
    }
}
