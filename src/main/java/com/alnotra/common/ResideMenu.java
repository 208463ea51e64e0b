/*
 * Frame holding two empty vertical columns pinned to the left and right edges; the frame starts
 * gone. openMenu shows the frame with only the requested column visible, so any other direction
 * value shows it with both columns hidden.
 */
package com.alnotra.common;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 侧边菜单: 左右各一个菜单容器, openMenu 显示其中一侧
 */
public class ResideMenu extends FrameLayout {

    public static final int DIRECTION_LEFT = 0;
    public static final int DIRECTION_RIGHT = 1;

    private final LinearLayout leftMenu;
    private final LinearLayout rightMenu;

    public ResideMenu(Context context) {
        super(context);
        leftMenu = new LinearLayout(context);
        leftMenu.setOrientation(LinearLayout.VERTICAL);
        rightMenu = new LinearLayout(context);
        rightMenu.setOrientation(LinearLayout.VERTICAL);
        // Wrap-content width, so each column is only as wide as its contents.
        addView(leftMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.LEFT));
        addView(rightMenu, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.RIGHT));
        setVisibility(View.GONE);
    }

    /**
     * 菜单背景图
     */
    public void setBackground(int resId) {
        // Takes a drawable resource id, unlike View.setBackground, which takes a Drawable.
        setBackgroundResource(resId);
    }

    /**
     * @param direction DIRECTION_LEFT 或 DIRECTION_RIGHT
     */
    public void openMenu(int direction) {
        leftMenu.setVisibility(direction == DIRECTION_LEFT ? View.VISIBLE : View.GONE);
        rightMenu.setVisibility(direction == DIRECTION_RIGHT ? View.VISIBLE : View.GONE);
        setVisibility(View.VISIBLE);
    }
}
