/*
 * A Presentation dialog that holds one content view and swaps in new views on later show calls.
 * Before onCreate has run, show only stores the view and calls the dialog's show; onCreate then
 * installs the stored view. After creation, show replaces the children of the window's content
 * frame directly. created is cleared when the window detaches, so later calls go back to only
 * storing the view before showing.
 */
package com.ralsalor.embed.device.seconddisplay;

import android.app.Presentation;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 显示在屏幕上（不一定是第二屏）的内容
 */
public final class InternalPresentation extends Presentation {

    private Context mContext;
    private boolean created;
    private View contentView;

    public InternalPresentation(Context outerContext, Display display) {
        super(outerContext, display);
        mContext = outerContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        created = true;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        created = false;
    }

    /**
     * 显示窗口内容，应尽量使contentView唯一
     *
     * @param newContentView 新的窗口内容，如果与旧的是同一个窗口，则不会有任何操作
     */
    public void show(View newContentView) {
        if (newContentView == null) {
            return;
        }
        // Views with equal ids count as the same content; -1 is View.NO_ID, so views without an id
        // always replace the old one.
        if (contentView != null && contentView.getId() == newContentView.getId() && newContentView.getId() != -1) {
            //新旧内容视图是同一个的话，那么无需更新
            return;
        }

        contentView = newContentView;
        if (created) {
            FrameLayout layout = (FrameLayout) ((ViewGroup) getWindow().getDecorView())
                    .findViewById(android.R.id.content);
            layout.removeAllViews();
            layout.addView(contentView);
        }

        show();
    }
}
