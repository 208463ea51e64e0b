/*
 * Builds a right-hand slide-in panel inside a caller-supplied container, in one of two modes fixed
 * at construction: filter mode, which shows a caller view in a ScrollView with reset and confirm
 * buttons, or category mode, which shows a ListView under a title button row. The constructor
 * inflates and wires the views, and initView must run afterwards to apply the mode's icon, title
 * and visibilities. Open or closed state lives only in isOpen, which toggle reads to choose
 * openMenu or closeMenu. The icon, empty area and confirm button toggle the panel. Reset, confirm
 * and title-row clicks go to the constructor's listener, and icon clicks also go to
 * filterBtnLister.
 */
package com.alnotra.common;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import phone.rest.zmsoft.common.R;

/**
 * @Description: Filter box window.
 */
public class WidgetRightFilterViewNew extends AnimBackView implements View.OnClickListener {

    /**
     * Public copies of the ids that the forwarded listener receives as the clicked view's id, so
     * callers can tell reset, confirm and the title row apart.
     */
    public static final int ID_SURE = R.id.sure;
    public static final int ID_REST = R.id.rest;
    public static final int ID_MANAGE = R.id.titile_btn_layout;
    ListView addListView;
    ScrollView addView;    // Fill view.
    RelativeLayout mLinerlayControl;    // The control layout for Click
    View mEmptyView;
    ImageView mViewImage;    // Top the left icon.
    TextView mViewTitle;     // Top the left title
    LinearLayout mTitleBtnLayout;     // The box title and Edit layout
    TextView txtTitleRight; // Edit text
    TextView txtTitleLeft;
    LinearLayout mBottomBtnLayout;    // Button layout.
    /**
     * The panel is added to this container at construction and is not removed anywhere in this
     * class.
     */
    private ViewGroup globalContainer;
    private View singlePickerView;
    private Context context;
    private String titleStr;
    private View.OnClickListener filterBtnLister;
    private LayoutInflater inflater;
    // True:filter,false:category.
    private boolean isFilter = true;
    // 重置按钮
    private Button btnRest;
    // 确定按钮
    private Button btnSure;
    /**
     * Starts false, so the first toggle opens the panel.
     */
    private boolean isOpen = false;
    // Middle the layouts for Filter layout.
    private FrameLayout filterBtnLayout;
    /**
     * While false, setVisibility calls are ignored, so a setIsShow(false) outlasts later
     * setVisibility calls.
     */
    private boolean isShow = true;
    private View.OnClickListener listener;
    /**
     * Every view field is found inside initMainView, so the other methods only work on an instance
     * built through this constructor.
     */
    public WidgetRightFilterViewNew(Context context, ViewGroup container, boolean isFilter, View.OnClickListener listener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        globalContainer = container;
        this.isFilter = isFilter;
        this.listener = listener;
        initMainView();
    }

    /**
     * Initial view.
     */
    public void initView(int titleRightId, final AdapterView.OnItemClickListener listener) {
        mViewImage.setImageDrawable(ResourcesCompat.getDrawable(context
                .getResources(), isFilter ? R.drawable.ico_type_filter : R.drawable.ico_type_category, null));
        // A title stored by setTitleTxt wins over the mode's default string, but only if it was
        // set before initView runs.
        mViewTitle.setText(TextUtils.isEmpty(titleStr)?context.getString(isFilter ? R.string.widget_right_type_filter : R.string.widget_right_type_category):titleStr);
        // Filter mode shows the bottom buttons and left title and hides the title row; category
        // mode does the opposite.
        mBottomBtnLayout.setVisibility(isFilter ? View.VISIBLE : View.GONE);
        mTitleBtnLayout.setVisibility(!isFilter ? View.VISIBLE : View.GONE);
        txtTitleLeft.setVisibility(!isFilter ? View.GONE : View.VISIBLE);
        // -1 keeps the layout's own right-hand text; any other value must be a string resource id.
        if (titleRightId != -1) {
            txtTitleRight.setText(titleRightId);
        }

        // Only the ListView reports item clicks, and in filter mode addAndShow hides that list.
        addListView.setOnItemClickListener(listener);
    }

    public void setTitleTxt(String name) {
        // Stored so a later initView keeps this title instead of the default.
        titleStr=name;
        mViewTitle.setText(name);
    }

    public void setTitleLeft(boolean visible, String title) {
        txtTitleLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        txtTitleLeft.setText(title);
    }

    public void setTitleLeftColor(boolean visible, String title, int resColor) {
        txtTitleLeft.setVisibility(visible ? View.VISIBLE : View.GONE);
        txtTitleLeft.setText(title);
        // -1 leaves the current text colour unchanged.
        if (resColor != -1) {
            txtTitleLeft.setTextColor(ResourcesCompat.getColor(context.getResources(), resColor, null));
        }
    }

    public void setTitleLeftTxt(String title) {
        txtTitleLeft.setText(title);
    }

    /**
     * Taps on the panel body are routed here by onClick and do nothing.
     */
    public void undo() {

    }

    /**
     * The initial of main view.
     */
    public void initMainView() {

        singlePickerView = inflater.inflate(R.layout.widget_right_filter_box, null);
        globalContainer.addView(singlePickerView);
        mLinerlayControl = (RelativeLayout) singlePickerView.findViewById(R.id.linerlay_control);
        addView = (ScrollView) singlePickerView.findViewById(R.id.add_new_view);
        addListView = (ListView) singlePickerView.findViewById(R.id.add_list_view);
        mEmptyView = (View) singlePickerView.findViewById(R.id.empty_view);
        mTitleBtnLayout = (LinearLayout) singlePickerView.findViewById(R.id.titile_btn_layout);
        mBottomBtnLayout = (LinearLayout) singlePickerView.findViewById(R.id.btn_layout);
        mViewTitle = (TextView) singlePickerView.findViewById(R.id.filter_title);
        mViewImage = (ImageView) singlePickerView.findViewById(R.id.filter_btn);
        txtTitleRight = (TextView) singlePickerView.findViewById(R.id.txt_title_right);
        txtTitleLeft = (TextView) singlePickerView.findViewById(R.id.txt_title_left);
        btnRest = (Button) singlePickerView.findViewById(R.id.rest);
        btnSure = (Button) singlePickerView.findViewById(R.id.sure);
        filterBtnLayout = (FrameLayout) singlePickerView.findViewById(R.id.filter_btn_layout);
        // All six views report to the onClick below, which dispatches by view id.
        mLinerlayControl.setOnClickListener(this);
        mEmptyView.setOnClickListener(this);
        mViewImage.setOnClickListener(this);
        mTitleBtnLayout.setOnClickListener(this);
        btnRest.setOnClickListener(this);
        btnSure.setOnClickListener(this);
    }


    /**
     * Show the title button layout,or hide layout.
     */
    public void showTitleVisible(boolean isVisible) {
        if (isVisible) {
            mTitleBtnLayout.setVisibility(View.VISIBLE);
        } else {
            mTitleBtnLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Remove and show the filter view.
     */
    public void addAndShow(View newView) {
        // 取出并删除
        ViewGroup parent = (ViewGroup) newView.getParent();
        // The view is detached first because a view can have only one parent, and addView would
        // throw if it were still attached elsewhere.
        if (parent != null) {
            parent.removeView(newView);
        }
        // In category mode the view is detached but not shown anywhere.
        if (isFilter) {
            // Old content is removed first because a ScrollView may hold only one direct child.
            addView.removeAllViews();
            addView.addView(newView);
            addListView.setVisibility(View.GONE);
            addView.setVisibility(View.VISIBLE);
        }
    }

    public void setFilterBtnVisi(boolean isFilterBtnShow) {
        filterBtnLayout.setVisibility(isFilterBtnShow ? View.VISIBLE : View.GONE);
    }

    public void setAdapter(BaseAdapter adapter) {
        addListView.setAdapter(adapter);
    }

    public void dohide() {
        // Toggles rather than closing outright, so it closes only when isOpen is true.
        toggle();
    }

    @Override
    public void onClick(View v) {
        // 点击布局中侧边栏
        if (v.getId() == R.id.linerlay_control) {
            undo();
        }
        // 点击外围空白view
        else if (v.getId() == R.id.empty_view) {
            dohide();
        }
        // 点击筛选图标
        else if (v.getId() == R.id.filter_btn) {
            // The external icon listener runs before the panel toggles.
            if (filterBtnLister != null) {
                filterBtnLister.onClick(v);
            }

            toggle();
        } else if (v.getId() == R.id.rest) {
            // Reset is only forwarded; the panel stays as it is.
            if (listener != null) {
                listener.onClick(v);
            }
        } else if (v.getId() == R.id.sure) {
            if (listener != null) {
                listener.onClick(v);
            }

            // After forwarding confirm, the panel toggles, which closes it when open.
            toggle();
        } else if (v.getId() == R.id.titile_btn_layout) {
            if (listener != null) {
                listener.onClick(v);
            }

        }

    }

    /**
     * Toggle event.
     */
    public void toggle() {
        // Both openMenu and closeMenu set isOpen themselves, so direct calls to them keep toggle
        // consistent.
        if (isOpen) {
            closeMenu();
        } else {
            openMenu();
        }
    }


    public void openMenu() {
        isOpen = true;
        mEmptyView.setFocusable(true);
        // The empty area is shown and focusable only while open. closeMenu makes it INVISIBLE,
        // which keeps its space, while the control layout goes GONE.
        mEmptyView.setVisibility(View.VISIBLE);
        mLinerlayControl.setVisibility(View.VISIBLE);
        // The inherited animation helper runs on the whole inflated panel.
        rightInAnim(context, singlePickerView);

    }

    public void closeMenu() {
        isOpen = false;
        mEmptyView.setFocusable(false);
        mEmptyView.setVisibility(View.INVISIBLE);
        mLinerlayControl.setVisibility(View.GONE);
        rightOutAnim(context, singlePickerView);
    }


    public void setIsShow(boolean isShow) {
        // Sets visibility and the isShow flag together; see setVisibility below.
        singlePickerView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        this.isShow = isShow;
    }


    public void setTitleBtnVisible(boolean isShow) {
        mTitleBtnLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setFilterBtnLister(View.OnClickListener lister) {
        this.filterBtnLister = lister;
    }

    public void setVisibility(int v) {
        // Applied only while isShow is true; otherwise the call has no effect.
        if (isShow) {
            singlePickerView.setVisibility(v);
        }
    }
}
