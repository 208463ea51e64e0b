/*
 * Compound navigation bar with left, centre and right text views; taps on the side views are
 * forwarded to an INavgationBarCallback when one is set. Callers configure text, icons, visibility
 * and background through setters. setLongTitle swaps in a second layout and re-binds every view
 * field, so anything set on the old views is lost and it should be called before the other
 * setters.
 */
package com.elnolin.firequeue.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;

/**
 * @Description 自定义导航条
 */
public class NavigationBar extends RelativeLayout {

    /** 左侧文本 */
    private TextView tvNavbarLeft;
    /** 中间标题 */
    private TextView tvNavbarTitle;
    /** 右侧文本按钮 */
    private TextView tvNavbarRight;
    /** 根View */
    private View rootView;

    /**
     * Null until setNavgationBarCallback; the click listeners check it at tap time, so setting it
     * after construction or after setLongTitle works.
     */
    private INavgationBarCallback navgationBarCallback;

    public NavigationBar(Context context) {
        this(context, null);
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationBar(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        // With attachToRoot true, inflate returns this view itself, so rootView is the bar and
        // lookups through it search its children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_navigationbar, this, true);
        initViews();
    }


    public void chgNavbarLeft(String text, Drawable drawable) {
        tvNavbarLeft.setText(text);
        // setCompoundDrawables uses the drawable's existing bounds, so the caller must set them;
        // the other icon setters use intrinsic bounds instead.
        tvNavbarLeft.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        tvNavbarLeft = (TextView) rootView.findViewById(R.id.tv_navbar_left);
        tvNavbarTitle = (TextView) rootView.findViewById(R.id.tv_navbar_title);
        tvNavbarRight = (TextView) rootView.findViewById(R.id.tv_navbar_right);
        // For English the left text is blanked but the view stays visible with any icon; a later
        // setLeftTitle call still replaces the text.
        if (FireQueueApplication.getInstance().getLanguage().equals("en")) {
            hideLeftText();
        }
        // Listeners are attached to each newly found view, which is why initViews has to run again
        // after every re-inflation.
        tvNavbarLeft.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (navgationBarCallback != null) {
                    navgationBarCallback.onLeftButtonClick();
                }
            }
        });
        tvNavbarRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (navgationBarCallback != null) {
                    navgationBarCallback.onRightButtonClick();
                }
            }
        });
    }

    /**
     * 设置居中标题
     *
     * @param title
     */
    public void setCenterTitle(String title) {
        tvNavbarTitle.setText(title);
        tvNavbarTitle.setVisibility(VISIBLE);
    }

    public void setLongTitle(boolean userLargeTitle) {
        if (userLargeTitle) {
            // Removes the current children before inflating the long-title layout, so the two
            // layouts are not stacked. initViews then points the fields at the new views, and
            // earlier titles, icons, visibility and the title click listener are not carried over.
            removeAllViews();
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_navigationbar_long_title, this, true);
            initViews();
        }
    }
    /**
     * 隐藏左侧标题
     */
    private void hideLeftText() {
        // Only the text is cleared; visibility and icon stay as they were.
        tvNavbarLeft.setText("");
    }

    /**
     * 设置左侧标题
     *
     * @param title
     */
    public void setLeftTitle(String title) {
        // Resource 0 means no icon is loaded, but an icon set earlier stays.
        setLeftTitleWithIcon(title, 0);
    }

    /**
     * 设置左侧只有标题 没有图标
     *
     * @param title
     */
    public void setOnlyLeftTitle(String title) {
        setLeftTitleWithIcon(title, 0);
        // Clears any left icon left by earlier calls, since resource 0 alone keeps it.
        tvNavbarLeft.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * 设置左侧带图标的标题，为0时不带图标
     *
     * @param title
     * @param resId
     */
    public void setLeftTitleWithIcon(String title, int resId) {
        // A non-zero id replaces the left icon; 0 leaves the current one in place.
        if (resId != 0) {
            Drawable drawable = getContext().getResources().getDrawable(resId);
            if (drawable != null) {
                tvNavbarLeft.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
        tvNavbarLeft.setText(title);
        tvNavbarLeft.setVisibility(VISIBLE);

    }


    /**
     * 设置右侧标题
     *
     * @param title
     */
    public void setRightTitle(String title) {
        setRightTitleWithIcon(title, 0);
    }

    /**
     * 设置右侧带图标的标题，为0时不带图标
     *
     * @param title
     * @param resId
     */
    public void setRightTitleWithIcon(String title, int resId) {
        if (resId != 0) {
            Drawable drawable = getContext().getResources().getDrawable(resId);
            if (drawable != null) {
                tvNavbarRight.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        }
        tvNavbarRight.setText(title);
        tvNavbarRight.setVisibility(VISIBLE);
        // Re-registers a listener that forwards to onRightButtonClick, like the one set in
        // initViews.
        tvNavbarRight.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (navgationBarCallback != null) {
                    navgationBarCallback.onRightButtonClick();
                }
            }
        });
    }

    /**
     * 设置导航条背景
     *
     * @param resId
     */
    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
    }

    /**
     * 隐藏左侧
     */
    public void hideLeft() {
        tvNavbarLeft.setVisibility(GONE);
    }

    /**
     * 隐藏右侧
     */
    public void hideRight() {
        tvNavbarRight.setVisibility(GONE);
    }

    /**
     * 显示左侧
     */
    public void showLeft() {
        tvNavbarLeft.setVisibility(VISIBLE);
    }

    /**
     * 显示右侧
     */
    public void showRight() {
        tvNavbarRight.setVisibility(VISIBLE);
    }


    /**
     * 设置导航条背景
     *
     * @param colorId
     */
    public void setBarBackground(int colorId) {
        // rootView is this bar, so this matches setBackgroundResource; the parameter is passed as
        // a resource id.
        rootView.setBackgroundResource(colorId);
    }

    /**
     * 设置监听
     *
     * @param callback
     */
    public void setNavgationBarCallback(INavgationBarCallback callback) {
        navgationBarCallback = callback;
    }

    /**
     * NavgationBar接口回调
     */
    public interface INavgationBarCallback {

        /**
         * 左侧按钮点击
         */
        void onLeftButtonClick();

        /**
         * 右侧按钮点击
         */
        void onRightButtonClick();
    }

    /**
     * 设置标题的点击事件
     *
     * @param onClickListener
     */
    public void setTitleClickListener(OnClickListener onClickListener) {
        // Attached to the current title view only, so it is lost if setLongTitle re-inflates
        // later.
        tvNavbarTitle.setOnClickListener(onClickListener);
    }
}
