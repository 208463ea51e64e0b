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

/**
 * 表单行控件基类: 左侧为名称(mViewName), 右侧为子类 initContext 加入的内容。
 * 记录初始值 oldValue 与当前值 newValue, 值变化时发 ItemEditValueChangedEvent。
 * 布局属性按名称读取(viewName、memo、content2、hint、hint_color、img_right、child、childTwo、
 * arrow_left、showLine、inputType、sbDefaultValue), 资源中未声明的属性取默认值。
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
        readAttributes(context, attrs);

        mViewName = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        mViewName.setPadding(padding, padding, padding, padding);
        addView(mViewName, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        String name = getStringAttr(context, attrs, "viewName");
        if (name != null) {
            mViewName.setText(name);
        }
        nameColor = mViewName.getCurrentTextColor();

        animin = new AlphaAnimation(0f, 1f);
        animin.setDuration(200);
        animout = new AlphaAnimation(1f, 0f);
        animout.setDuration(200);
        badgeView = new BadgeView(context, mViewName);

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
            return;
        }
        this.isChange = isChanged;
        mViewName.setTextColor(isChanged && flagShow ? Color.RED : nameColor);
        EventBus.getDefault().post(new ItemEditValueChangedEvent(bindProperty, bindObject, isChanged));
    }

    /**
     * 比较当前值与初始值, 空串与 null 视为相同
     */
    public void updateChangedTag() {
        String o = oldValue == null ? "" : oldValue;
        String n = newValue == null ? "" : newValue;
        updateChanged(!o.equals(n));
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        inputType = getIntAttr(context, attrs, "inputType", inputType);
        content2 = getResourceAttr(context, attrs, "content2");
        memo = getResourceAttr(context, attrs, "memo");
        hint = getResourceAttr(context, attrs, "hint");
        hint_color = getIntAttr(context, attrs, "hint_color", hint_color);
        img_right = getResourceAttr(context, attrs, "img_right");
        child = getBooleanAttr(context, attrs, "child", child);
        childTwo = getBooleanAttr(context, attrs, "childTwo", childTwo);
        arrow_left = getBooleanAttr(context, attrs, "arrow_left", arrow_left);
        showLine = getBooleanAttr(context, attrs, "showLine", showLine);
        sbDefaultValue = getBooleanAttr(context, attrs, "sbDefaultValue", sbDefaultValue);
    }

    /**
     * 读取名为 name 的应用属性; 属性未声明或未设置时返回 null
     */
    private static TypedArray obtain(Context context, AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        int attrId = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrId == 0) {
            return null;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        if (!a.hasValue(0)) {
            a.recycle();
            return null;
        }
        return a;
    }

    private static int getResourceAttr(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return -1;
        }
        int value = a.getResourceId(0, -1);
        a.recycle();
        return value;
    }

    private static int getIntAttr(Context context, AttributeSet attrs, String name, int def) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return def;
        }
        int value = a.getInt(0, def);
        a.recycle();
        return value;
    }

    private static boolean getBooleanAttr(Context context, AttributeSet attrs, String name, boolean def) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return def;
        }
        boolean value = a.getBoolean(0, def);
        a.recycle();
        return value;
    }

    private static String getStringAttr(Context context, AttributeSet attrs, String name) {
        TypedArray a = obtain(context, attrs, name);
        if (a == null) {
            return null;
        }
        String value = a.getString(0);
        a.recycle();
        return value;
    }
}
