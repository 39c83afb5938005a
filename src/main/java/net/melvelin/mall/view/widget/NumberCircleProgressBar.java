/*
 * Draws a percentage as a full ring: a gray track, a colored arc going clockwise from the top, and
 * the number centered inside. setProgress clamps the value and asks for a redraw, and onDraw
 * recomputes the square ring bounds from the padded size each time.
 */
package net.melvelin.mall.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 带数字的圆形进度条: a full ring, the done part drawn clockwise from the top, and the percentage in
 * the middle.
 */
public class NumberCircleProgressBar extends View {
    private Paint mRingPaint;
    private Paint mTextPaint;
    private RectF mRingRect = new RectF();
    private int mReachedColor = Color.parseColor("#4476F0");
    private int mUnreachedColor = Color.parseColor("#E5E5E5");
    /**
     * Percentage shown, 0..100.
     */
    private int mProgress;

    public NumberCircleProgressBar(Context context) {
        this(context, null);
    }

    public NumberCircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberCircleProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getResources().getDisplayMetrics()));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The text color is set once here to the reached color; this class has no setter for
        // mReachedColor.
        mTextPaint.setColor(mReachedColor);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
    }

    /**
     * Values outside 0..100 are clamped. Safe to call from any thread.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mRingPaint.getStrokeWidth();
        // Subtracting the stroke width keeps the full stroke, which is centered on the path,
        // inside the padded area. The square is centered along the longer side.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mRingRect.set(left, top, left + size, top + size);

        mRingPaint.setColor(mUnreachedColor);
        canvas.drawArc(mRingRect, 0, 360, false, mRingPaint);
        mRingPaint.setColor(mReachedColor);
        // -90 is 12 o'clock. At 25 the sweep is 90 degrees and ends at 3 o'clock; at 0 the sweep
        // is 0.
        canvas.drawArc(mRingRect, -90, 360 * mProgress / 100f, false, mRingPaint);

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Centers the text box vertically: ascent is negative, so subtracting half of ascent plus
        // descent moves the baseline below the center.
        float baseline = mRingRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mProgress + "%", mRingRect.centerX(), baseline, mTextPaint);
    }
}
