/*
 * Draws adapter texts in rows of itemHeight centered on the current item, measures visibleItems
 * rows tall and paints a one-row gradient shadow over each end. A drag adds to scrollOffset;
 * whenever the offset passes half a row the current index moves to the neighbour and the offset
 * shifts by one row, so text follows the finger. Release resets the offset to zero, snapping to
 * the current item without animation. setCurrentItem clamps indices to the adapter's range, and
 * setViewAdapter reapplies that clamp against the new adapter.
 */
package com.alnotra.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 滚轮选择器: 竖向排列适配器中的项, 中间一行为当前项; 上下拖动切换, 松手后停在最近的一项
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Shared by both shadows; the first color lies at the outer edge, since the top gradient runs
     * downward and the bottom one upward.
     */
    private static final int[] DEFAULT_SHADOWS = {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};
    private final GradientDrawable topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, DEFAULT_SHADOWS);
    private final GradientDrawable bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, DEFAULT_SHADOWS);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float itemHeight;
    /**
     * Pixel shift of all rows from the active drag; stays within half a row except when the first
     * or last item is dragged further.
     */
    private float scrollOffset;
    private float lastTouchY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(18 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        itemHeight = 40 * density;
    }

    public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
        this.viewAdapter = viewAdapter;
        // Drops any leftover drag offset so the new items start aligned.
        scrollOffset = 0;
        setCurrentItem(currentItem);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 超出范围的值限制在首、末项之间
     */
    public void setCurrentItem(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // E.g. with 10 items, 12 becomes 9 and -3 becomes 0; with no adapter or no items the index
        // is 0.
        currentItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        invalidate();
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    /**
     * 上下两端渐隐阴影的颜色
     */
    public void setShadowColor(int[] colors) {
        topShadow.setColors(colors);
        bottomShadow.setColors(colors);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 5 rows of 40 dp at density 2 ask for 400 px; resolveSize lets an exact or smaller
        // parent limit win.
        int height = (int) (itemHeight * visibleItems);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null) {
            return;
        }
        textPaint.setColor(viewAdapter.getTextColor());
        float centerY = getHeight() / 2f;
        // Draws one row past each visible edge so rows sliding in during a drag already show; with
        // 5 visible items that is offsets -3 to 3.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= viewAdapter.getItemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            // Ascent is negative, so subtracting half of descent plus ascent puts the glyphs'
            // vertical middle on y.
            float baseline = y - (textPaint.descent() + textPaint.ascent()) / 2;
            canvas.drawText(viewAdapter.getItemText(index).toString(), getWidth() / 2f, baseline, textPaint);
        }
        int shadowHeight = (int) itemHeight;
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                // Stops scrolling parents from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollOffset += event.getY() - lastTouchY;
                lastTouchY = event.getY();
                // 拖过一整行就换到相邻项
                while (scrollOffset > itemHeight / 2 && currentItem > 0) {
                    currentItem--;
                    scrollOffset -= itemHeight;
                }
                while (scrollOffset < -itemHeight / 2 && currentItem < viewAdapter.getItemsCount() - 1) {
                    currentItem++;
                    scrollOffset += itemHeight;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
