/*
 * A horizontal row of SeatTabViews that works as a single-choice tab bar. addTabView appends a tab
 * to both the list and the view hierarchy. It also installs a click handler that deselects every
 * tab, selects the clicked one and reports its index. getViewParams takes weight and gravity from
 * each tab's selected flag, so the flag must be set before params are recomputed. removeAllViews
 * clears both the list and the children.
 */
package com.elnolin.firequeue.widget.seattabview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.elnolin.firequeue.R;
import com.elnolin.firequeue.interfaces.OnSingleClickListener;

import java.util.ArrayList;
import java.util.List;

public class SeatTabViewGroup extends LinearLayout{

    /**
     * Holds the tabs in the order they were added. Its indices are the ones passed to the click
     * listener and to the index-based methods.
     */
    private List<SeatTabView> seatTabViewList;

    private OnTabViewClickListener onTabViewClickListener;

    public SeatTabViewGroup(Context context) {
        this(context, null);
    }

    public SeatTabViewGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeatTabViewGroup(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);

        seatTabViewList = new ArrayList<>();
    }

    public void addTabView(final SeatTabView seatTabView){
        seatTabViewList.add(seatTabView);
        // The captured index is fixed for the life of this tab's click handler; for example, the
        // third tab added always reports 2.
        final int index = seatTabViewList.size() - 1;

        LinearLayout.LayoutParams layoutParams = getViewParams(seatTabView);

        // Each tab after the first gets a left margin, the seattab_view_space integer converted
        // from dp to pixels.
        if(index != 0){
            layoutParams.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, getContext().getResources().getInteger(R.integer.seattab_view_space), getResources().getDisplayMetrics());
        }

        addView(seatTabView, layoutParams);

        seatTabViewList.get(index).setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Deselects before selecting, and calls setSelected before getViewParams, so the
                // recomputed weight and gravity match the new state.
                for(int i = 0; i < seatTabViewList.size(); i++){
                    seatTabViewList.get(i).setSelected(false);
                    seatTabViewList.get(i).setLayoutParams(getViewParams(seatTabViewList.get(i)));
                }

                // If the list was cleared or shortened after this handler was installed, the click
                // only deselects the remaining tabs and the listener is not called.
                if(seatTabViewList.size() > index){
                    seatTabViewList.get(index).setSelected(true);
                    seatTabViewList.get(index).setLayoutParams(getViewParams(seatTabViewList.get(index)));

                    if(onTabViewClickListener != null){
                        onTabViewClickListener.onTabViewClick(index);
                    }
                }
            }
        });
    }

    public void setOnTabViewClickListener(OnTabViewClickListener onTabViewClickListener){
        this.onTabViewClickListener = onTabViewClickListener;
    }
    /**
     * 根据状态设置布局参数
     * */
    public LayoutParams getViewParams(SeatTabView seatTabView){
        // Reuses the tab's existing params when there are some. A new tab gets width 0 with
        // WRAP_CONTENT height, so its weight decides its width.
        LayoutParams layoutParams = (LayoutParams) seatTabView.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        }
        // Selected tabs get weight 2 and unselected tabs get 1. For example, with three tabs and
        // one selected, it gets 2/4 of the space left after margins and the others get 1/4 each.
        // getCode must not be null here.
        if(seatTabView.isSelected()){
            layoutParams.gravity = Gravity.NO_GRAVITY;
            if(seatTabView.getCode().equals("all")){
                layoutParams.weight = 2f;
            }else{
                layoutParams.weight = 2f;
            }
        }else{
            layoutParams.gravity = Gravity.BOTTOM;
            if(seatTabView.getCode().equals("all")){
                layoutParams.weight = 1f;
            }else{
                layoutParams.weight = 1f;
            }
        }
        return layoutParams;
    }

    /**
     * 设置选中的view
     * */
    public void setIndexSelected(int index){
        // An empty list does nothing. Unlike a click, this does not notify onTabViewClickListener.
        // An out-of-range index throws from List.get after every tab has already been deselected.
        if(seatTabViewList != null && seatTabViewList.size() > 0){
            for(int i = 0; i < seatTabViewList.size(); i++){
                seatTabViewList.get(i).setSelected(false);
                seatTabViewList.get(i).setLayoutParams(getViewParams(seatTabViewList.get(i)));
            }

            seatTabViewList.get(index).setSelected(true);
            seatTabViewList.get(index).setLayoutParams(getViewParams(seatTabViewList.get(index)));
        }
    }

    /**
     * 通过下标刷新该下标的Badge
     * @param badge 刷新后的Badge
     * */
    public void refreshBadgeCount(int index, String badge){
        // There is no bounds check, so index must be a valid list position.
        seatTabViewList.get(index).setBadgeCount(badge);
    }

    /**
     * 清楚所有的badge
     * */
    public void removeAllBadgeCount(){
        for(int i = 0; i < seatTabViewList.size(); i++){
            // Passing "0" hides each badge through setBadgeCount and leaves "0" as its text.
            seatTabViewList.get(i).setBadgeCount("0");
        }
    }

    /**
     * 获取该下标的badge
     * */
    public String getBadgeByPosition(int position){
        return seatTabViewList.get(position).getBadgeCount();
    }

    public void clearSeatTabView(){
        if(seatTabViewList != null){
            // Clears only the list, and the child views stay attached. removeAllViews calls this
            // first so both are emptied together.
            seatTabViewList.clear();
        }
    }

    public int getSize(){
        return seatTabViewList != null ? seatTabViewList.size() : 0;
    }

    public SeatTabView getSeatTypeView(int position){
        // Returns null for any position at or past the size; for example, size 3 accepts positions
        // 0 to 2.
        if(seatTabViewList.size() >= position+1){
            return seatTabViewList.get(position);
        }
        return null;
    }

    @Override
    public void removeAllViews() {
        clearSeatTabView();
        super.removeAllViews();
    }

    /**
     * Called with the clicked tab's index, only after the selection has been applied.
     */
    public interface OnTabViewClickListener{
        /**
         * 在TabView点击事件
         * */
        void onTabViewClick(int index);
    }
}
