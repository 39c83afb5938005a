/*
 * Shows an order-analysis report as two line charts, one for order counts and one for order
 * amounts, each plotting a pay series and a consume series over a list of date items. The data can
 * be filtered by a date-range tab and by a scene picked from a horizontal list. initData asks the
 * presenter for scenes, and setScenesOrderData then picks the first scene (or -1 when none) and
 * requests report data. setReportOrderData rebuilds the item list, then the axis labels, then the
 * point lists, then both charts, in that order because initChart reads what the earlier steps
 * filled. The date_type and data_scene fields hold the current filter and are reused by every
 * later request from a tab or scene tap.
 */
package net.melvelin.mall.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimpleLineChartValueFormatter;
import lecho.lib.hellocharts.gesture.ContainerScrollType;
import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.DummyLineChartOnValueSelectListener;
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
import net.melvelin.mall.adapter.ScenesListAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IReportOrderContract;
import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.ReportScenesBean;
import net.melvelin.mall.presenter.ReportOrderPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.widget.UnderLineTextView;

/**
 * 报表 订单分析
 */
@CreatePresenterAnnotation(ReportOrderPresenter.class)
public class ReportOrderActivity extends CommonMvpActivity<IReportOrderContract.View, IReportOrderContract.Presenter>
        implements IReportOrderContract.View, ScenesListAdapter.OnClickItemListener {

    @BindView(R.id.img_back2)
    ImageView mImgBack2;
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_today_order)
    UnderLineTextView mTxtTodayOrder;
    @BindView(R.id.txt_seven_order)
    UnderLineTextView mTxtSevenOrder;
    @BindView(R.id.txt_month_order)
    UnderLineTextView mTxtMonthOrder;
    @BindView(R.id.txt_season_order)
    UnderLineTextView mTxtSeasonOrder;
    @BindView(R.id.chart_order_count)
    LineChartView mChartOrderCount;
    @BindView(R.id.chart_order_amount)
    LineChartView mChartOrderAmount;
    @BindView(R.id.txt_order_count1)
    TextView mTxtOrderCount1;
    @BindView(R.id.txt_order_count2)
    TextView mTxtOrderCount2;
    @BindView(R.id.txt_order_count3)
    TextView mTxtOrderCount3;
    @BindView(R.id.txt_order_count4)
    TextView mTxtOrderCount4;

    /**
     * Date items being charted; replaced on each setReportOrderData, with an all-zero item
     * prepended when exactly one item arrives. An item's index becomes the x value of its points
     * and its X axis label.
     */
    List<ReportOrderTimeBean.ItemsBean> itemsBeans = new ArrayList<>();

    /**
     * Lists 1 and 2 feed the count chart (pay count, consume count) and lists 3 and 4 feed the
     * amount chart (pay amount, consume amount); all four are cleared and refilled in
     * initAxisPoints.
     */
    private List<PointValue> mPointValues1 = new ArrayList<>();//订单数量
    private List<PointValue> mPointValues2 = new ArrayList<>();//订单数量
    private List<PointValue> mPointValues3 = new ArrayList<>();//订单金额（元）
    private List<PointValue> mPointValues4 = new ArrayList<>();//订单金额（元）
    /**
     * Two-point vertical marker for the count chart (1) and the amount chart (2); filled when a
     * value is selected, cleared on a finger move and on every chart rebuild.
     */
    private List<PointValue> mPointOtherValues1 = new ArrayList<>();
    private List<PointValue> mPointOtherValues2 = new ArrayList<>();

    /**
     * X axis labels shared by both charts, one AxisValue per item index.
     */
    private List<AxisValue> mAxisXValues = new ArrayList<>();//x轴
    /**
     * Flat lists of every count and every amount, used only to find the maximum that sets the Y
     * tick step.
     */
    private List<Integer> mYValue1 = new ArrayList<>();
    private List<Float> mYValue2 = new ArrayList<>();

    /**
     * Eight Y ticks each for the count chart (1) and the amount chart (2).
     */
    private List<AxisValue> mAxisYValues1 = new ArrayList<>();//Y轴
    private List<AxisValue> mAxisYValues2 = new ArrayList<>();//Y轴

    List<ReportScenesBean.ScenesBean> beans = new ArrayList<>();
    ScenesListAdapter mAdapter;

    int date_type = 1;//日期类型 1.今日 2.最近7天 3.最近30天 4.最近90天
    /**
     * Stays -1 when the scene list comes back empty; otherwise holds the first scene and then the
     * last tapped one.
     */
    int data_scene = -1;//场景
    private String title = "";
    /**
     * Set true at the start of each initChart and cleared by calculateMaxViewport when a chart's
     * data has no positive y; while false the chart gets no touch handling.
     */
    boolean isTouch1 = true;
    boolean isTouch2 = true;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Shown in the title view only when the scene list is empty.
        title = getIntent().getStringExtra("title");
        // Charts stay hidden until the first report data reaches initChart.
        mChartOrderCount.setVisibility(View.INVISIBLE);
        mChartOrderAmount.setVisibility(View.INVISIBLE);
        mAdapter = new ScenesListAdapter(R.layout.item_order_scenes, beans);
        mAdapter.setOnItemHandleListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // Only scenes are requested here; the first report request waits for setScenesOrderData so
        // data_scene is known before it is sent.
        getMvpPresenter().getScenesOrderData();
    }

    private void getReportOrderData(int date_type, int data_scene) {
        getMvpPresenter().getReportOrderData(date_type, data_scene);
    }

    /**
     * 初始化LineChartView
     *
     * @param mChartOrder
     * @param type
     */
    private void initChart(LineChartView mChartOrder, final int type) {
        List<Line> lines = new ArrayList<Line>();
        Line line1 = initLine(type == 1 ? mPointValues1 : mPointValues3, Color.parseColor("#2A8EE8"), type == 1 ? false : true);
        Line line2 = initLine(type == 1 ? mPointValues2 : mPointValues4, Color.parseColor("#FF7779"), type == 1 ? false : true);
        lines.add(line1);
        lines.add(line2);

        // Clearing both markers on each rebuild keeps a marker from the previous data set from
        // reappearing.
        mPointOtherValues1.clear();
        mPointOtherValues2.clear();

        Line line = new Line(type == 1 ? mPointOtherValues1 : mPointOtherValues2).setColor(Color.parseColor("#4476F0"));  //折线的颜色
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        line.setHasLabelsOnlyForSelected(false);//点击数据坐标提示数据（设置了这个line.setHasLabels(true);就无效）
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(false);//是否显示圆点
        line.setStrokeWidth(2);//线条的粗细
        lines.add(line);

        LineChartData data = new LineChartData();
        data.setValueLabelBackgroundColor(Color.TRANSPARENT);//折点上文字背景色
        data.setValueLabelBackgroundAuto(true);//折点上文本背景色 自动
        data.setValueLabelBackgroundEnabled(true);//折点上是否显示文字背景
        data.setValueLabelTextSize(6);//文字显示大小
        data.setValueLabelsTextColor(Color.WHITE);//文字颜色设定
        data.setLines(lines);

        //坐标轴
        Axis axisX = new Axis(); //X轴
        axisX.setHasTiltedLabels(false);  //X轴下面坐标轴字体是斜的显示还是直的，true是斜的显示 false是直的显示
        axisX.setTextColor(Color.GRAY);  //设置字体颜色
        axisX.setTextSize(7);//设置字体大小
        axisX.setMaxLabelChars(0);
        axisX.setValues(mAxisXValues);//填充X轴的坐标名称
        data.setAxisXBottom(axisX); //x 轴在底部
        axisX.setHasLines(false); //x 轴分割线，有几个X轴坐标，就有几条分割线

        Axis axisY = new Axis();  //Y轴
        axisY.setName("");//y轴标注  这里是不显示单位，如果要显示单位，可以setName("单位")
        axisY.setTextSize(8);//设置字体大小
        axisY.setMaxLabelChars(6); //max label length
        //填充Y轴的坐标名称
        axisY.setValues(type == 1 ? mAxisYValues1 : mAxisYValues2);
        data.setAxisYLeft(axisY);  //y轴默认在最左边
        axisY.setHasLines(true); //y 轴分割线，有几个Y轴坐标就有几个横分割线


        data.setAxisYLeft(axisY);

        mChartOrder.setInteractive(true);  //设置图表是可以交互的（拖拽，缩放等效果的前提）
        mChartOrder.setZoomType(ZoomType.HORIZONTAL);  //缩放类型，水平
        mChartOrder.setMaxZoom((float) 1);//最大放大比例
        mChartOrder.setContainerScrollEnabled(true, ContainerScrollType.HORIZONTAL);
        // Data must be set before the viewport step below, because calculateMaxViewport iterates
        // getLineChartData().
        mChartOrder.setLineChartData(data); //给图表设置数据
        mChartOrder.setVisibility(View.VISIBLE);
        // Reset to touchable before the viewport check, which may turn it off again for this
        // chart.
        if (type == 1) {
            isTouch1 = true;
        } else {
            isTouch2 = true;
        }
        // When calculateMaxViewport has not set the viewport itself, the bounds it left in port
        // are kept for top, and the visible window is forced to x 0 to 7 from y 0; only the
        // current viewport changes, not the maximum one.
        Viewport port = new Viewport(mChartOrder.getMaximumViewport());
        if (!calculateMaxViewport(port, mChartOrder, type)) {
            port.left = 0;
            port.right = 7;
            port.bottom = 0;
            mChartOrder.setCurrentViewport(port);
        }
        // An untouchable chart gets no touch listener and a no-op value listener, so taps on it
        // show nothing.
        if ((type == 1 && !isTouch1) || (type == 2 && !isTouch2)) {
            mChartOrder.setOnTouchListener(null);
            mChartOrder.setOnValueTouchListener(new DummyLineChartOnValueSelectListener());
            return;
        }

        // The listener returns false, so the chart still receives every event for its own
        // scrolling and selection.
        mChartOrder.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN://按下的时候
                        // On each press a new value listener is installed, then the data is re-set
                        // with both viewports captured before and reapplied after, so the visible
                        // window stays where it was.
                        LineChartOnValueSelectListener valueSelectListener = new LineChartOnValueSelectListener() {
                            @Override
                            public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
                                // Both series are read at the same pointIndex, so they must be the
                                // same length; the marker runs from the higher value down to 0.
                                // Example: pay 12 and consume 7 at x 3 give a marker from (3,12)
                                // to (3,0) and readouts "12单" and "7单".
                                float y1 = data.getLines().get(0).getValues().get(pointIndex).getY();
                                float y2 = data.getLines().get(1).getValues().get(pointIndex).getY();
                                float x = value.getX();
                                float y = y1 > y2 ? y1 : y2;
                                if (type == 1) {
                                    mPointOtherValues1.clear();
                                    mPointOtherValues1.add(new PointValue(x, y));
                                    mPointOtherValues1.add(new PointValue(x, 0));
                                    mTxtOrderCount1.setText((int) y1 + "单");
                                    mTxtOrderCount2.setText((int) y2 + "单");
                                } else {
                                    mPointOtherValues2.clear();
                                    mPointOtherValues2.add(new PointValue(x, y));
                                    mPointOtherValues2.add(new PointValue(x, 0));
                                    // Amounts are passed as float strings through
                                    // CommonUtils.strToDecimal before the "元" suffix is added.
                                    mTxtOrderCount3.setText(CommonUtils.strToDecimal(y1 + "") + "元");
                                    mTxtOrderCount4.setText(CommonUtils.strToDecimal(y2 + "") + "元");
                                }
                            }

                            @Override
                            public void onValueDeselected() {

                            }
                        };
                        mChartOrder.setOnValueTouchListener(valueSelectListener);
                        Viewport maxPort = new Viewport(mChartOrder.getMaximumViewport());
                        Viewport curPort = new Viewport(mChartOrder.getCurrentViewport());
                        mChartOrder.setLineChartData(data);
                        mChartOrder.setMaximumViewport(maxPort);
                        mChartOrder.setCurrentViewport(curPort);

                        break;
                    // Any move clears the marker and this chart's readouts, so a drag leaves no
                    // stale value.
                    case MotionEvent.ACTION_MOVE:
                        if (type == 1) {
                            mTxtOrderCount1.setText("");
                            mTxtOrderCount2.setText("");
                            mPointOtherValues1.clear();
                        } else {
                            mPointOtherValues2.clear();
                            mTxtOrderCount3.setText("");
                            mTxtOrderCount4.setText("");
                        }
                        break;
                }
                return false;
            }
        });
    }

    /**
     * Returns true when it has set both viewports itself, false when initChart should pick the
     * window.
     */
    private boolean calculateMaxViewport(Viewport port, LineChartView mLineChartView, int type) {
        // The bounds start inverted; the starting top is Float.MIN_VALUE, the smallest positive
        // float, so top only moves for a y above zero.
        float left = Float.MAX_VALUE;
        float right = Float.MIN_VALUE;
        float bottom = Float.MAX_VALUE;
        float top = Float.MIN_VALUE;
        // Stays true unless some point raises top, which for non-negative data means at least one
        // y is above zero.
        boolean isInit = true;
        port.set(left, top, right, bottom);
        //遍历数据的分次数据点  找出最大值和最小值
        for (Line line : mLineChartView.getLineChartData().getLines()) {
            for (PointValue pointValue : line.getValues()) {
                if (pointValue.getX() < port.left) {
                    port.left = pointValue.getX();
                }
                if (pointValue.getX() > port.right) {
                    port.right = pointValue.getX();
                }
                if (pointValue.getY() < port.bottom) {
                    port.bottom = pointValue.getY();
                }
                if (pointValue.getY() > port.top) {
                    port.top = pointValue.getY();
                    isInit = false;
                }
            }
        }
        // All y equal and positive, e.g. every value 5: bottom 5 and top 5 become bottom 0 and top
        // 10. When all y are 0, top stays at Float.MIN_VALUE, this test fails and the next branch
        // is taken. With no points at all, bottom stays Float.MAX_VALUE and false is returned.
        if (port.top == port.bottom) {//当最高点和最低点相等的时候
            port.top = port.top * 2;
            port.bottom = 0;
            mLineChartView.setMaximumViewport(port);
            mLineChartView.setCurrentViewport(port);
            return true;
        } else if (port.bottom == 0 && isInit) {
            // All-zero data: y range fixed to 0 to 1 and touch turned off for this chart.
            port.top = 1;
            port.bottom = 0;
            mLineChartView.setMaximumViewport(port);
            mLineChartView.setCurrentViewport(port);
            if (type == 1) {
                isTouch1 = false;
            } else {
                isTouch2 = false;
            }
            return true;
        } else {
            return false;
        }

    }

    private Line initLine(List<PointValue> mPointValue, int lineColor, boolean hasFormatter) {
        // hasFormatter is true for the amount chart, whose values are shown with two decimal
        // digits.
        Line line = new Line(mPointValue).setColor(lineColor);
        line.setShape(ValueShape.CIRCLE);//折线图上每个数据点的形状  这里是圆形 （有三种 ：ValueShape.SQUARE  ValueShape.CIRCLE  ValueShape.DIAMOND）
        line.setCubic(false);//曲线是否平滑，即是曲线还是折线
        line.setFilled(false);//是否填充曲线的面积
        line.setHasLabels(false);//曲线的数据坐标是否加上备注
        if (hasFormatter) {
            line.setFormatter(new SimpleLineChartValueFormatter(2));
        }
        line.setHasLines(true);//是否用线显示。如果为false 则没有曲线只有点显示
        line.setHasPoints(true);//是否显示圆点
        line.setStrokeWidth(1);//线条的粗细
        line.setPointRadius(3);//圆点大小
        return line;
    }

    /**
     * 初始化X 和 Y坐标值
     */
    private void initAxisXYLables() {
        // All five lists are cleared first so that each new data set fully replaces the previous
        // one.
        mAxisXValues.clear();
        mAxisYValues1.clear();
        mAxisYValues2.clear();
        mYValue1.clear();
        mYValue2.clear();
        int countInt = itemsBeans.size();
        // Labels go on every count-th index plus the last one. Example: 30 items give count 6,
        // labelling 0, 6, 12, 18, 24 and 29; 7 items give count 2, labelling 0, 2, 4 and 6.
        int count = getCount(countInt);
        for (int i = 0; i < countInt; i++) {
            if (i % count == 0 || i == countInt - 1) {
                mAxisXValues.add(new AxisValue(i).setLabel(itemsBeans.get(i).getDate()));
            } else {
                mAxisXValues.add(new AxisValue(i).setLabel(""));
            }
        }

        for (ReportOrderTimeBean.ItemsBean itemsBean : itemsBeans) {
            mYValue1.add(itemsBean.getPayCount());
            mYValue1.add(itemsBean.getConsumeCount());
            // Amounts arrive as strings; a non-numeric one makes Float.parseFloat throw
            // NumberFormatException.
            mYValue2.add(Float.parseFloat(itemsBean.getPayAmount()));
            mYValue2.add(Float.parseFloat(itemsBean.getConsumeAmount()));
        }

        if (mYValue1.size() > 0) {
            int maxY1 = Collections.max(mYValue1);
            // Integer step of a quarter of the maximum, at least 1; eight ticks span seven steps.
            // Example: max 37 gives step 9 and ticks 0 to 63; max 3 gives 0, raised to 1, and
            // ticks 0 to 7.
            int step = maxY1 / 4;
            step = step <= 1 ? 1 : step;
            for (int i = 0; i < 8; i++) {
                mAxisYValues1.add(new AxisValue(i).setValue(i * step));
            }
        }

        if (mYValue2.size() > 0) {
            float maxY2 = Collections.max(mYValue2);
            // The float maximum is truncated before use, e.g. 250.5 gives step 62 and ticks 0 to
            // 434.
            int step = (int) (maxY2 / 4);
            step = step <= 1 ? 1 : step;
            for (int i = 0; i < 8; i++) {
                mAxisYValues2.add(new AxisValue(i).setValue(i * step));
            }
        }
    }

    /**
     * 按规则 平均x轴标题列表
     *
     * @param count
     * @return
     */
    private int getCount(int count) {
        // Integer division: 12 items give a spacing of 3 and 5 items give 1, so every index gets a
        // label.
        return count / 6 + 1;
    }

    /**
     * 图表的每个点的显示
     */
    private void initAxisPoints() {
        // Must run after itemsBeans is filled and before initChart, which wraps these lists in its
        // lines.
        mPointValues1.clear();
        mPointValues2.clear();
        mPointValues3.clear();
        mPointValues4.clear();
        for (int i = 0; i < itemsBeans.size(); i++) {
            mPointValues1.add(new PointValue((float) i, (float) itemsBeans.get(i).getPayCount()));
            mPointValues2.add(new PointValue((float) i, (float) itemsBeans.get(i).getConsumeCount()));
            mPointValues3.add(new PointValue((float) i, Float.parseFloat(CommonUtils.strToDecimal(itemsBeans.get(i).getPayAmount()))));
            mPointValues4.add(new PointValue((float) i, Float.parseFloat(CommonUtils.strToDecimal(itemsBeans.get(i).getConsumeAmount()))));
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_report_order;
    }

    @OnClick({R.id.img_back2, R.id.txt_today_order, R.id.txt_seven_order, R.id.txt_month_order, R.id.txt_season_order})
    public void onViewClicked(View view) {
        // Each date tab greys all four tabs, highlights itself, stores its date_type and
        // re-requests with the current scene.
        switch (view.getId()) {
            case R.id.img_back2:
                finish();
                break;
            case R.id.txt_today_order:
                resetStatusOrder();
                mTxtTodayOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtTodayOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 1;
                getReportOrderData(date_type, data_scene);
                break;
            case R.id.txt_seven_order:
                resetStatusOrder();
                mTxtSevenOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSevenOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 2;
                getReportOrderData(date_type, data_scene);
                break;
            case R.id.txt_month_order:
                resetStatusOrder();
                mTxtMonthOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtMonthOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 3;
                getReportOrderData(date_type, data_scene);
                break;
            case R.id.txt_season_order:
                resetStatusOrder();
                mTxtSeasonOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSeasonOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 4;
                getReportOrderData(date_type, data_scene);
                break;
        }
    }

    @Override
    public void setReportOrderData(List<ReportOrderTimeBean.ItemsBean> itemsBeans) {
        // Old readouts are cleared because they belong to the previous data set.
        mTxtOrderCount1.setText("");
        mTxtOrderCount2.setText("");
        mTxtOrderCount3.setText("");
        mTxtOrderCount4.setText("");
        this.itemsBeans.clear();
        // A lone item is given an all-zero partner at index 0, so each series has two points and
        // draws a segment.
        if (itemsBeans.size() == 1) {
            this.itemsBeans.add(new ReportOrderTimeBean.ItemsBean("0", 0, 0, "0", "0"));
        }
        this.itemsBeans.addAll(itemsBeans);
        //填充X轴和Y轴的坐标数据
        initAxisXYLables();
        //图表的每个点
        initAxisPoints();

        // Count chart first, then amount chart; each call clears both markers.
        initChart(mChartOrderCount, 1);
        initChart(mChartOrderAmount, 2);
    }

    @Override
    public void setScenesOrderData(List<ReportScenesBean.ScenesBean> beans) {
        // The list passed here, not the field, goes to the adapter, and its first scene is marked
        // selected and used for the request.
        if (beans.size() > 0) {
            beans.get(0).setSelect(true);
            mAdapter.setNewData(beans);
            data_scene = beans.get(0).getScene();
            getReportOrderData(date_type, data_scene);
        } else {
            mTxtTitle.setText(title);
            getReportOrderData(date_type, -1);
        }
    }

    @Override
    public void onClick(int data_scene) {
        this.data_scene = data_scene;
        getReportOrderData(date_type, this.data_scene);
    }

    private void resetStatusOrder() {
        // Restores all four tabs to the unselected colours before one is highlighted.
        mTxtTodayOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtTodayOrder.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtSevenOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtSevenOrder.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtMonthOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtMonthOrder.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtSeasonOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtSeasonOrder.setHintTextColor(getResources().getColor(R.color.transparent));
    }
}
