/*
 * Adds a single-line borderless EditText taking the remaining row width, and routes every text
 * change, typed or set in code, through the watcher to onTextBack. That records the text as
 * newValue, writes it into bindObject under bindProperty, reports old and new values to
 * controlListener and refreshes the changed marker. setOldText loads a baseline value and clears
 * the changed state, while setNewText only replaces the visible text and lets the watcher do the
 * rest.
 */
package com.alnotra.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * 可输入的表单行: 名称 + 输入框。输入内容即新值, 写入绑定对象并回调 OnControlListener。
 */
public class WidgetEditTextView extends CommonItemNew {

    protected EditText mEditText;

    public WidgetEditTextView(Context context) {
        this(context, null);
    }

    public WidgetEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public WidgetEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View initContext(Context context) {
        mEditText = new EditText(context);
        mEditText.setSingleLine(true);
        mEditText.setBackground(null);
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onTextBack(s.toString());
            }
        });
        return mEditText;
    }

    @Override
    public void loadinit() {
        // -1 means the hint attribute was not set.
        if (hint != -1) {
            mEditText.setHint(hint);
        }
        if (hint_color != -1) {
            mEditText.setHintTextColor(hint_color);
        }
    }

    /**
     * 与当前新值相同的文本不处理
     */
    protected void onTextBack(String text) {
        if (text.equals(newValue)) {
            return;
        }
        newValue = text;
        if (bindObject != null) {
            bindObject.setString(bindProperty, newValue);
        }
        if (controlListener != null) {
            controlListener.onControlEditCallBack(this, oldValue, newValue, true);
        }
        updateChangedTag();
    }

    @Override
    public void setOldText(String text) {
        this.oldValue = text;
        // newValue is set before setText, so the watcher's onTextBack sees equal text and returns:
        // loading a value writes nothing and fires no callback.
        this.newValue = text == null ? "" : text;
        mEditText.setText(newValue);
        updateChanged(false);
    }

    @Override
    public void setNewText(String text) {
        // Unlike setOldText, this leaves newValue as it was, so the watcher treats the text as an
        // edit, e.g. changing "a" to "b" sets newValue to "b" and notifies the listener.
        mEditText.setText(text == null ? "" : text);
    }

    /**
     * 输入框中的当前文本
     */
    @Override
    public String getOnNewText() {
        return mEditText.getText().toString();
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        mEditText.setEnabled(editable);
    }
}
