/*
 * Draws a 270-degree progress arc with its percentage centered, and animates the shown value
 * between two percentages. setArcProgress drives a ValueAnimator whose updates write mProgress and
 * invalidate the view. On each frame, onDraw sizes a square from the padded area and paints the
 * track, then the done part, then the text. The animator is cancelled when a new run starts and
 * when the view leaves the window.
 */
package net.melvelin.mall.view.widget;

import android.animation.ValueAnimator;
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
 * 圆弧进度条: a 270° arc open at the bottom, the done part drawn over the rest, with the percentage
 * in the middle.
 */
public class ArcProgressBar extends View {
    /**
     * Canvas angles run clockwise from 3 o'clock, so 135 starts at the lower left and a 270 sweep
     * ends at 45, at the lower right, leaving the bottom quarter open.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private Paint mArcPaint;
    private Paint mTextPaint;
    private RectF mArcRect = new RectF();
    private int mProgressColor = Color.parseColor("#E7541E");
    /**
     * Same hue as the progress color, with alpha 0x33, for the track.
     */
    private int mUnProgressColor = Color.parseColor("#33E7541E");
    /**
     * Percentage shown, 0..100.
     */
    private int mProgress;
    private ValueAnimator mAnimator;

    public ArcProgressBar(Context context) {
        this(context, null);
    }

    public ArcProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(dp2px(4f));
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, getResources().getDisplayMetrics()));
    }

    private float dp2px(float dpVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal, getResources().getDisplayMetrics());
    }

    /**
     * The percentage text is drawn in this color too.
     */
    public void setmProgressColor(int progressColor) {
        this.mProgressColor = progressColor;
        invalidate();
    }

    public void setmUnProgressColor(int unProgressColor) {
        this.mUnProgressColor = unProgressColor;
        invalidate();
    }

    /**
     * Runs the arc from one percentage to another. Values are clamped to 0..100; a running run is
     * stopped first, so a recycled row does not keep the old one.
     */
    public void setArcProgress(int fromProgress, int toProgress) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(clamp(fromProgress), clamp(toProgress));
        mAnimator.setDuration(500);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The animator is built with ofInt, so the animated value is an Integer.
                mProgress = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private int clamp(int progress) {
        return Math.max(0, Math.min(100, progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = mArcPaint.getStrokeWidth();
        // The stroke straddles the path, so subtracting its width keeps the outer edge inside the
        // padding. Example: a 100x80 view with no padding and an 8px stroke gives size 72, left 14
        // and top 4.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mArcRect.set(left, top, left + size, top + size);

        mArcPaint.setColor(mUnProgressColor);
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mArcPaint);
        if (mProgress > 0) {
            mArcPaint.setColor(mProgressColor);
            // At 50 the sweep is 135, so the arc ends at 270, the top center.
            canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * mProgress / 100f, false, mArcPaint);
        }

        mTextPaint.setColor(mProgressColor);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // ascent is negative, so this puts the middle of the text box on the center. With ascent
        // -12 and descent 3, the baseline is the center plus 4.5.
        float baseline = mArcRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mProgress + "%", mArcRect.centerX(), baseline, mTextPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops updates from invalidating a view that is no longer shown.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
