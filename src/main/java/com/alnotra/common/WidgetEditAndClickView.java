/*
 * Reshapes the parent's edit row: initContext adds a column taking the remaining width, moves the
 * parent's edit box into its first row beside a camera icon and places a hidden TextView below it
 * that loadinit shows when the memo attribute is set. Clicks on the icon or that line reach the
 * hosting context only when it implements the matching listener interface. getValidText strips all
 * whitespace from the typed text.
 */
package com.alnotra.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可输入并带扫码图标的表单行, 下方可有一行可点击的说明(memo 属性)。
 * 点击图标、说明分别回调所在界面实现的 IconClickListener、SecondLineClickListener。
 */
public class WidgetEditAndClickView extends WidgetEditTextView {

    private ImageView mIcon;

    private TextView mSecondLine;

    public WidgetEditAndClickView(Context context) {
        this(context, null);
    }

    public WidgetEditAndClickView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WidgetEditAndClickView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View initContext(Context context) {
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(VERTICAL);
        addView(column, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        LinearLayout row = new LinearLayout(context);
        column.addView(row);
        View edit = super.initContext(context);
        // 输入框移到第一行, 右侧为扫码图标
        removeView(edit);
        row.addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mIcon = new ImageView(context);
        mIcon.setImageResource(android.R.drawable.ic_menu_camera);
        row.addView(mIcon);
        mIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resolved from getContext on each click, so a context that does not implement the
                // interface makes the click a no-op.
                if (getContext() instanceof IconClickListener) {
                    ((IconClickListener) getContext()).onIconClickListener();
                }
            }
        });

        mSecondLine = new TextView(context);
        mSecondLine.setVisibility(View.GONE);
        column.addView(mSecondLine);
        mSecondLine.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof SecondLineClickListener) {
                    ((SecondLineClickListener) getContext()).onSecondLineClickListener();
                }
            }
        });
        return column;
    }

    @Override
    public void loadinit() {
        super.loadinit();
        // -1 marks an unset memo; mSecondLine must already exist, so initContext has to run before
        // loadinit.
        if (memo != -1) {
            mSecondLine.setText(memo);
            mSecondLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 去掉所有空白后的输入内容, 如 "ABCD 1234" 得到 "ABCD1234"
     */
    public String getValidText() {
        return getOnNewText().replaceAll("\\s", "");
    }

    /**
     * 点击扫码图标
     */
    public interface IconClickListener {
        void onIconClickListener();
    }

    /**
     * 点击第二行说明
     */
    public interface SecondLineClickListener {
        void onSecondLineClickListener();
    }
}
