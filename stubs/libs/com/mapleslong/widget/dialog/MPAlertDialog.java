// Stand-in for the mapleslong MPAlertDialog (not served), written from its callers: an alert
// Dialog with a title, a message and buttons. Buttons are the cancel button (when given), then the
// destructive ones (red), then the others. A click closes the dialog and calls
// OnItemClickListener.onItemClick(dialog, position), where position counts the destructive
// buttons from 0 and then the others, and cancel is -1. Up to two buttons stand side by side,
// more stand one under the other.
package com.mapleslong.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MPAlertDialog extends Dialog {

    /** 取消按钮的 position */
    private static final int CANCEL_POSITION = -1;
    private static final int COLOR_BUTTON = 0xFF007AFF;
    private static final int COLOR_DESTRUCTIVE = 0xFFFF3B30;
    private static final int COLOR_DIVIDER = 0xFFDDDDDD;

    public enum Style {
        Alert
    }

    private final OnItemClickListener onItemClickListener;
    private final float density;

    public MPAlertDialog(Context context, String title, String msg, String cancel, String[] destructive,
                         String[] others, Style style, OnItemClickListener onItemClickListener) {
        super(context);
        this.onItemClickListener = onItemClickListener;
        density = context.getResources().getDisplayMetrics().density;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        root.setBackground(background);

        int pad = dp(16);
        if (title != null) {
            TextView tvTitle = text(context, title, 18, Color.BLACK);
            tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
            tvTitle.setPadding(pad, pad, pad, 0);
            root.addView(tvTitle);
        }
        if (msg != null) {
            TextView tvMsg = text(context, msg, 15, 0xFF333333);
            tvMsg.setPadding(pad, pad, pad, pad);
            root.addView(tvMsg);
        }

        int destructiveCount = destructive == null ? 0 : destructive.length;
        int count = (cancel == null ? 0 : 1) + destructiveCount + (others == null ? 0 : others.length);
        boolean horizontal = count <= 2;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (cancel != null) {
            addButton(buttons, cancel, COLOR_BUTTON, CANCEL_POSITION, horizontal);
        }
        for (int i = 0; i < destructiveCount; i++) {
            addButton(buttons, destructive[i], COLOR_DESTRUCTIVE, i, horizontal);
        }
        for (int i = 0; others != null && i < others.length; i++) {
            addButton(buttons, others[i], COLOR_BUTTON, destructiveCount + i, horizontal);
        }
        if (count > 0) {
            View line = new View(context);
            line.setBackgroundColor(COLOR_DIVIDER);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            root.addView(buttons);
        }

        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            int width = Math.min(context.getResources().getDisplayMetrics().widthPixels * 4 / 5, dp(320));
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int value) {
        return (int) (value * density);
    }

    private static TextView text(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void addButton(LinearLayout parent, String label, int color, final int position, boolean horizontal) {
        if (parent.getChildCount() > 0) {
            View line = new View(getContext());
            line.setBackgroundColor(COLOR_DIVIDER);
            parent.addView(line, horizontal ? new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        TextView button = text(getContext(), label, 16, color);
        button.setPadding(0, dp(12), 0, dp(12));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(MPAlertDialog.this, position);
                }
            }
        });
        parent.addView(button, horizontal
                ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
