/*
 * Draws a vertical wheel of text rows and turns drags and flings into one pixel offset, scrollY,
 * counted from the row at initPosition. onTouchEvent adds drag distance to scrollY, scrollBy
 * starts an OverScroller fling, and computeScroll advances each animation frame, moving from the
 * fling to a snap that rounds scrollY to a whole row. Once the wheel rests, a delayed callback is
 * posted if a listener is set. onDraw and getSelectedItem both derive rows from scrollY and
 * itemHeight, wrapping the index while looping and clamping it otherwise.
 */
package com.elnolin.firequeue.widget.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title: LoopView
 * @Description 滚轮选择器
 * <p>
 * A vertical wheel of text items. The item in the middle row, between the two lines, is the
 * selected one. Dragging scrolls the wheel, a fling keeps it turning, and it always comes to rest
 * on a whole item. By default the list wraps around; setNotLoop stops at the first and last item.
 */
public class LoopView extends View {
    /** 可见的项数，中间一项为选中项 */
    private static final int VISIBLE_ITEMS = 7;
    /** 选中回调延迟 */
    private static final long SELECTED_DELAY = 200L;
    /** 对齐到整项的动画时长 */
    private static final int SNAP_DURATION = 250;

    /**
     * computeScroll moves the wheel from FLING to SNAP to IDLE; IDLE means no scroller animation
     * is being applied to scrollY.
     */
    private static final int MODE_IDLE = 0;
    private static final int MODE_FLING = 1;
    private static final int MODE_SNAP = 2;

    /**
     * Set by other code; when set, onItemSelected posts an OnItemSelectedRunnable after each rest.
     */
    OnItemSelectedListener onItemSelectedListener;

    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    /**
     * outerPaint draws rows away from the middle, centerPaint the row between the two lines, and
     * linePaint those lines.
     */
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<String> items = new ArrayList<String>();
    private boolean isLoop = true;
    private int initPosition;
    /** 相对 initPosition 的滚动距离，单位像素，向下翻为正 */
    private int scrollY;
    private int itemHeight;
    private float lastY;
    private int mode = MODE_IDLE;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        scroller = new OverScroller(context);
        outerPaint.setColor(Color.rgb(0xAF, 0xAF, 0xAF));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setColor(Color.rgb(0x31, 0x31, 0x31));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.rgb(0xC5, 0xC5, 0xC5));
        // Also gives itemHeight its first value, which every division by itemHeight relies on.
        setTextSize(16);
    }

    /**
     * 设置数据，保持当前初始位置
     */
    public void setItems(List<String> items) {
        this.items = items;
        scroller.forceFinished(true);
        mode = MODE_IDLE;
        requestLayout();
        invalidate();
    }

    /**
     * 设置初始选中项
     */
    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        // Resetting the offset makes initPosition itself the selected row.
        scrollY = 0;
        invalidate();
    }

    /**
     * 按内容设置初始选中项，内容不在列表中时不变
     */
    public void setInitItem(String item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            setInitPosition(index);
        }
    }

    /**
     * @param size 字体大小，单位 sp
     */
    public void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        outerPaint.setTextSize(px);
        centerPaint.setTextSize(px);
        // A row is twice the text size; for example, 16sp at density 2 is 32px text in 64px rows.
        itemHeight = (int) (px * 2);
        requestLayout();
        invalidate();
    }

    /**
     * 不循环滚动
     */
    public void setNotLoop() {
        isLoop = false;
        clampScroll();
        invalidate();
    }

    /**
     * @return 当前选中项的下标，没有数据时为 0
     */
    public int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // Example: initPosition 2, scrollY 100, itemHeight 64 gives round(1.5625) = 2, so row 4,
        // wrapped or clamped by toItemIndex.
        return toItemIndex(initPosition + Math.round((float) scrollY / itemHeight));
    }

    /**
     * 按手指抛出速度继续滚动，停下后对齐到整项
     */
    final void scrollBy(float velocityY) {
        scroller.forceFinished(true);
        // Half of the int range leaves room for the scroller's arithmetic while looping, which has
        // no real end.
        int min = Integer.MIN_VALUE / 2;
        int max = Integer.MAX_VALUE / 2;
        if (!isLoop) {
            // Without looping, the bounds keep the fling inside rows 0 to size-1; for initPosition
            // 2, five items and 64px rows, that is -128 to 128.
            min = -initPosition * itemHeight;
            max = (items.size() - 1 - initPosition) * itemHeight;
        }
        // 手指向下抛（速度为正）时列表回到前面的项
        scroller.fling(0, scrollY, 0, (int) -velocityY, 0, 0, min, max);
        mode = MODE_FLING;
        postInvalidateOnAnimation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // The detector sees every event first; an UP that leaves the wheel in fling mode skips the
        // snap, so the fling is not cut short.
        boolean flung = gestureDetector.onTouchEvent(event) && mode == MODE_FLING;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                mode = MODE_IDLE;
                lastY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up makes dy positive, which brings later rows to the middle.
                int dy = (int) (lastY - event.getY());
                scrollY += dy;
                // lastY moves only by the whole pixels used, so the fractional rest carries into
                // the next move: from 100.0 to 98.6, one pixel is scrolled and lastY becomes 99.0.
                lastY -= dy;
                clampScroll();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!flung) {
                    smoothScrollToItem();
                }
                break;
            default:
                break;
        }
        // Claiming every event keeps MOVE and UP coming to this view.
        return true;
    }

    @Override
    public void computeScroll() {
        if (mode == MODE_IDLE) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (mode == MODE_FLING) {
            // A finished fling rarely lands on a row boundary, so it is followed by a snap.
            smoothScrollToItem();
        } else {
            mode = MODE_IDLE;
            onItemSelected();
        }
    }

    /**
     * 对齐到最近的整项
     */
    private void smoothScrollToItem() {
        // Math.round picks the nearest row on either side: scrollY 100 with 64px rows snaps to 128
        // and -100 snaps to -128.
        int target = Math.round((float) scrollY / itemHeight) * itemHeight;
        if (target == scrollY) {
            mode = MODE_IDLE;
            onItemSelected();
            return;
        }
        scroller.startScroll(0, scrollY, 0, target - scrollY, SNAP_DURATION);
        mode = MODE_SNAP;
        postInvalidateOnAnimation();
    }

    private void onItemSelected() {
        if (onItemSelectedListener != null) {
            postDelayed(new OnItemSelectedRunnable(this), SELECTED_DELAY);
        }
    }

    private void clampScroll() {
        if (!isLoop && !items.isEmpty()) {
            scrollY = Math.max(-initPosition * itemHeight, Math.min(scrollY, (items.size() - 1 - initPosition) * itemHeight));
        }
    }

    private int toItemIndex(int index) {
        int size = items.size();
        if (isLoop) {
            // Adding size before the second modulo maps negative indexes into range, e.g. -1 with
            // five items is 4; size must not be zero.
            return ((index % size) + size) % size;
        }
        return Math.max(0, Math.min(index, size - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (String item : items) {
            textWidth = Math.max(textWidth, centerPaint.measureText(item));
        }
        int width = (int) textWidth + getPaddingLeft() + getPaddingRight();
        // Seven rows tall; with 64px rows that is 448px plus padding.
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // The floor keeps offsetPx in 0 to itemHeight-1 for negative offsets too: scrollY -100
        // gives offsetIndex -2 and offsetPx 28.
        int offsetIndex = (int) Math.floor((double) scrollY / itemHeight);
        int offsetPx = scrollY - offsetIndex * itemHeight;
        // One row beyond the seven visible ones on each side is drawn, so rows sliding in at the
        // edges are not missing.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + offsetIndex + i;
            if (!isLoop && (index < 0 || index >= items.size())) {
                continue;
            }
            float itemCenterY = centerY + i * itemHeight - offsetPx;
            // Only the row whose center lies between the two lines uses the darker paint.
            Paint paint = Math.abs(itemCenterY - centerY) < itemHeight / 2f ? centerPaint : outerPaint;
            // Shifting by the mean of ascent and descent centers the glyphs vertically on
            // itemCenterY.
            float baseline = itemCenterY - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(items.get(toItemIndex(index)), centerX, baseline, paint);
        }
    }
}
