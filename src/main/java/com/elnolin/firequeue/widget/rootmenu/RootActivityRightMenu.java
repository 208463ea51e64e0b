/*
 * LinearLayout that inflates the view_root_menu_right layout into itself as its own children. The
 * one- and two-argument constructors chain down to the three-argument form, where inflation
 * happens, so every construction path ends with the same content.
 */
package com.elnolin.firequeue.widget.rootmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnolin.firequeue.R;

public class RootActivityRightMenu extends LinearLayout{

    private static final String TAG = "RootActivityRightMenu";
    public RootActivityRightMenu(Context context) {
        this(context, null);
    }

    public RootActivityRightMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootActivityRightMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_root_menu_right, this, true);
    }
}
