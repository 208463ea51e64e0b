/*
 * LinearLayout that inflates the view_root_menu_left layout into itself as its children. Both
 * shorter constructors chain to the three-argument one, so inflation happens whichever constructor
 * the framework calls.
 */
package com.elnolin.firequeue.widget.rootmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.elnolin.firequeue.R;

public class RootActivityLeftMenu extends LinearLayout{

    public RootActivityLeftMenu(Context context) {
        this(context, null);
    }

    public RootActivityLeftMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RootActivityLeftMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_root_menu_left, this, true);
    }
}
