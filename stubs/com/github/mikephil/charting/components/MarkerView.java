// Stand-in for MPAndroidChart, which no registry serves: a view (inflated from the layout the app names) that the chart
// draws over the selected value; the chart calls refreshContent with that value first.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public class MarkerView extends RelativeLayout {

    private LineChart mChart;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChartView(LineChart chart) {
        mChart = chart;
    }

    public LineChart getChartView() {
        return mChart;
    }

    /** Called with the selected value just before the marker is drawn; subclasses fill their views here. */
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    /** Draws the marker centred above (posX, posY), moved to stay inside the chart. */
    public void draw(Canvas canvas, float posX, float posY) {
        measureAndLayout();
        float offsetX = -getWidth() / 2f;
        float offsetY = -getHeight();
        if (posX + offsetX < 0) {
            offsetX = -posX;
        } else if (mChart != null && posX + getWidth() + offsetX > mChart.getWidth()) {
            offsetX = mChart.getWidth() - posX - getWidth();
        }
        if (posY + offsetY < 0) {
            offsetY = -posY;
        } else if (mChart != null && posY + getHeight() + offsetY > mChart.getHeight()) {
            offsetY = mChart.getHeight() - posY - getHeight();
        }
        int save = canvas.save();
        canvas.translate(posX + offsetX, posY + offsetY);
        draw(canvas);
        canvas.restoreToCount(save);
    }

    private void measureAndLayout() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
