/*
 * Base for a horizontal form row. The constructor reads viewName and memo from XML, adds a padded
 * name label, a fade-in and fade-out pair and a badge wrapped around the label, then calls the
 * subclass's initContext and loadinit. Subclasses keep oldValue and newValue through setOldText
 * and setNewText, and updateChangedTag compares them. updateChanged recolors the name and posts
 * one event only when the changed flag actually flips. A click on the row reaches the
 * IWidgetClickListener only while the row is editable.
 */
package com.alnotra.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import phone.rest.zmsoft.common.R;

/**
 * 表单行控件基类: 左侧为名称(mViewName), 右侧为子类 initContext 加入的内容。
 * 记录初始值 oldValue 与当前值 newValue, 值变化时发 ItemEditValueChangedEvent。
 * 布局属性只有 viewName 与 memo(attrs.xml 的 CommonItemNew), 其余属性字段保持默认值。
 */
public abstract class CommonItemNew extends LinearLayout {

    protected TextView mViewName;
    protected BadgeView badgeView;
    protected Animation animin;
    protected Animation animout;

    protected int inputType = -1;
    protected int content2 = -1;
    protected int memo = -1;
    protected int hint = -1;
    protected int hint_color = -1;
    protected int img_right = -1;
    protected boolean child;
    protected boolean childTwo;
    protected boolean arrow_left;
    protected boolean showLine = true;
    protected boolean sbDefaultValue;
    protected boolean flagShow = true;

    protected String oldValue;
    protected String newValue;
    protected IBind bindObject;
    protected String bindProperty;
    protected OnControlListener controlListener;

    private IWidgetClickListener widgetClickListener;
    private boolean editable = true;
    private boolean isChange = false;
    private int nameColor;

    public CommonItemNew(Context context) {
        this(context, null);
    }

    public CommonItemNew(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommonItemNew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Only memo and viewName are read; memo stays -1 when its attribute is missing.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonItemNew);
        memo = a.getResourceId(R.styleable.CommonItemNew_memo, memo);
        String name = a.getString(R.styleable.CommonItemNew_viewName);
        a.recycle();

        mViewName = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mViewName.setPadding(padding, padding, padding, padding);
        addView(mViewName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        if (name != null) {
            mViewName.setText(name);
        }
        // Captured before anything recolors the label, so updateChanged can restore the original
        // color.
        nameColor = mViewName.getCurrentTextColor();

        animin = new AlphaAnimation(0f, 1f);
        animin.setDuration(200);
        animout = new AlphaAnimation(1f, 0f);
        animout.setDuration(200);
        // The badge reparents mViewName into a FrameLayout at the label's index, so from here on
        // the row's first child is that FrameLayout, not the TextView.
        badgeView = new BadgeView(context, mViewName);

        // These abstract calls run inside this constructor, before any subclass field initializer
        // or constructor body, so they must not depend on subclass state set there.
        initContext(context);
        loadinit();
        // 可编辑时点击本行通知 IWidgetClickListener, 参数为本控件
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editable && widgetClickListener != null) {
                    widgetClickListener.onWidgetClick(CommonItemNew.this);
                }
            }
        });
    }

    /**
     * 把本行的内容加入到自身, 返回内容的根 View
     */
    public abstract View initContext(Context context);

    /**
     * 按布局属性初始化内容
     */
    public abstract void loadinit();

    /**
     * 设置初始值(不算修改)
     */
    public abstract void setOldText(String text);

    /**
     * 设置新值(算作修改)
     */
    public abstract void setNewText(String text);

    public String getOnNewText() {
        return newValue;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setWidgetClickListener(IWidgetClickListener widgetClickListener) {
        this.widgetClickListener = widgetClickListener;
    }

    public void setOnControlListener(OnControlListener controlListener) {
        this.controlListener = controlListener;
    }

    /**
     * 修改状态变化时改变名称颜色(flagShow 为 false 时不显示), 并发出 ItemEditValueChangedEvent
     */
    public void updateChanged(boolean isChanged) {
        if (this.isChange == isChanged) {
            // The early return means repeated calls with the same state post no duplicate events.
            return;
        }
        this.isChange = isChanged;
        // With flagShow false, a change is still recorded and posted, but the name keeps its
        // original color.
        mViewName.setTextColor(isChanged && flagShow ? Color.RED : nameColor);
        EventBus.getDefault().post(new ItemEditValueChangedEvent(bindProperty, bindObject, isChanged));
    }

    /**
     * 比较当前值与初始值, 空串与 null 视为相同
     */
    public void updateChangedTag() {
        // Null and empty count as equal: old null with new "" is unchanged, while old "a" with new
        // "b" is changed.
        String o = oldValue == null ? "" : oldValue;
        String n = newValue == null ? "" : newValue;
        updateChanged(!o.equals(n));
    }
}
