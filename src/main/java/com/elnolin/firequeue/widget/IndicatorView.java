/*
 * Draws one dot per ViewPager page in a centred row and highlights the current page. setViewPager
 * takes the page count from the adapter and listens for page changes, so the highlight follows
 * swipes. The measured size comes from the dot count, radius and spacing, all converted from dp in
 * the constructor.
 */
package com.elnolin.firequeue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * @Description ViewPager 页码指示器
 * <p>
 * One dot per page, centred in a row; the dot of the current page is filled in the accent colour.
 */
public class IndicatorView extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** 圆点半径 */
    private final float radius;
    /** 圆点间距 */
    private final float spacing;
    /**
     * Read once in setViewPager, so call it again after the adapter's page count changes.
     */
    private int count;
    private int current;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 4 dp radius and 12 dp gap, which at density 2 are 8 px and 24 px.
        radius = 4 * density;
        spacing = 12 * density;
        normalPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.rgb(0xFF, 0x6D, 0x00));
    }

    /**
     * 绑定 ViewPager，页数取自其 adapter，并跟随翻页
     *
     * @param viewPager 已设置 adapter 的 ViewPager
     * @param position  当前页
     */
    public void setViewPager(ViewPager viewPager, int position) {
        // With no adapter there are zero dots, and the measured width is only the padding.
        count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        current = position;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        // requestLayout is needed because the width depends on count; invalidate redraws the dots.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is count diameters plus count - 1 gaps: 3 pages at density 2 give 3 * 16 + 2 * 24
        // = 96 px plus padding.
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = count * 2 * radius + Math.max(0, count - 1) * spacing;
        // Centres the row and moves in one radius to the first dot's centre; a width of 200 and a
        // row total of 96 give (200 - 96) / 2 + 8 = 60.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(x, y, radius, i == current ? selectedPaint : normalPaint);
            // Each step moves one diameter plus one gap, 40 px at density 2.
            x += 2 * radius + spacing;
        }
    }
}
