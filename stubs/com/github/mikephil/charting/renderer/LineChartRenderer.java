// Stand-in for MPAndroidChart, which no registry serves: draws a line chart's data: each data set as a line, a circle
// at each entry, the selected value's highlight lines and (if a set asks) the values as text.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LineChartRenderer {

    protected LineChart mChart;
    protected ChartAnimator mAnimator;
    protected ViewPortHandler mViewPortHandler;

    /** Lines and circles. */
    protected Paint mRenderPaint;
    protected Paint mHighlightPaint;
    protected Paint mValuePaint;

    private final Path mLinePath = new Path();
    private final float mDensity;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        mChart = chart;
        mAnimator = animator;
        mViewPortHandler = viewPortHandler;
        mDensity = chart.getResources().getDisplayMetrics().density;

        mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.STROKE);
        mHighlightPaint.setStrokeWidth(0.5f * mDensity);
        mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mValuePaint.setTextSize(9f * mDensity);
    }

    /** Draws every data set of the chart as a line. */
    public void drawData(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getEntryCount() > 0) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        float phaseY = mAnimator.getPhaseY();
        float[] pt = new float[2];
        mLinePath.reset();
        // Every entry is joined by straight segments. The library's cubic and stepped modes, its
        // fill and an animation's X phase have no effect here.
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            Entry e = dataSet.getEntryForIndex(i);
            pt[0] = e.getX();
            pt[1] = e.getY() * phaseY;
            trans.pointValuesToPixel(pt);
            if (i == 0) {
                mLinePath.moveTo(pt[0], pt[1]);
            } else {
                mLinePath.lineTo(pt[0], pt[1]);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth() * mDensity);
        mRenderPaint.setColor(dataSet.getColor());
        int save = c.save();
        c.clipRect(mViewPortHandler.getContentRect());
        c.drawPath(mLinePath, mRenderPaint);
        c.restoreToCount(save);
    }

    /** Draws what goes over the lines: the entry circles. */
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        float phaseY = mAnimator.getPhaseY();
        float[] pt = new float[2];
        mRenderPaint.setStyle(Paint.Style.FILL);
        // The library draws circles only for sets with circle drawing enabled, using the set's own
        // hole radius and colour. This stub draws them for every set with a positive radius, with
        // a white hole at half the radius.
        for (ILineDataSet set : data.getDataSets()) {
            float radius = set.getCircleRadius() * mDensity;
            if (radius <= 0f) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(pt);
                if (pt[0] < mViewPortHandler.contentLeft() - 1f || pt[0] > mViewPortHandler.contentRight() + 1f
                        || pt[1] < mViewPortHandler.contentTop() - 1f || pt[1] > mViewPortHandler.contentBottom() + 1f) {
                    continue;
                }
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(pt[0], pt[1], radius, mRenderPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mRenderPaint.setColor(Color.WHITE);
                    c.drawCircle(pt[0], pt[1], radius / 2f, mRenderPaint);
                }
            }
        }
    }

    /** Writes each value above its point, for the sets that ask for it. */
    public void drawValues(Canvas c) {
        LineData data = mChart.getLineData();
        if (data == null) {
            return;
        }
        DecimalFormat format = new DecimalFormat("###,###,##0.0");
        float[] pt = new float[2];
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            // The library colours value text with the set's value text colour (black by default)
            // and its value formatter. This stub uses the line colour and a fixed one-decimal
            // format.
            mValuePaint.setColor(set.getColor());
            float lift = set.getCircleRadius() * mDensity + 2f * mDensity;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(pt);
                c.drawText(format.format(e.getY()), pt[0], pt[1] - lift, mValuePaint);
            }
        }
    }

    /** Draws a vertical and a horizontal line through each selected value, in its set's highlight colour. */
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData data = mChart.getLineData();
        if (data == null || indices == null) {
            return;
        }
        float[] pt = new float[2];
        for (Highlight h : indices) {
            ILineDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            if (set == null) {
                continue;
            }
            pt[0] = h.getX();
            pt[1] = h.getY() * mAnimator.getPhaseY();
            mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
            mHighlightPaint.setColor(set.getHighLightColor());
            c.drawLine(pt[0], mViewPortHandler.contentTop(), pt[0], mViewPortHandler.contentBottom(), mHighlightPaint);
            c.drawLine(mViewPortHandler.contentLeft(), pt[1], mViewPortHandler.contentRight(), pt[1], mHighlightPaint);
        }
    }
}
