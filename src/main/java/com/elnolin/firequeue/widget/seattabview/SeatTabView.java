/*
 * A single seat-type tab that shows a title, a badge and a free-count line, all styled from one
 * selected flag. setSelected stores the flag, restyles the title, background, badge and free
 * count, then resizes the root container. The free count is cached so it can be redrawn in the
 * colors of the current state. The tab also carries a string code that SeatTabViewGroup reads when
 * it works out the tab's weight.
 */
package com.elnolin.firequeue.widget.seattabview;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralsalor.sdk.util.StringUtil;
import com.elnolin.firequeue.FireQueueApplication;
import com.elnolin.firequeue.R;
import com.elnolin.firequeue.utils.ContextUtils;
import com.elnolin.firequeue.utils.DeviceUtils;

public class SeatTabView extends LinearLayout{

    private TextView tvSeatTitle, tvBadge, tvSeatFreeNum;

    private RelativeLayout rlSeatTabView, rlSeatTabRootView;

    /**
     * Read by every styling method. init sets it through setSelected(false), so a new tab starts
     * unselected.
     */
    private boolean isSelected = false;

    /**
     * -1 means there is no free count, and the free-count text is then hidden.
     */
    private int freeNum = -1;

    private String code;

    public SeatTabView(Context context) {
        this(context, null);
    }

    public SeatTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatTabView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The child views must be looked up before setSelected(false), because that call styles each
     * of them.
     */
    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.view_seattab_view, this, true);

        rlSeatTabRootView = (RelativeLayout) findViewById(R.id.rl_seat_tab_root_view);

        rlSeatTabView = (RelativeLayout) findViewById(R.id.rl_seat_tab_view);

        tvSeatTitle = (TextView) findViewById(R.id.tv_seat_title);

        tvSeatFreeNum = (TextView) findViewById(R.id.tv_seat_free_num);

        tvBadge = (TextView) findViewById(R.id.tv_badge);

        setSelected(false);
    }

    public void setTabBackground(){
        rlSeatTabView.setBackgroundResource(isSelected ? R.drawable.seattab_radius_selected : R.drawable.seattab_radius_unselected);
    }

    public void setBadgeStatus(){
        tvBadge.setSelected(isSelected);
        // Badge text size comes from integer resources and is passed to setTextSize, which treats
        // it as sp.
        tvBadge.setTextSize(isSelected ? getContext().getResources().getInteger(R.integer.seattab_view_badge_size_selected) : getContext().getResources().getInteger(R.integer.seattab_view_badge_size_unselect));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tvBadge.getLayoutParams();
        tvBadge.setLayoutParams(layoutParams);
    }

    public void setTableTitleStatus(){
        tvSeatTitle.setSelected(isSelected);
        tvSeatTitle.setTextSize(isSelected ? getContext().getResources().getInteger(R.integer.seattab_view_font_selected) : getContext().getResources().getInteger(R.integer.seattab_view_font_unselect));
    }

    /**
     * Overrides View.setSelected without calling super, so only the child views get the selected
     * state. Heights in dp are 50 when selected and 40 when not, or 60 and 50 for th_TH on non-pad
     * devices.
     */
    public void setSelected(boolean isSelected){
        this.isSelected = isSelected;
        setTableTitleStatus();
        setTabBackground();
        setBadgeStatus();
        setTableFreeNumStatus();
        // The root container's params are cast to LinearLayout.LayoutParams, so its parent in the
        // layout must be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LayoutParams) rlSeatTabRootView.getLayoutParams();
        if(isSelected){
            if(FireQueueApplication.getInstance().getLangStr().equals("th_TH") && !DeviceUtils.isPad(getContext())){
                layoutParams.height = dp2px(60);
            }else{
                layoutParams.height = dp2px(50);
            }
            layoutParams.gravity = Gravity.NO_GRAVITY;
        }else{
            if(FireQueueApplication.getInstance().getLangStr().equals("th_TH") && !DeviceUtils.isPad(getContext())){
                layoutParams.height = dp2px(50);
            }else{
                layoutParams.height = dp2px(40);
            }
            // Bottom gravity keeps the shorter unselected tab on the bottom edge of its space.
            layoutParams.gravity = Gravity.BOTTOM;
        }
        rlSeatTabRootView.setLayoutParams(layoutParams);
    }

    public boolean isSelected(){
        return isSelected;
    }

    public void setBadgeCount(String badge){
        // Hides the badge when StringUtil reports it empty or it is exactly "0". Any other string,
        // such as "00", is shown as given.
        tvBadge.setVisibility((StringUtil.isEmpty(badge) || badge.equals("0")) ? View.GONE : View.VISIBLE);
        tvBadge.setText(badge + "");
    }

    /**
     * Returns the text shown, so a hidden badge still reports its last value, for example "0"
     * after removeAllBadgeCount.
     */
    public String getBadgeCount(){
        return tvBadge.getText().toString();
    }

    public void setTableTitle(String tableTitle){
        tvSeatTitle.setText(tableTitle);
    }

    /**
     * For example, freeNum 5 while selected becomes a bold "5" in the selected color. That
     * fragment is put into the seat_type_free_num format and rendered as HTML. With -1 the view is
     * hidden, but the text is still built.
     */
    public void setTableFreeNum(int freeNum){
        this.freeNum = freeNum;
        tvSeatFreeNum.setVisibility(freeNum == -1 ? View.GONE : View.VISIBLE);
        String freeNumStr = String.format("<strong><font color='%s'>%d</font></strong>", isSelected ? "#0c72cd" : "#c0c0c0", freeNum);
        freeNumStr = String.format(ContextUtils.getContext().getString(R.string.seat_type_free_num), freeNumStr);
        tvSeatFreeNum.setText(Html.fromHtml(freeNumStr));
    }

    public void setTableFreeNumStatus(){
        tvSeatFreeNum.setSelected(isSelected);
        // Rebuilds the text from the cached count so its color follows the new selected flag.
        setTableFreeNum(freeNum);
        tvSeatFreeNum.setTextSize(isSelected ? getContext().getResources().getInteger(R.integer.seattab_free_num_font_selected) : getContext().getResources().getInteger(R.integer.seattab_free_num_font_unselect));
    }

    /**
     * For example, 50 dp at density 2.0 gives 100 px, and the int cast drops any fraction.
     */
    public int dp2px(int dp) {
        Resources r = getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                r.getDisplayMetrics());
        return px;
    }

    /**
     * The code must be set before SeatTabViewGroup.getViewParams runs for this tab, because that
     * method calls equals on it.
     */
    public void setCode(String code){
        this.code = code;
    }

    public String getCode(){
        return code;
    }
}
