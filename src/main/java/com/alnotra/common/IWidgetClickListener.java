/*
 * Click callback for custom widgets, receiving the View that was clicked.
 */
package com.alnotra.common;

import android.view.View;

/**
 * 自定义界面点击事件<br/>
 */
public interface IWidgetClickListener {
    void onWidgetClick(View v);
}
