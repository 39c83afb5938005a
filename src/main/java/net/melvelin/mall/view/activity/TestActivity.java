/*
 * Draws a demo line chart of twelve fixed scores against index-numbered X labels, plus a second
 * red line that marks a tapped point. onCreate fills the label and point lists, then initLineChart
 * builds the shared LineChartData and shows it. A touch listener on the chart empties the red
 * line's points while a finger moves. On each touch-down it installs a value-select listener that
 * rewrites those points as a vertical segment from the chosen point down to y = 0.
 */
package net.melvelin.mall.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import net.melvelin.mall.R;

public class TestActivity extends AppCompatActivity {
    private LineChartView lineChart;
    /**
     * Holds 33 * 31 = 1023 X-axis label strings; onCreate sets entry i to the text of i.
     */
    String[] date = new String[33 * 31];
    /**
     * Sample Y values; getAxisPoints uses each array index as the point's X, so the scores sit at
     * x = 0 through 11.
     */
    public static long[] score = {50L, 42L, 0L, 33L, 10L, 74L, 22L, 18L,
            79L, 20L, 30L, 50L};
    /**
     * Points of the main yellow curve, filled once by getAxisPoints.
     */
    private List<PointValue> mPointValues = new ArrayList<PointValue>();
    /**
     * Points of the red marker line; only the touch handling below clears it or adds points to it.
     */
    private List<PointValue> mPointValues2 = new ArrayList<PointValue>();
    int anum;
    private List<AxisValue> mAxisXValues = new ArrayList<>();
    /**
     * Kept as a field so the touch handler can pass the same chart data back to the view.
     */
    LineChartData data = new LineChartData();
    /**
     * This initializer reads mPointValues2, so that field must stay declared above it; field
     * initializers run in source order.
     */
    Line line2 = new Line(mPointValues2).setColor(Color.RED);
    /**
     * Pixel position of the last touch-down in the chart view, shown in the toasts (Y first, then
     * X).
     */
    int lastX, lastY;
    boolean isView = false;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        lineChart = (LineChartView) findViewById(R.id.chart_order_count);
        // X轴标签为序号
        for (anum = 0; anum < 33 * 31; anum++) {
            date[anum] = anum + "";
        }

        // Labels and points must exist before initLineChart, which hands these lists to the axis
        // and the line.
        getAxisXLables();
        getAxisPoints();
        initLineChart();

        lineChart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Any finger movement empties the marker, so the red segment is not drawn
                        // at its old place while the user drags.
                        mPointValues2.clear();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        lastX = (int) motionEvent.getX();
                        lastY = (int) motionEvent.getY();
                        LineChartView lineChartView1 = lineChart;
                        // A new listener is installed on every touch-down; it replaces any
                        // listener set before.
                        LineChartOnValueSelectListener valueSelectListener1 = new LineChartOnValueSelectListener() {
                            @Override
                            public void onValueSelected(int i, int i1, PointValue pointValue) {
                                Toast.makeText(TestActivity.this, "坐标为" + lastY + "," + lastX, Toast.LENGTH_SHORT).show();
                                // For the score at index 3 (33), the marker becomes the points (3,
                                // 33) and (3, 0), so line2 draws a vertical segment at x = 3.
                                int y = 0, x = (int) pointValue.getX();
                                y = (int) pointValue.getY();
                                pointValue.toString();
                                mPointValues2.clear();
                                mPointValues2.add(new PointValue(x, y));
                                mPointValues2.add(new PointValue(x, 0));
                            }

                            @Override
                            public void onValueDeselected() {

                            }
                        };
                        lineChart.setOnValueTouchListener(valueSelectListener1);
                        // Passes the shared data object to the chart again after the listener has
                        // been installed.
                        lineChart.setLineChartData(data);
                        Toast.makeText(TestActivity.this, "坐标为" + lastY + "," + lastX, Toast.LENGTH_SHORT).show();
                        break;

                }
                // Returning false lets the chart still handle the event itself, so value
                // selection, zoom and scroll keep working.
                return false;
            }
        });

    }

    /**
     * X轴的显示
     */
    private void getAxisXLables() {
        for (int i = 0; i < date.length; i++) {
            // Each AxisValue sits at X = i and shows date[i] as its label.
            mAxisXValues.add(new AxisValue(i).setLabel(date[i]));
        }
    }

    /**
     * 图表的每个点的显示
     */
    private void getAxisPoints() {
        for (int i = 0; i < score.length; i++) {
            mPointValues.add(new PointValue(i, score[i]));
        }

    }

    private void initLineChart() {
        Line line = new Line(mPointValues).setColor(Color.parseColor("#FFCD41"));  //折线的颜色
        List<Line> lines = new ArrayList<Line>();
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形
        line.setCubic(true);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        // Labels appear only for the selected point, unlike line2, which labels every point.
        line.setHasLabelsOnlyForSelected(true);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        lines.add(line);
        line2.setShape(ValueShape.CIRCLE);
        line2.setCubic(false);
        line2.setFilled(false);
        line2.setHasLabels(true);
        line2.setHasLabelsOnlyForSelected(false);
        line2.setHasLines(true);
        line2.setHasPoints(true);
        line2.setPointRadius(3);
        // Line order in the list: yellow data curve first, red marker second.
        lines.add(line2);

        data.setLines(lines);

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(true);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示
        axisX.setTextColor(Color.BLACK);  //设置字体颜色
        axisX.setTextSize(10);//设置字体大小
        axisX.setMaxLabelChars(10); //标签最多字符数
        axisX.setValues(mAxisXValues);  //填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        // Takes effect on the axis object already attached to data, as does the Y-axis call
        // further down.
        axisX.setHasLines(true); //x 轴分割线

        // Y轴是根据数据的大小自动设置Y轴上限
        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注
        axisY.setTextColor(Color.BLACK);
        axisY.setTextSize(10);//设置字体大小
        data.setAxisYLeft(axisY);  //Y轴设置在左边
        axisY.setHasLines(true);


        //设置行为属性，支持缩放、滑动以及平移
        lineChart.setInteractive(true);
        // Zoom is only horizontal and stops at 10x.
        lineChart.setZoomType(ZoomType.HORIZONTAL);  //缩放类型，水平
        lineChart.setMaxZoom(10);//最大放大比例
        lineChart.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);

        lineChart.setLineChartData(data);
        lineChart.setVisibility(View.VISIBLE);
        // Copies the maximum viewport so its Y range is kept, then fixes the visible X range to 0
        // through 1024.
        Viewport v = new Viewport(lineChart.getMaximumViewport());
        v.left = 0;
        v.right = 1024;
        lineChart.setCurrentViewport(v);

    }

}
