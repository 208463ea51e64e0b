/*
 * Shows a single-choice wheel picker over a caller-supplied container and reports the chosen item.
 * The constructor inflates the view into the container and wires cancel, empty area, confirm, body
 * and title-right clicks. Colour setters and setTitelBtnEvent only store values, which take effect
 * at the next show. show records the items, the selected id and a caller type string, then builds
 * the wheel through initDay and animates in. Confirm hides the picker and passes the item at the
 * wheel's current index, plus the type, to IWidgetCallBack. The title-right click hides without
 * animation and hands the whole array to the title listener.
 */
package com.alnotra.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

import phone.rest.zmsoft.common.R;

public class WidgetSinglePickerBox extends AnimBackView implements View.OnClickListener {

    /**
     * Packed ARGB colour ints, used until the matching setters replace them.
     */
    public static final int DEFAULT_ITEM_SELECT_COLOR = 0x66CC0000;
    public static final int DEFAULT_WHEEL_COLOR = 0x4CCC0000;
    public static final int DEFAULT_TEXT_COLOR = 0xff000000;
    ImageView imageManage;
    TextView txt_title_right;
    TextView mTitleTxt;
    RelativeLayout titile_btn_layout;
    TextView txt_title_left;
    RelativeLayout mWheelLayout;
    View mItemselectview;
    WheelView mWheelView;
    private View singlePickerView;
    private Context context;
    private LayoutInflater inflater;
    private ViewGroup globalContainer;
    private ArrayWheelAdapter<INameItem> dateAdapter;
    private INameItem[] nameItems;
    private String currentId;
    private int[] shadows_colors = {0, 0, 0};
    /**
     * These three are read only in initDay, so a setter call changes nothing until the next show.
     */
    private int bg_color_item = DEFAULT_ITEM_SELECT_COLOR;
    private int bg_color_wheel = DEFAULT_WHEEL_COLOR;
    private int text_color = DEFAULT_TEXT_COLOR;
    private IWidgetCallBack widgetCallBack;
    private IWidgetTitleBtnClickListener titleRightBtnClickListener;
    private String titleRightText;
    /**
     * Returned unchanged to both callbacks so one picker can serve several callers.
     */
    private String type;    // 自定义类型字符串（默认为空）


    public WidgetSinglePickerBox(Context mContext, LayoutInflater mInflater,
                                 ViewGroup container, IWidgetCallBack widgetCallBack) {
        context = mContext;
        inflater = mInflater;
        globalContainer = container;
        this.widgetCallBack = widgetCallBack;
        initMainView();
    }

    /**
     * Initial main view.
     */
    public void initMainView() {
        singlePickerView = inflater.inflate(R.layout.widget_single_select_view,
                null);
        globalContainer.addView(singlePickerView);
        mTitleTxt = (TextView) singlePickerView.findViewById(R.id.txt_title);
        mWheelView = (WheelView) singlePickerView
                .findViewById(R.id.picker_wheel_date);
        mItemselectview = (View) singlePickerView.findViewById(R.id.itemselectview);
        mWheelLayout = (RelativeLayout) singlePickerView.findViewById(R.id.wheel_layout);
        titile_btn_layout = (RelativeLayout) singlePickerView.findViewById(R.id.titile_btn_layout);
        txt_title_left = (TextView) singlePickerView.findViewById(R.id.txt_title_left);
        txt_title_right = (TextView) singlePickerView.findViewById(R.id.txt_title_right);
        imageManage = (ImageView) singlePickerView.findViewById(R.id.imageManage);
        Button btn_cancel = (Button) singlePickerView.findViewById(R.id.btn_cancel);
        View btn_empty = (View) singlePickerView.findViewById(R.id.empty_view);
        Button btn_confirm = (Button) singlePickerView.findViewById(R.id.btn_confirm);
        LinearLayout mLinerLayControl = (LinearLayout) singlePickerView.findViewById(R.id.linerlay_control);
        btn_cancel.setOnClickListener(this);
        btn_empty.setOnClickListener(this);
        btn_confirm.setOnClickListener(this);
        mLinerLayControl.setOnClickListener(this);
        txt_title_right.setOnClickListener(this);
        // The wheel shows four rows at a time; its shadow colours are set once here.
        mWheelView.setVisibleItems(4);
        mWheelView.setShadowColor(shadows_colors);

    }

    public void setmItemselectviewColor(int bg_color_item) {
        this.bg_color_item = bg_color_item;
    }

    public void setmWheelViewColor(int bg_color_wheel) {
        this.bg_color_wheel = bg_color_wheel;
    }

    public void setTextColor(int text_color) {
        this.text_color = text_color;
    }

    /**
     * @param type          自定义类型字符串（默认为空）
     */
    public void show(List<? extends INameItem> nameItems, String title,
                     String currentItemId, String type) {
        // A null list returns without showing anything; an empty list goes through and shows an
        // empty wheel.
        if (nameItems == null) {
            return;
        }
        this.show(nameItems.toArray(new INameItem[nameItems.size()]), title,
                currentItemId, type);
    }

    public void show(INameItem[] nameItems, String title, String currentItemId,
                     String type) {
        // Defaults to the plain title, with no title button row.
        this.show(nameItems, title, currentItemId, type, false);
    }

    public void show(INameItem[] nameItems, String title, String currentItemId,
                     String type, boolean showTitleOprBtn) {
        // With the button row, the title goes into the left text and the right text comes from
        // setTitelBtnEvent. Empty values leave the previous text in place.
        if (showTitleOprBtn) {
            titile_btn_layout.setVisibility(View.VISIBLE);
            mTitleTxt.setVisibility(View.GONE);
            if (!StringUtils.isEmpty(title)) {
                txt_title_left.setText(title);
            }
            if (!StringUtils.isEmpty(titleRightText)) {
                txt_title_right.setText(titleRightText);
            }
        } else {
            titile_btn_layout.setVisibility(View.GONE);
            // In plain mode a null or empty title hides the title text.
            if (title != null && !title.isEmpty()) {
                mTitleTxt.setText(title);
                mTitleTxt.setVisibility(View.VISIBLE);
            } else {
                mTitleTxt.setVisibility(View.GONE);
            }
        }
        // Raised above its siblings in the container so the picker draws on top.
        singlePickerView.bringToFront();
        this.singlePickerView.setVisibility(View.VISIBLE);
        // These three must be set before initDay, which reads all of them.
        this.nameItems = nameItems;
        this.currentId = currentItemId;
        this.type = type;
        initDay();
        addInAnim(context, singlePickerView);
    }

    public void showManageImage(boolean visible) {
        imageManage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void undo() {

    }

    public void doConfirm() {
        // Hides first, then reports. The callback fires only for a non-empty array and an in-range
        // index; for example, with 3 items index 2 is reported and index 3 is skipped.
        hide();
        if (widgetCallBack != null) {
            if (nameItems != null && nameItems.length > 0 && mWheelView.getCurrentItem() <= nameItems.length - 1) {
                widgetCallBack.onItemCallBack(
                        nameItems[mWheelView.getCurrentItem()], type);
            }
        }
    }

    public void hide() {
        // The guard stops a second out-animation when the picker is already hidden.
        if (this.singlePickerView.getVisibility() == View.VISIBLE) {
            this.singlePickerView.setVisibility(View.GONE);
            addOutAnim(context, singlePickerView);
        }
    }

    public void hideNoAnim() {
        if (this.singlePickerView.getVisibility() == View.VISIBLE) {
            this.singlePickerView.setVisibility(View.GONE);
        }
    }

    /**
     * Initial day list.
     */
    private void initDay() {
        // nameItems must be non-null. When currentId is non-null, every item id must be non-null
        // too, because equals is called on it. The last match wins: with ids A, B, A and currentId
        // A the wheel starts at 2. With no match it starts at 0.
        dateAdapter = new ArrayWheelAdapter<INameItem>(context, nameItems);
        dateAdapter.setTextColor(text_color);
        mWheelLayout.setBackgroundColor(bg_color_wheel);
        mWheelView.invalidate();
        mWheelView.setViewAdapter(dateAdapter);

        mItemselectview.setBackgroundColor(bg_color_item);
        int currentPostion = 0;
        if (currentId != null) {
            for (int i = 0; i < nameItems.length; i++) {
                if (nameItems[i].getItemId().equals(currentId)) {
                    currentPostion = i;
                }
            }
            mWheelView.setCurrentItem(currentPostion);
        } else {
            mWheelView.setCurrentItem(0);
        }


    }

    /**
     * Keeps the stored currentId. Unlike initDay, it does not reapply text or background colours
     * and does not animate. With a null currentId no id matches, so the wheel goes to 0.
     */
    public void setDate(INameItem[] nameItems) {
        this.nameItems = nameItems;
        dateAdapter = new ArrayWheelAdapter<INameItem>(context, nameItems);
        mWheelView.setViewAdapter(dateAdapter);
        int currentPostion = 0;
        for (int i = 0; i < nameItems.length; i++) {
            if (nameItems[i].getItemId().equals(currentId)) {
                currentPostion = i;
            }
        }
        mWheelView.setCurrentItem(currentPostion);
    }

    public void titleRightBtnClick() {

        // With no listener set, the click does nothing and the picker stays open.
        if (titleRightBtnClickListener != null) {
            hideNoAnim();
            titleRightBtnClickListener.onRightClickCallBack(nameItems, type);
        }
    }

    /**
     * The text appears only at the next show called with showTitleOprBtn true.
     */
    public void setTitelBtnEvent(String rightTitleText, IWidgetTitleBtnClickListener listener) {
        this.titleRightText = rightTitleText;
        this.titleRightBtnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel || v.getId() == R.id.empty_view) {
            hide();
        } else if (v.getId() == R.id.btn_confirm) {
            doConfirm();
        } else if (v.getId() == R.id.linerlay_control) {
            undo();
        } else if (v.getId() == R.id.txt_title_right) {
            titleRightBtnClick();
        }
    }

}
