/*
 * Shows a content text with two buttons and a divider between them, all from one inflated layout.
 * Both buttons report through OnSingleClickListener to the single callback set by
 * setNavgationBarCallback. Clicks made before a callback is set are ignored. The confirm button
 * maps to onLeftButtonClick and the cancel button maps to onRightButtonClick.
 */
package com.elnolin.firequeue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;

/**
 * 第二屏，自定义UI
 */
public class SecondViewDialog extends RelativeLayout {

    private TextView tvConfirme, tvCancel;
    private TextView tvContent;
    private View rootView;
    private View tvLine;

    public SecondViewDialog(Context context) {
        this(context, null);
    }

    public SecondViewDialog(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflating with attachToRoot true attaches the layout to this view, so initView can then look
     * up the children through rootView.
     */
    public SecondViewDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        rootView = LayoutInflater.from(context).inflate(R.layout.popup_view_layout, this, true);
        initView();
    }

    private void initView() {
        tvConfirme = (TextView) rootView.findViewById(R.id.pop_confirme);
        tvCancel = (TextView) rootView.findViewById(R.id.pop_cancel);
        tvLine = rootView.findViewById(R.id.tv_line);
        tvContent = (TextView) rootView.findViewById(R.id.tv_content);

        // Cancel reports as the right button and confirm as the left one; keep this mapping in
        // mind when wiring callers.
        tvCancel.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (navgationBarCallback != null)
                    navgationBarCallback.onRightButtonClick();
            }
        });

        tvConfirme.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (navgationBarCallback != null)
                    navgationBarCallback.onLeftButtonClick();
            }
        });
    }

    /**
     * The two buttons share one divider. Hiding either side hides the line and showing either side
     * shows it, so calling hideLeft and then showRight leaves the line visible next to a single
     * button.
     */
    public void hideLeft() {
        tvConfirme.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);
    }

    public void showLeft() {
        tvConfirme.setVisibility(View.VISIBLE);
        tvLine.setVisibility(View.VISIBLE);
    }

    public void hideRight() {
        tvCancel.setVisibility(View.GONE);
        tvLine.setVisibility(View.GONE);
    }

    public void showRight() {
        tvCancel.setVisibility(View.VISIBLE);
        tvLine.setVisibility(View.VISIBLE);
    }

    /**
     * Clears all three texts; setContentText calls this before writing new values.
     */
    private void calerTv() {
        tvContent.setText("");
        tvConfirme.setText("");
        tvCancel.setText("");
    }

    public void setContentText(String contentStr, String confirmeStr, String cancelStr) {
        calerTv();
        tvContent.setText(contentStr);
        tvConfirme.setText(confirmeStr);
        tvCancel.setText(cancelStr);
    }

    /**
     * Stays null until setNavgationBarCallback is called, and both click handlers check for that.
     */
    private INavgationBarCallback navgationBarCallback;

    public void setNavgationBarCallback(INavgationBarCallback navgation) {
        navgationBarCallback = navgation;
    }

    /**
     * Left is fired by the confirm button and right by the cancel button.
     */
    public interface INavgationBarCallback {
        void onLeftButtonClick();

        void onRightButtonClick();
    }

}
