// Stand-in for MPAndroidChart, which no registry serves: a line chart view. It keeps the data it is given and draws
// its axes (grid, labels through the axis formatter), each data set as a line (through its renderer), the legend,
// and, when a touch selects a value, the highlight and the marker; the selection goes to the app's listener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * This stub is a plain View. The library's LineChart is a ViewGroup, reached through
 * BarLineChartBase and Chart, with far more members.
 */
public class LineChart extends View {

    private static final int LABEL_COUNT = 6;

    private LineData mData;
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The description is kept here but never drawn. The library draws an enabled description's
     * text in the chart's lower right corner.
     */
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final ChartAnimator mAnimator = new ChartAnimator();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    private final Transformer mRightAxisTransformer = new Transformer(mViewPortHandler);
    private LineChartRenderer mRenderer;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;

    /** Values selected now, or null. */
    private Highlight[] mIndicesToHighlight;
    /** Touch tracking: a press is under way. */
    private boolean mTracking = false;

    private boolean mTouchEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawBorders = false;
    private boolean mDrawGridBackground = false;

    private float mDensity;
    private Paint mLabelPaint;
    private Paint mGridPaint;
    private Paint mAxisLinePaint;
    private Paint mBorderPaint;
    private Paint mGridBackgroundPaint;
    private Paint mLegendPaint;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mDensity = getResources().getDisplayMetrics().density;
        mRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
        mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(Math.max(1f, 0.5f * mDensity));
        mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(Math.max(1f, 0.5f * mDensity));
        mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Math.max(1f, mDensity));
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mLegendPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    // ---- data ----

    public void setData(LineData data) {
        mData = data;
        mIndicesToHighlight = null;
        invalidate();
    }

    public LineData getLineData() {
        return mData;
    }

    /** Drops the data and the selection. */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Ends any touch tracking under way. */
    public void resetTracking() {
        mTracking = false;
    }

    // ---- parts ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.RIGHT ? mRightAxisTransformer : mLeftAxisTransformer;
    }

    public LineChartRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(LineChartRenderer renderer) {
        if (renderer != null) {
            mRenderer = renderer;
        }
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    // ---- options ----

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /** While enabled, moving a press moves the selection along the data. */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** This chart shows the whole data range and never zooms; the flags are kept as given. */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    // ---- layout and drawing ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
    }

    /** Sets the axis ranges, their label values, the content rectangle and the value-to-pixel mappings. */
    private void prepare() {
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        calculateYAxis(mAxisLeft, YAxis.AxisDependency.LEFT, YAxis.AxisDependency.RIGHT);
        calculateYAxis(mAxisRight, YAxis.AxisDependency.RIGHT, YAxis.AxisDependency.LEFT);
        // Every axis gets six labels here, whatever label count the app may have given it. The
        // library computes each axis's entries from that axis's own label-count setting.
        mXAxis.computeEntries(LABEL_COUNT);
        mAxisLeft.computeEntries(LABEL_COUNT);
        mAxisRight.computeEntries(LABEL_COUNT);

        float minOffset = 10f * mDensity;
        float labelGap = 5f * mDensity;
        float left = minOffset;
        float right = minOffset;
        float top = minOffset;
        float bottom = minOffset;
        if (mAxisLeft.isEnabled()) {
            left += widestLabel(mAxisLeft) + labelGap;
        }
        if (mAxisRight.isEnabled()) {
            right += widestLabel(mAxisRight) + labelGap;
        }
        if (mXAxis.isEnabled()) {
            // room for half a label beside the content, so the first and last x labels are not cut off
            float halfLabel = widestLabel(mXAxis) / 2f;
            left = Math.max(left, halfLabel);
            right = Math.max(right, halfLabel);
            setTextPaint(mLabelPaint, mXAxis);
            float labelHeight = mLabelPaint.getFontSpacing() + labelGap;
            // Every position other than BOTTOM is laid out here as labels above the content. The
            // library also has both-sided and inside positions, which it lays out differently.
            if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                bottom += labelHeight;
            } else {
                top += labelHeight;
            }
        }
        if (mLegend.isEnabled() && mData.getDataSetCount() > 0) {
            setTextPaint(mLegendPaint, mLegend);
            bottom += mLegendPaint.getFontSpacing() + labelGap;
        }
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        mLeftAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisLeft.mAxisMinimum, mAxisLeft.mAxisRange);
        mRightAxisTransformer.prepare(mXAxis.mAxisMinimum, mXAxis.mAxisRange, mAxisRight.mAxisMinimum, mAxisRight.mAxisRange);
    }

    /** An axis with no data set of its own takes the range of the other one. */
    private void calculateYAxis(YAxis axis, YAxis.AxisDependency own, YAxis.AxisDependency other) {
        float min = mData.getYMin(own);
        float max = mData.getYMax(own);
        if (min > max) {
            min = mData.getYMin(other);
            max = mData.getYMax(other);
        }
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        axis.calculate(min, max);
    }

    private float widestLabel(AxisBase axis) {
        setTextPaint(mLabelPaint, axis);
        float widest = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            widest = Math.max(widest, mLabelPaint.measureText(axis.getFormattedLabel(i)));
        }
        return widest;
    }

    private void setTextPaint(Paint paint, com.github.mikephil.charting.components.ComponentBase part) {
        paint.setColor(part.getTextColor());
        paint.setTextSize(part.getTextSize() * mDensity);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        prepare();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        drawYAxis(canvas, mAxisLeft, true);
        drawYAxis(canvas, mAxisRight, false);
        drawXAxis(canvas);

        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);

        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        drawLegend(canvas);
        drawMarker(canvas);
    }

    private void drawYAxis(Canvas c, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        Transformer trans = getTransformer(axis.getAxisDependency());
        setTextPaint(mLabelPaint, axis);
        mLabelPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
        float gap = 5f * mDensity;
        float x = leftSide ? mViewPortHandler.contentLeft() : mViewPortHandler.contentRight();
        float[] pt = new float[2];
        for (int i = 0; i < axis.mEntries.length; i++) {
            pt[0] = mXAxis.mAxisMinimum;
            pt[1] = axis.mEntries[i];
            trans.pointValuesToPixel(pt);
            // Grid lines, labels and the axis line are drawn for every enabled axis. The library
            // draws each of these only when that axis has the matching option turned on.
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mGridPaint);
            float textY = pt[1] - (mLabelPaint.ascent() + mLabelPaint.descent()) / 2f;
            c.drawText(axis.getFormattedLabel(i), leftSide ? x - gap : x + gap, textY, mLabelPaint);
        }
        c.drawLine(x, mViewPortHandler.contentTop(), x, mViewPortHandler.contentBottom(), mAxisLinePaint);
    }

    private void drawXAxis(Canvas c) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        setTextPaint(mLabelPaint, mXAxis);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mGridPaint.setPathEffect(mXAxis.getGridDashPathEffect());
        boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float gap = 5f * mDensity;
        float lineY = bottom ? mViewPortHandler.contentBottom() : mViewPortHandler.contentTop();
        float textY = bottom ? lineY + gap - mLabelPaint.ascent() : lineY - gap - mLabelPaint.descent();
        float[] pt = new float[2];
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            pt[0] = mXAxis.mEntries[i];
            pt[1] = 0f;
            mLeftAxisTransformer.pointValuesToPixel(pt);
            // As with the y axes, every x grid line and label is drawn here whatever the axis's
            // own grid-line and label options say.
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mGridPaint);
            c.drawText(mXAxis.getFormattedLabel(i), pt[0], textY, mLabelPaint);
        }
        c.drawLine(mViewPortHandler.contentLeft(), lineY, mViewPortHandler.contentRight(), lineY, mAxisLinePaint);
    }

    private void drawLegend(Canvas c) {
        if (!mLegend.isEnabled() || mData.getDataSetCount() == 0) {
            return;
        }
        setTextPaint(mLegendPaint, mLegend);
        mLegendPaint.setTextAlign(Paint.Align.LEFT);
        float box = mLegendPaint.getTextSize() * 0.8f;
        float gap = 5f * mDensity;
        float x = 10f * mDensity;
        float baseline = getHeight() - 10f * mDensity - mLegendPaint.descent();
        Paint boxPaint = new Paint();
        for (ILineDataSet set : mData.getDataSets()) {
            boxPaint.setColor(set.getColor());
            c.drawRect(x, baseline - box, x + box, baseline, boxPaint);
            x += box + gap;
            String label = set.getLabel() == null ? "" : set.getLabel();
            c.drawText(label, x, baseline, mLegendPaint);
            x += mLegendPaint.measureText(label) + 2 * gap;
        }
    }

    private void drawMarker(Canvas c) {
        if (mMarker == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = set == null ? null : entryForX(set, h.getX());
            if (e == null) {
                continue;
            }
            float[] pt = new float[]{e.getX(), e.getY() * mAnimator.getPhaseY()};
            getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            mMarker.refreshContent(e, h);
            mMarker.draw(c, pt[0], pt[1]);
        }
    }

    private static Entry entryForX(ILineDataSet set, float x) {
        for (int i = 0; i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i).getX() == x) {
                return set.getEntryForIndex(i);
            }
        }
        return null;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            // Only taps and drags that select values are handled. The library's touch listener
            // also pans, pinch-zooms, double-tap-zooms and keeps moving after a fling.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTracking = true;
                Highlight tapped = getHighlightByTouchPoint(event.getX(), event.getY());
                if (tapped != null && mIndicesToHighlight != null && tapped.equalTo(mIndicesToHighlight[0])) {
                    // a second tap on the selected value clears the selection
                    highlightValue(null);
                } else {
                    highlightValue(tapped);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mTracking && mDragEnabled) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    if (h != null && (mIndicesToHighlight == null || !h.equalTo(mIndicesToHighlight[0]))) {
                        highlightValue(h);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTracking = false;
                return true;
            default:
                return true;
        }
    }

    /** Selects the value (null clears the selection), tells the listener and redraws. */
    private void highlightValue(Highlight h) {
        Entry e = null;
        if (h != null) {
            ILineDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
            e = set == null ? null : entryForX(set, h.getX());
        }
        if (e == null) {
            mIndicesToHighlight = null;
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            if (mSelectionListener != null) {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    /**
     * The entry nearest to a touch inside the content rectangle: closest in x, and of the sets that have a point
     * there, the one closest in y. Null outside the content rectangle.
     */
    private Highlight getHighlightByTouchPoint(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        prepare();
        if (x < mViewPortHandler.contentLeft() || x > mViewPortHandler.contentRight()
                || y < mViewPortHandler.contentTop() || y > mViewPortHandler.contentBottom()) {
            return null;
        }
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        float[] pt = new float[2];
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            Transformer trans = getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                float dx = Math.abs(pt[0] - x);
                float dy = Math.abs(pt[1] - y);
                if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
