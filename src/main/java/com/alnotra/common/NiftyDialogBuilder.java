/*
 * Builds a full-screen dialog in code: a translucent root frame with a centred 300dp white panel
 * holding an icon-and-title row, a message and a row of three buttons. getInstance caches one
 * dialog for the most recent Context in static fields, and the with and set methods mutate that
 * shared dialog. setInfoOrOp chooses which buttons appear, and on show the chosen Effectstype
 * animates the panel. Because the instance is reused, texts, listeners, icon and settings from an
 * earlier use remain unless overwritten; reset restores only the message gravity.
 */
package com.alnotra.common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import phone.rest.zmsoft.common.R;

import com.alnotra.common.effects.BaseEffects;

/**
 * 提示/操作对话框。setInfoOrOp 决定按钮: 1、6 只有"我知道了"按钮, 4 只有按钮一, 2、3、5 有按钮一和按钮二。
 * 同一 Context 共用一个实例, 各 with 方法返回自身以便连写。
 */
public class NiftyDialogBuilder extends Dialog implements DialogInterface {

    /**
     * Context the cached instance was built for; getInstance compares it with equals to decide
     * whether to rebuild.
     */
    private static Context tmpContext;
    private static NiftyDialogBuilder instance;

    private FrameLayout mRootView;
    private LinearLayout mPanelView;
    private ImageView mIcon;
    private TextView mTitle;
    private TextView mMessage;
    private Button mButton1;
    private Button mButton2;
    private Button mButtonIknow;

    private Effectstype type = null;
    private int mDuration = -1;
    private boolean isCancelable = true;
    private boolean isCanceledOnTouchOutside = true;

    public NiftyDialogBuilder(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public static NiftyDialogBuilder getInstance(Context context) {
        // The outer test skips locking when the cached dialog matches; the inner test stops two
        // threads that both saw a mismatch from each building a dialog. A different context
        // discards the old dialog and builds a new one.
        if (instance == null || !tmpContext.equals(context)) {
            synchronized (NiftyDialogBuilder.class) {
                if (instance == null || !tmpContext.equals(context)) {
                    instance = new NiftyDialogBuilder(context, R.style.nifty_dialog_untran);
                }
            }
        }
        // Assigned after the check, so the next call compares against this context.
        tmpContext = context;
        return instance;
    }

    /**
     * 释放共用实例, 下次 getInstance 重新创建
     */
    public void release() {
        // Clears both statics; in getInstance the instance == null test short-circuits before
        // tmpContext is touched, so the null context is not dereferenced.
        tmpContext = null;
        instance = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stretches the window to full screen so the translucent root covers everything and taps
        // outside the panel land on it.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    private void init(Context context) {
        // 16dp of padding, 32 pixels at density 2, used for the panel edges and above and below
        // the message.
        int padding = DisplayMetricsUtil.dip2px(context, 16);
        mRootView = new FrameLayout(context);
        // Semi-transparent black with alpha 0x66 behind the panel; root taps are handled below.
        mRootView.setBackgroundColor(0x66000000);

        mPanelView = new LinearLayout(context);
        mPanelView.setOrientation(LinearLayout.VERTICAL);
        mPanelView.setBackgroundColor(Color.WHITE);
        mPanelView.setPadding(padding, padding, padding, padding);
        FrameLayout.LayoutParams panelParams = new FrameLayout.LayoutParams(DisplayMetricsUtil.dip2px(context, 300),
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mRootView.addView(mPanelView, panelParams);

        LinearLayout titleRow = new LinearLayout(context);
        titleRow.setGravity(Gravity.CENTER_VERTICAL);
        mIcon = new ImageView(context);
        // Hidden until withIcon sets an image; while gone it takes no room in the title row.
        mIcon.setVisibility(View.GONE);
        titleRow.addView(mIcon, new LinearLayout.LayoutParams(DisplayMetricsUtil.dip2px(context, 24), DisplayMetricsUtil.dip2px(context, 24)));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitle.setPadding(DisplayMetricsUtil.dip2px(context, 8), 0, 0, 0);
        titleRow.addView(mTitle);
        mPanelView.addView(titleRow);

        mMessage = new TextView(context);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mMessage.setGravity(Gravity.CENTER);
        mMessage.setPadding(0, padding, 0, padding);
        mPanelView.addView(mMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout buttonRow = new LinearLayout(context);
        mButton1 = new Button(context);
        mButton1.setText(R.string.confirm);
        mButton2 = new Button(context);
        mButton2.setText(R.string.zg_cancel);
        mButtonIknow = new Button(context);
        mButtonIknow.setText(R.string.i_know);
        // Added in the order cancel, confirm, acknowledge, each with weight 1 and zero width, so
        // visible buttons split the row evenly and gone buttons take no share.
        buttonRow.addView(mButton2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonRow.addView(mButton1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttonRow.addView(mButtonIknow, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mPanelView.addView(buttonRow);

        setContentView(mRootView);
        // Starts with only the acknowledge button shown.
        setInfoOrOp(1);

        // 面板在显示时播放动画, 未指定时用 Slidetop
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The default is stored in type, so on the shared instance later shows keep
                // Slidetop until withEffect changes it.
                if (type == null) {
                    type = Effectstype.Slidetop;
                }
                start(type);
            }
        });

        // 点面板外的区域, 只在可取消时关闭
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both flags must be true, so isCancelable(false) blocks this even when the
                // outside-touch flag is still true.
                if (isCancelable && isCanceledOnTouchOutside) {
                    dismiss();
                }
            }
        });
        // A click listener makes the panel consume its own taps, so they never reach the root
        // listener and dismiss the dialog.
        mPanelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void start(Effectstype type) {
        // Each show gets a new effect object, so no state is carried over from a previous run.
        BaseEffects animator = type.getAnimator();
        // -1 means unset and keeps the effect's own duration; other values are made positive, so
        // withDuration(-300) plays for 300 ms.
        if (mDuration != -1) {
            animator.setDuration(Math.abs(mDuration));
        }
        animator.start(mPanelView);
    }

    /**
     * 还原消息的对齐方式
     */
    public void reset() {
        mMessage.setGravity(Gravity.CENTER);
    }

    public NiftyDialogBuilder withTitle(CharSequence title) {
        // Null becomes empty text so earlier content is cleared rather than left in place.
        mTitle.setText(title == null ? "" : title);
        return this;
    }

    public NiftyDialogBuilder withTitleColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withMessage(CharSequence msg) {
        // Same null handling as the title: null clears the message.
        mMessage.setText(msg == null ? "" : msg);
        return this;
    }

    public NiftyDialogBuilder withMessageColor(int color) {
        mMessage.setTextColor(color);
        return this;
    }

    public NiftyDialogBuilder withMessageGravity(int gravity) {
        mMessage.setGravity(gravity);
        return this;
    }

    public NiftyDialogBuilder withIcon(int resId) {
        mIcon.setImageResource(resId);
        // Once shown, the icon stays visible on the shared instance; nothing in this class hides
        // it again.
        mIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder withDuration(int duration) {
        // Read only in start, so it takes effect on the next show, not on an animation already
        // running.
        this.mDuration = duration;
        return this;
    }

    public NiftyDialogBuilder withEffect(Effectstype type) {
        this.type = type;
        return this;
    }

    public NiftyDialogBuilder withButton1Text(CharSequence text) {
        mButton1.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButton2Text(CharSequence text) {
        mButton2.setText(text);
        return this;
    }

    public NiftyDialogBuilder withButtoniknowText(CharSequence text) {
        mButtonIknow.setText(text);
        return this;
    }

    public NiftyDialogBuilder setButton1Click(View.OnClickListener click) {
        mButton1.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButton2Click(View.OnClickListener click) {
        mButton2.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setButtonIknowClick(View.OnClickListener click) {
        mButtonIknow.setOnClickListener(click);
        return this;
    }

    public NiftyDialogBuilder setInfoOrOp(int infoOrOp) {
        // For example, 4 hides the acknowledge button and button two, leaving only button one; any
        // value not listed, such as 0 or 7, shows both buttons one and two.
        boolean iknow = infoOrOp == 1 || infoOrOp == 6;
        mButtonIknow.setVisibility(iknow ? View.VISIBLE : View.GONE);
        mButton1.setVisibility(iknow ? View.GONE : View.VISIBLE);
        mButton2.setVisibility(iknow || infoOrOp == 4 ? View.GONE : View.VISIBLE);
        return this;
    }

    public NiftyDialogBuilder isCancelable(boolean cancelable) {
        this.isCancelable = cancelable;
        // Kept in a field as well as passed to Dialog, because the root click listener reads the
        // field.
        setCancelable(cancelable);
        return this;
    }

    public NiftyDialogBuilder isCancelableOnTouchOutside(boolean cancelable) {
        this.isCanceledOnTouchOutside = cancelable;
        // Same pairing: the field drives the custom root-tap check, and the Dialog call covers the
        // framework's own outside-touch handling.
        setCanceledOnTouchOutside(cancelable);
        return this;
    }
}
