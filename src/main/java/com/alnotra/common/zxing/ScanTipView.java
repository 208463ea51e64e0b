/*
 * Shows the scan screen's tip text: a title, a description and a scan result, each in its own
 * TextView inside a layout inflated into this FrameLayout. The constructor binds the three
 * TextViews once, and every setter then writes straight into one of them. toastScanResult fades
 * the result text in, waits, and fades it out. changeTipTitleTv restyles parts of the title with
 * text appearance spans.
 */
package com.alnotra.common.zxing;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import phone.rest.zmsoft.common.R;

/**
 * 扫描界面提示view。
 */
public class ScanTipView extends FrameLayout {
    private TextView mTvDescription;
    private TextView mTvScanResult;
    private TextView mTvTipTitle;
    public ScanTipView(Context context) {
        this(context, R.layout.view_scan_tip);
    }

    /**
     * The layout is attached to this view, so its root becomes this view's child. It must contain
     * tv_tipDescription, tv_scanResult and tv_tipTitle. If an id is missing, findViewById returns
     * null and the matching setters throw NullPointerException.
     */
    public ScanTipView(Context context, int layoutResId) {
        super(context);

        LayoutInflater.from(context).inflate(layoutResId, this, true);

        assignViews();
    }

    private void assignViews() {
        mTvDescription = (TextView) findViewById(R.id.tv_tipDescription);
        mTvScanResult = (TextView) findViewById(R.id.tv_scanResult);
        mTvTipTitle = (TextView) findViewById(R.id.tv_tipTitle);
    }

    /**
     * The int overloads take a string resource id through TextView.setText(int), not a number to
     * display.
     */
    public void setScanTipTitle(int resId) {
        mTvTipTitle.setText(resId);
    }

    public void setScanTipTitle(String tip) {
        mTvTipTitle.setText(tip);
    }

    public void setScanDescription(int resId) {
        mTvDescription.setText(resId);
    }

    public void setScanDescription(String tip) {
        mTvDescription.setText(tip);
    }

    /**
     * TextView.setTextSize(float) reads the size as scaled pixels (sp). The new size stays in
     * effect for any later description text.
     */
    public void setScanDescriptionWithSize(int size, String tip) {
        mTvDescription.setTextSize(size);
        mTvDescription.setText(tip);
    }

    public void setScanResult(int resId) {
        mTvScanResult.setText(resId);
    }

    public void setScanResult(String result) {
        mTvScanResult.setText(result);
    }

    /**
     * 向用户展示扫描结果。
     *
     * @param duration 毫秒
     */
    public void toastScanResult(int duration) {
        // The delay counts from this call, so it includes the 300 ms fade-in. For example, 2000
        // leaves the result fully opaque for about 1700 ms before the 300 ms fade-out begins.
        showScanResult();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissScanResult();
            }
        }, duration);

    }

    private void dismissScanResult() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvScanResult, "alpha", 1.0f, 0.0f);
        animator.setDuration(300L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view is hidden only after alpha reaches 0, and it stays at alpha 0 until
                // showScanResult fades it in again. INVISIBLE keeps its layout space, so the
                // surrounding tips do not shift.
                mTvScanResult.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    private void showScanResult() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvScanResult, "alpha", 0, 1f);
        animator.setDuration(300L);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                // The view is made visible at the start because an earlier dismissal left it
                // INVISIBLE. Since alpha starts at 0, it does not flash at full opacity.
                mTvScanResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mTvScanResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        animator.start();
    }

    /**
     * Both ranges are character indices into original, with exclusive ends. They must lie within
     * its length, or setSpan throws IndexOutOfBoundsException. For example, "Scan table 12" with
     * 0,10,11,13 gives "Scan table" white_medium_16 and "12" white_large_20.
     */
    public void changeTipTitleTv(Context context, String original, int white_start, int white_end, int red_start, int red_end) {
        SpannableString spannableString = new SpannableString(original);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.white_medium_16), white_start, white_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.white_large_20), red_start, red_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTipTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * The second range always runs to the end of original. For example, a 13-character string with
     * red_start 11 styles characters 11 and 12 with white_large_20.
     */
    public void changeTipTitleTv(Context context, String original, int white_start, int white_end, int red_start) {
        SpannableString spannableString = new SpannableString(original);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.white_medium_16), white_start, white_end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.white_large_20), red_start, original.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTvTipTitle.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Only the description text receives clicks; the title and result do not.
     */
    public void setListener(OnClickListener onClickListener){
        mTvDescription.setOnClickListener(onClickListener);
    }
}
