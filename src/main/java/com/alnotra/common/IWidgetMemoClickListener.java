/*
 * Click callback for a widget's memo text field, receiving that field's View.
 */
package com.alnotra.common;

import android.view.View;

/**
 * 自定义界面，备注的文本框的点击事件
 *
 */

public interface IWidgetMemoClickListener {

    void onClickMemoListener(View v);
}
