package net.melvelin.mall.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import net.melvelin.mall.R;

/**
 * 折线图的辅助类: the renderer that rings the selected point, the marker that shows the selected
 * values, and the x axis formatter that labels each index.
 */
public class MpHelpView {

    /**
     * Draws the chart as usual, and a larger ring on every line at the selected entry index.
     */
    public static class LineChartCircleRenderer extends LineChartRenderer {
        /**
         * Entry index that gets the ring; -1 draws none.
         */
        private int mSelectPoint = -1;

        public LineChartCircleRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
            super(chart, animator, viewPortHandler);
        }

        public void setSelectPoint(int selectPoint) {
            this.mSelectPoint = selectPoint;
        }

        @Override
        protected void drawCircles(Canvas c) {
            super.drawCircles(c);
            LineData data = mChart.getLineData();
            if (data == null || mSelectPoint < 0) {
                return;
            }
            float density = mChart.getResources().getDisplayMetrics().density;
            float[] pt = new float[2];
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (ILineDataSet set : data.getDataSets()) {
                if (mSelectPoint >= set.getEntryCount()) {
                    continue;
                }
                Entry e = set.getEntryForIndex(mSelectPoint);
                pt[0] = e.getX();
                pt[1] = e.getY() * mAnimator.getPhaseY();
                mChart.getTransformer(set.getAxisDependency()).pointValuesToPixel(pt);
                float radius = Math.max(set.getCircleRadius() * 2f, 4f) * density;
                mRenderPaint.setColor(set.getCircleColor());
                c.drawCircle(pt[0], pt[1], radius, mRenderPaint);
                mRenderPaint.setColor(Color.WHITE);
                c.drawCircle(pt[0], pt[1], radius / 2f, mRenderPaint);
            }
        }
    }

    /**
     * Marker over the selected value. Before it is drawn, the callback gets the entry's x (its
     * index) and y, and fills the text through getTvContent(). The layout must hold a TextView
     * with the id tvContent.
     */
    public static class MyMarkerView extends MarkerView {
        private TextView tvContent;
        private CallBack mCallBack;

        public MyMarkerView(Context context, int layoutResource) {
            super(context, layoutResource);
            tvContent = (TextView) findViewById(R.id.tvContent);
        }

        @Override
        public void refreshContent(Entry e, Highlight highlight) {
            if (mCallBack != null) {
                mCallBack.onCallBack(e.getX(), String.valueOf(e.getY()));
            }
            super.refreshContent(e, highlight);
        }

        public TextView getTvContent() {
            return tvContent;
        }

        public void setCallBack(CallBack callBack) {
            this.mCallBack = callBack;
        }

        public interface CallBack {
            void onCallBack(float x, String value);
        }
    }

    /**
     * Labels the x axis: value i shows labels.get(i). Values that are not a list index show "".
     */
    public static class MyValueFormatter implements IAxisValueFormatter {
        private List<String> labels;

        public MyValueFormatter(List<String> labels) {
            this.labels = labels;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            int index = (int) value;
            if (index < 0 || index >= labels.size() || index != value) {
                return "";
            }
            return labels.get(index);
        }
    }
}
