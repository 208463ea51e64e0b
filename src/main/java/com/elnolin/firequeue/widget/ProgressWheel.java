/*
 * Draws a full grey rim and a 90° blue arc inside a square fitted to the padded area. Once
 * startSpinning sets the flag, each onDraw moves the arc 8° and schedules the next frame, which
 * keeps it turning while the view is visible.
 */
package com.elnolin.firequeue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * @Description 旋转的进度圈（加载中）
 * <p>
 * A grey ring with a blue arc turning on it once startSpinning is called.
 */
public class ProgressWheel extends View {
    /** 每帧旋转角度 */
    private static final int SPIN_STEP = 8;
    /** 弧长角度 */
    private static final int ARC_LENGTH = 90;

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean spinning;
    /**
     * Start angle of the arc in degrees, kept in 0–359 by the modulo in onDraw.
     */
    private int angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 3 * getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(stroke);
        rimPaint.setColor(Color.LTGRAY);
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(stroke);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
    }

    /**
     * 开始旋转
     */
    public void startSpinning() {
        spinning = true;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Inset by half the stroke, because a stroke is drawn centred on the oval edge and would
        // otherwise be clipped.
        float half = rimPaint.getStrokeWidth() / 2;
        // A square of the smaller padded side, centred along the longer side; 100x60 with no
        // padding gives a 60 px square starting at x = 20.
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2;
        bounds.set(left + half, top + half, left + size - half, top + size - half);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(bounds, 0, 360, false, rimPaint);
        // Subtracting 90 moves angle 0 to twelve o'clock, since Canvas angles start at three
        // o'clock and run clockwise.
        canvas.drawArc(bounds, angle - 90, ARC_LENGTH, false, barPaint);
        if (spinning && getVisibility() == VISIBLE) {
            // At 8° per frame one full turn takes 45 frames; the modulo stops the angle from
            // growing without bound.
            angle = (angle + SPIN_STEP) % 360;
            // The next frame is requested only while spinning and visible.
            postInvalidateOnAnimation();
        }
    }
}
