/*
 * A FrameLayout that inflates a layout holding three TextViews (title, description and scan
 * result) and exposes setters for each. The second constructor lets callers supply another layout,
 * which must contain the same three view IDs because assignViews looks them up right after
 * inflation. toastScanResult fades the result text in, then after the given delay fades it out and
 * hides it. changeTipTitleTv applies two text-appearance styles to character ranges of the title.
 */
package com.alnotra.common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import phone.rest.zmsoft.common.R;

/**
 * 扫码界面提示View。
 */
public class ScanTipView extends FrameLayout {
    private TextView mTvDescription;
    private TextView mTvScanResult;
    private TextView mTvTipTitle;

    public ScanTipView(Context context) {
        this(context, R.layout.view_scan_tip);
    }

    /**
     * Inflating with attachToRoot true adds the layout's views as children of this view, which is
     * why findViewById in assignViews can find them.
     */
    public ScanTipView(Context context, int resId) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(resId, this, true);
        assignViews();
    }

    private void assignViews() {
        mTvDescription = (TextView) findViewById(R.id.tv_tipDescription);
        mTvScanResult = (TextView) findViewById(R.id.tv_scanResult);
        mTvTipTitle = (TextView) findViewById(R.id.tv_tipTitle);
    }

    public void setScanTipTitle(int resId) {
        mTvTipTitle.setText(resId);
    }

    public void setScanTipTitle(String text) {
        mTvTipTitle.setText(text);
    }

    public void setScanDescription(int resId) {
        mTvDescription.setText(resId);
    }

    public void setScanDescription(String text) {
        mTvDescription.setText(text);
    }

    /**
     * The int is widened to float for TextView.setTextSize(float), so the size is in scaled
     * pixels.
     */
    public void setScanDescriptionWithSize(int textSize, String text) {
        mTvDescription.setTextSize(textSize);
        mTvDescription.setText(text);
    }


    public void setScanResult(int resId) {
        mTvScanResult.setText(resId);
    }

    public void setScanResult(String text) {
        mTvScanResult.setText(text);
    }

    /**
     * 提示扫描结果。
     *
     * @param toastDuration Toast提示时长
     */
    public void toastScanResult(final int toastDuration) {
        showScanResult();
        // The delay counts in milliseconds from this call, not from the end of the 300 ms fade-in;
        // for example, 2000 leaves the text fully visible for about 1700 ms.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissScanResult();
            }
        }, toastDuration);
    }

    /**
     * Fades alpha from 1 to 0 over 300 ms and sets INVISIBLE only when the animation ends, so the
     * view keeps its layout space.
     */
    private void dismissScanResult() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvScanResult, "alpha", 1f, 0f);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvScanResult.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * VISIBLE is set when the animation starts so the fade up from alpha 0 can be seen; if the
     * view was hidden it would stay unseen.
     */
    private void showScanResult() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvScanResult, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                mTvScanResult.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mTvScanResult.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }

    /**
     * Ranges are the offsets [start, end) and [secondStart, secondEnd) into tipTitle; for "Scan
     * code" with 0, 4, 5 and 9, "Scan" gets white_medium_16 and "code" gets white_large_20.
     */
    public void changeTipTitleTv(Context context, String tipTitle, int start, int end, int secondStart, int secondEnd) {
        SpannableString ss = new SpannableString(tipTitle);
        ss.setSpan(new TextAppearanceSpan(context, R.style.white_medium_16), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(context, R.style.white_large_20), secondStart, secondEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTipTitle.setText(ss, TextView.BufferType.SPANNABLE);
    }

    /**
     * Same as the overload above, except that the second span runs from secondStart to the end of
     * tipTitle.
     */
    public void changeTipTitleTv(Context context, String tipTitle, int start, int end, int secondStart) {
        SpannableString ss = new SpannableString(tipTitle);
        ss.setSpan(new TextAppearanceSpan(context, R.style.white_medium_16), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new TextAppearanceSpan(context, R.style.white_large_20), secondStart, tipTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTipTitle.setText(ss, TextView.BufferType.SPANNABLE);
    }

    /**
     * Only the description text receives these click events; the title and result views do not.
     */
    public void setListener(View.OnClickListener listener) {
        mTvDescription.setOnClickListener(listener);
    }
}
