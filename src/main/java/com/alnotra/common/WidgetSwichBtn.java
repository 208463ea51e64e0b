/*
 * An on/off form row that maps a ToggleButton to the strings "1" and "0" and tracks the baseline
 * against the edited value in base-class state. initContext inflates the layout into this view and
 * caches the children. loadinit applies the default check state, memo and child marker, then
 * attaches the checked listener. setOldText sets the baseline. Each later check change runs
 * onCheckedChanged, which writes newValue (into bindObject as well, when one is bound), marks the
 * change and notifies controlListener. Raw clicks on the toggle also reach ClickListener
 * separately. When not editable, a status text takes the toggle's place.
 */
package com.alnotra.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.alnotra.common.zxing.StringUtils;

import phone.rest.zmsoft.common.R;

public class WidgetSwichBtn extends CommonItemNew implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    TextView mTxtMemo;
    ToggleButton mBoolBtn;
    TextView mViewChild;// 有子元素的标志
    TextView mStatus;
    // 设置注册事件监听
    private ClickListener clickListener;
    private Context mContext;
    /**
     * Stays false until setOldText sets it; its value is passed to controlListener on every check
     * change.
     */
    private boolean boolBtnCheckFlag = false; // 布尔按钮点击标志
    private boolean isBoolBtnClickable = true;
    /**
     * When false, onCheckedChanged puts the toggle back to its previous state.
     */
    private boolean isClickable = true;//开关是否可以切换
    /**
     * Captured in initContext so setGreyStatus(false) can restore it.
     */
    private Drawable normalBackground;

    public void setBoolBtnClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public WidgetSwichBtn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WidgetSwichBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetSwichBtn(Context context) {
        super(context);
    }

    @Override
    public View initContext(Context context) {
        mContext = context;
        int layoutId = getLayoutId();
        // With attachToRoot true, inflate returns this view itself, so the lookups below search
        // this row.
        View v = LayoutInflater.from(context).inflate(layoutId, this, true);
        this.mBoolBtn = ((ToggleButton) v.findViewById(R.id.boolBtn));
        this.mTxtMemo = ((TextView) v.findViewById(R.id.txtMemo));
        this.mViewChild = ((TextView) v.findViewById(R.id.viewChild));
        this.mStatus = ((TextView) v.findViewById(R.id.tv_status));
        // This is separate from the checked listener. CompoundButton toggles before it calls
        // onClick, so the state read in onClick is already the new one.
        this.mBoolBtn.setOnClickListener(this);
        normalBackground = this.mBoolBtn.getBackground();
        return v;
    }

    /**
     * Subclasses may supply another layout, but it must contain the same view ids.
     */
    protected int getLayoutId() {
        return R.layout.widget_switch_btn;
    }

    @Override
    public void loadinit() {
        // The default is applied before the listener is attached, so it does not count as an edit.
        this.mBoolBtn.setChecked(this.sbDefaultValue);
        this.mBoolBtn.setOnCheckedChangeListener(this);
        // -1 means no memo; any other value is used as a string resource id.
        if (this.memo != -1) {
            this.mTxtMemo.setVisibility(View.VISIBLE);
            this.mTxtMemo.setText(this.memo);
        }
        if (this.child) {
            this.mViewChild.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setOldText(String text) {
        this.oldValue = text;
        // The listener is already attached, so a state change here runs onCheckedChanged first.
        // newValue is then overwritten with text, and the changed mark is cleared. Any text other
        // than "1", including null, unchecks the toggle; a null text also leaves newValue null
        // rather than "0".
        if ("1".equals(text)) {
            mBoolBtn.setChecked(true);
        } else {
            mBoolBtn.setChecked(false);
        }
        mStatus.setText("1".equals(text) ? mContext.getString(R.string.zg_sync_shop_yes) : mContext.getString(R.string.zg_sync_shop_no));
        boolBtnCheckFlag = true;//避免默认加载时显示被修改图标
        this.newValue = text;
        this.updateChanged(false);
    }

    public void setIsClickable(boolean isClickable) {
        this.isClickable = isClickable;
    }

    public void setToggleBtnClickable(boolean isClickable) {
        mBoolBtn.setClickable(isClickable);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.requestFocus();
        // When bound, the value is also written into bindObject under bindProperty; otherwise it
        // is only kept in newValue.
        if (isClickable) {
            // 绑定方式
            if (this.bindObject != null) {
                if (isChecked) {
                    this.newValue = "1";
                    this.bindObject.setString(this.bindProperty, this.newValue);
                    this.updateChangedTag();
                } else {
                    this.newValue = "0";
                    this.bindObject.setString(this.bindProperty, this.newValue);
                    this.updateChangedTag();
                }
            }
            // 保存接口方式
            else {
                if (isChecked) {
                    this.newValue = "1";
                } else {
                    this.newValue = "0";
                }
                this.updateChangedTag();
            }
        } else {
            // The toggle is set back, newValue is not updated, and the callback below still runs.
            mBoolBtn.setChecked(!isChecked);
        }

        // 回调
        if (this.controlListener != null) {
            this.controlListener.onControlEditCallBack(this, this.oldValue,
                    this.newValue, this.boolBtnCheckFlag);
        }
    }

    @Override
    public void updateChanged(boolean isChanged) {
        super.updateChanged(isChanged);
    }

    public void setInputTypeShow(int inputtype) {
        this.inputType = inputtype;
        // Only 8 disables the toggle; other values are just stored.
        if (this.inputType == 8) {
            this.mBoolBtn.setClickable(false);
        }
    }

    // 切换状态但不触发监听
    public void setChecked(boolean check) {
        // The listener is detached around setChecked, so newValue, the changed mark and callbacks
        // are left untouched.
        mBoolBtn.setOnCheckedChangeListener(null);
        this.mBoolBtn.setChecked(check);
        mBoolBtn.setOnCheckedChangeListener(this);
    }

    public void changeBtnDrawable(int res) {
        this.mBoolBtn.setBackgroundResource(res);
    }

    public void changeBtnDrawable(int res, int wh) {
        this.mBoolBtn.setBackgroundResource(res);
        ViewGroup.LayoutParams params = this.mBoolBtn.getLayoutParams();
        // wh is used for both width and height, in pixels.
        params.width = wh;
        params.height = wh;
        this.mBoolBtn.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClickCallback(mBoolBtn.isChecked());
        }
    }

    public void setMemo(String memo) {
        if (StringUtils.isEmpty(memo)) {
            mTxtMemo.setVisibility(View.GONE);
        } else {
            mTxtMemo.setVisibility(View.VISIBLE);
            mTxtMemo.setText(memo);
        }

    }

    public void setColorMemo(CharSequence memo) {
        // memo must be non-null because toString is called on it.
        if (StringUtils.isEmpty(memo.toString())) {
            mTxtMemo.setVisibility(View.GONE);
        } else {
            mTxtMemo.setVisibility(View.VISIBLE);
            mTxtMemo.setText(memo);
        }

    }

    public String getOldValue() {
        return this.oldValue;
    }

    /**
     * The caller must keep newValue in line with isChecked, because the silent setChecked does not
     * derive the value from the state.
     */
    public void setCheckAndUpdate(String newValue, boolean isChecked) {
        this.newValue = newValue;
        this.setChecked(isChecked);
        this.updateChangedTag();
    }

    @Override
    public void setNewText(String newText) {
        // Unlike setChecked, a state change here runs onCheckedChanged and updates newValue.
        if ("1".equals(newText)) {
            mBoolBtn.setChecked(true);
        } else {
            mBoolBtn.setChecked(false);
        }
        mStatus.setText("1".equals(newText) ? mContext.getString(R.string.zg_sync_shop_yes) : mContext.getString(R.string.zg_sync_shop_no));
    }

    @Override
    public String getOnNewText() {
        // Read from the toggle itself, not from newValue.
        return mBoolBtn.isChecked() ? "1" : "0";
    }

    public void setButnEnable(boolean isEnable) {
        if (isEnable) {
            // INVISIBLE keeps the toggle's space, and the whole row is enabled or disabled with
            // it.
            mBoolBtn.setVisibility(View.VISIBLE);
        } else {
            mBoolBtn.setVisibility(View.INVISIBLE);
        }
        this.setEnabled(isEnable);
    }

    public void setGreyStatus(boolean isGrey) {
        if (!isGrey) {
            mBoolBtn.setBackground(normalBackground);
        } else {
            mBoolBtn.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.zg_bg_toggle_button_unclickable));
        }
    }

    public void setFlagShow(boolean isShow) {
        flagShow = isShow;
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);

        // Editing shows the toggle; read-only shows the status text in its place.
        if (editable) {
            mStatus.setVisibility(View.INVISIBLE);
            mBoolBtn.setVisibility(View.VISIBLE);
        } else {
            mStatus.setVisibility(View.VISIBLE);
            mBoolBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void setStatusValue(Context context, String value) {
        // Uses the caller's context and labels "1" against any other value, as setStatusValue2
        // does with a second pair of strings.
        mStatus.setText("1".equals(value) ? context
                .getString(R.string.zg_sync_shop_yes) : context
                .getString(R.string.zg_sync_shop_no));
    }

    public void setStatusValue2(Context context, String value) {
        mStatus.setText("1".equals(value) ? context
                .getString(R.string.zg_sync_task_has_choose) : context
                .getString(R.string.zg_sync_task_not_choose));
    }

    public TextView getTextMemo() {
        return mTxtMemo;
    }

    public ToggleButton getToggleButton() {
        return mBoolBtn;
    }

    /**
     * Receives the toggle's state at click time.
     */
    public interface ClickListener {

        void onClickCallback(boolean isChecked);
    }
}
