/*
 * Draws the camera scanning overlay on top of the preview, using CameraManager's framing rect. It
 * darkens the area outside the rect, marks its corners, and moves a scan line down 5 px per frame.
 * Decoder points reach it through addPossibleResultPoint into a set guarded by mObject; each
 * onDraw drains that set and draws the points. After drawing, onDraw schedules the next redraw,
 * which keeps the animation running. drawViewfinder resets the line and restarts drawing, and
 * setTipView places tip views under the frame.
 */
package com.alnotra.common.zxing;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.ResultPoint;
import com.alnotra.common.DisplayMetricsUtil;

import java.util.Collection;
import java.util.HashSet;

import phone.rest.zmsoft.common.R;

/**
 * <pre>
 * 这里展示的是自定义视图，包括：
 *  1.扫描框的范围
 *  2.扫描框的效果
 *  3.扫描框之外背景
 *  其它为默认：
 *      SPEEN_DISTANCE:移动速度
 * </pre>
 */
public final class ViewfinderView extends FrameLayout implements ViewfinderCallback {
    /**
     * Full alpha; the previous frame's points use half of it.
     */
    private static final int OPAQUE = 0xFF;
    /**
     * In raw pixels, not dp.
     */
    private static final int DEFAULT_TIP_MARGIN = 24;
    private static final int SCAN_LINE_PADDING = 5;
    private static final int SCAN_LINE_HEIGHT = 4;
    /**
     * Milliseconds between partial redraws of the frame area, so the line advances 5 px about
     * every 10 ms.
     */
    private static final long ANIMATION_DELAY = 10L;
    private final int mMaskColor;
    private final int mResultColor;
    private final int mResultPointColor;
    /**
     * 扫描线每帧下移的距离。
     */
    private static final int SPEEN_DISTANCE = 5;
    private Context mContext;
    private Bitmap mScanLineBmp;
    private Rect mScanLineRect = new Rect();
    /**
     * 扫描线动画当前的绘制的y坐标。
     */
    private int mScanLineCenterY = -1;
    private Paint mPaint;
    /**
     * Points added by the decoder callback, drained on each draw.
     */
    private Collection<ResultPoint> mPossibleResultPoints = new HashSet<ResultPoint>();
    /**
     * Points drawn in the previous frame; they are redrawn small and half transparent.
     */
    private Collection<ResultPoint> mLastPossibleResultPoints = new HashSet<ResultPoint>();
    /**
     * Points taken in the current draw. The set is reused so each frame allocates no new set.
     */
    final private Collection<ResultPoint> mTempResultPoints = new HashSet<ResultPoint>();
    /**
     * Selects how onDraw schedules its next redraw; see the end of onDraw.
     */
    private boolean mSuccessed = false;
    /**
     * Lock shared by addPossibleResultPoint and onDraw around mPossibleResultPoints.
     */
    final Object mObject = new Object();

    /**
     * 该view绘制扫描框之外的蒙层、扫描框四角和可能的结果点。
     *
     * @param context
     * @param attrs
     */
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw by default; without this the overlay would never be drawn.
        super.setWillNotDraw(false);

        this.mContext = context;
        // Initialize these once for performance rather than calling them every time in onDraw().
        mPaint = new Paint();
        Resources resources = getResources();
        mMaskColor = resources.getColor(R.color.viewfinder_mask);
        mResultColor = resources.getColor(R.color.result_view);
        mResultPointColor = resources.getColor(R.color.possible_result_points);
        mPossibleResultPoints = new HashSet<ResultPoint>(5);
        // Decoded once and stretched into mScanLineRect on every frame.
        mScanLineBmp = BitmapFactory.decodeResource(getResources(), R.drawable.ico_scan_line);
    }

    /**
     * Children are measured by super first; then this view takes the spec's size for EXACTLY and
     * AT_MOST modes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // With no framing rect, nothing is drawn and no redraw is scheduled, so the animation
        // stops until something else invalidates, such as drawViewfinder.
        Rect frame = CameraManager.get().getFramingRect();
        if (frame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened.
        mPaint.setColor(mMaskColor);
        // Four bands: above the frame across the full width, left and right of it, then below it.
        // The +1 leaves the frame's right and bottom pixel rows unmasked.
        canvas.drawRect(0, 0, width, frame.top, mPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, mPaint);
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, mPaint);
        canvas.drawRect(0, frame.bottom + 1, width, height, mPaint);

        // 扫描框四角
        mPaint.setColor(Color.parseColor("#e0e2e4"));
        // Each corner is two bars 20 dp long and 2 dp thick inside the frame. For example, at
        // density 2 they are 40 px by 4 px.
        int corW = DisplayMetricsUtil.dip2px(getContext(), 20);
        int w = DisplayMetricsUtil.dip2px(getContext(), 2);
        // top
        canvas.drawRect(frame.left, frame.top, frame.left + corW, frame.top + w, mPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + w, frame.top + corW, mPaint);

        canvas.drawRect(frame.right - corW, frame.top, frame.right, frame.top + w, mPaint);
        canvas.drawRect(frame.right - w, frame.top, frame.right, frame.top + corW, mPaint);
        // bottom
        canvas.drawRect(frame.left, frame.bottom - w, frame.left + corW, frame.bottom, mPaint);
        canvas.drawRect(frame.left, frame.bottom - corW, frame.left + w, frame.bottom, mPaint);

        canvas.drawRect(frame.right - corW, frame.bottom - w, frame.right, frame.bottom, mPaint);
        canvas.drawRect(frame.right - w, frame.bottom - corW, frame.right, frame.bottom, mPaint);


        // -1 marks a reset, so the first frame after drawViewfinder starts the line from
        // frame.top.
        if (mScanLineCenterY == -1) {
            mScanLineCenterY = frame.top;
        }

        // 扫描线位置下移，到底部后回到顶部
        mScanLineCenterY += SPEEN_DISTANCE;
        // With top 100 and bottom 400, the line is drawn at 105, 110, …, 395; the next step
        // reaches 400 and wraps back to 100.
        if (mScanLineCenterY >= frame.bottom) {
            mScanLineCenterY = frame.top;
        }
        // The line is 4 px tall, centred on the current y, and inset 5 px from each side of the
        // frame.
        mScanLineRect.set(frame.left + SCAN_LINE_PADDING, mScanLineCenterY - SCAN_LINE_HEIGHT / 2,
                frame.right - SCAN_LINE_PADDING, mScanLineCenterY + SCAN_LINE_HEIGHT / 2);
        canvas.drawBitmap(mScanLineBmp, null, mScanLineRect, mPaint);

        // 取出摄像头传回的可能结果点。
        synchronized (mObject) {
            // Copying and clearing under the lock keeps the lock held only briefly; points added
            // while drawing wait for the next frame.
            mTempResultPoints.addAll(mPossibleResultPoints);
            mPossibleResultPoints.clear();
        }

        // 本次的可能结果点画大点，上一次的画半透明小点。
        if (mTempResultPoints.size() > 0) {
            mPaint.setColor(mResultPointColor);
            mPaint.setAlpha(OPAQUE);
            //点的大小、颜色
            for (ResultPoint point : mTempResultPoints) {
                // Point coordinates are offset by the frame's origin, so they are treated as
                // relative to the framing rect.
                canvas.drawCircle(frame.left + point.getX(),
                        frame.top + point.getY(), 6.0f, mPaint);
            }
        }

        if (mLastPossibleResultPoints.size() > 0) {
            mPaint.setColor(mResultPointColor);
            mPaint.setAlpha(OPAQUE / 2);
            float radius = 3.0f;
            //点的大小、颜色
            for (ResultPoint point : mLastPossibleResultPoints) {
                canvas.drawCircle(frame.left + point.getX(),
                        frame.top + point.getY(), radius, mPaint);
            }
        }

        // Each point is drawn large for one frame, then small for the next, and then it is
        // dropped.
        mLastPossibleResultPoints.clear();
        mLastPossibleResultPoints.addAll(mTempResultPoints); // 上一次识别到的可能的二维码点
        mTempResultPoints.clear();

        // After success the whole view is redrawn at once; otherwise only the frame area is
        // redrawn after 10 ms.
        if (mSuccessed) {
            invalidate();
        } else {
            // 只重绘扫描框区域
            postInvalidateDelayed(ANIMATION_DELAY, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * A view that already has a parent, including this one, is left as is, so repeated calls
     * neither add it twice nor move it. Without a framing rect it is not added.
     */
    public void setTipView(View tipView) {
        if (tipView.getParent() == null) {
            Rect frame = CameraManager.get().getFramingRect();
            if (frame == null) {
                return;
            }

            FrameLayout.LayoutParams fp = generateDefaultLayoutParams();
            fp.topMargin = frame.bottom + DEFAULT_TIP_MARGIN;
            fp.gravity = Gravity.CENTER_HORIZONTAL;

            addView(tipView, fp);
        }
    }

    /**
     * Like setTipView, but with no top margin, so the tip sits at the top, centred horizontally.
     */
    public void setTipView2(View tipView) {
        if (tipView.getParent() == null) {
            Rect frame = CameraManager.get().getFramingRect();
            if (frame == null) {
                return;
            }

            FrameLayout.LayoutParams fp = generateDefaultLayoutParams();
            fp.gravity = Gravity.CENTER_HORIZONTAL;

            addView(tipView, fp);
        }
    }

    /**
     * Restarts the line from the top, clears success, and forces a full redraw that restarts the
     * redraw loop.
     */
    public void drawViewfinder() {
        mScanLineCenterY = -1;

        setSuccess(false);
        invalidate();
    }

    /**
     * 只需要Camera传回参考点数据。
     *
     * @param point The point to add.
     */
    @Override
    public void addPossibleResultPoint(ResultPoint point) {
        // The same lock that onDraw holds while it drains the set.
        synchronized (mObject) {
            mPossibleResultPoints.add(point);
        }
    }

    /**
     * Only sets the flag; it takes effect at the next onDraw.
     */
    public void setSuccess(boolean success) {
        mSuccessed = success;
    }
}
