/*
 * Shows one report indicator, picked by the launching Intent's "indicator_type" and scoped by its
 * "shop_id", as one or two line charts plus a detail table and a ranking table. initView sets the
 * labels and shows only the sections that belong to that indicator, then hides the charts and
 * tables until data arrives. initData sets up the charts and asks the presenter for the scene
 * list; setScenesOrderData picks a default scene and sends the first report request. The period
 * tabs, the start and end date pickers and the scene list each change the shared fields date_type,
 * data_scene, begin and end, then send a new request through getReportDetailData.
 * setReportOrderData copies the returned items into itemsBeans before initChartData reads them,
 * and rebuilds both tables.
 */
package net.melvelin.mall.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.TimePickerView;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.DateUtil;
import com.common.utils.ToastUtil;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ScenesListAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IReportDetailContract;
import net.melvelin.mall.model.bean.ExcelReportBean;
import net.melvelin.mall.model.bean.ReportOrderTimeBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.presenter.ReportDetailPresenter;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.widget.ExcelReportRecycleView;
import net.melvelin.mall.view.widget.MpHelpView.LineChartCircleRenderer;
import net.melvelin.mall.view.widget.MpHelpView.MyMarkerView;
import net.melvelin.mall.view.widget.MpHelpView.MyValueFormatter;
import net.melvelin.mall.view.widget.TopCircleTitleRecycleView;
import net.melvelin.mall.view.widget.UnderLineTextView;

/**
 * 报表详情折线图
 */
@CreatePresenterAnnotation(ReportDetailPresenter.class)
public class ReportDetailActivity extends CommonMvpActivity<IReportDetailContract.View, IReportDetailContract.Presenter> implements IReportDetailContract.View,
        ScenesListAdapter.OnClickItemListener, TopCircleTitleRecycleView.OnItemHandlerListener {

    /**
     * Bound by ButterKnife from activity_report_detail; none of these views may be used before the
     * layout is bound.
     */
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.img_back2)
    ImageView mImgBack2;

    @BindView(R.id.recyclerView)
    TopCircleTitleRecycleView mRecyclerView;

    /**
     * Paired sections for each indicator: initView makes only the detail and rank pair for the
     * current indicator_type visible, and a value outside 1 to 4 shows none of them.
     */
    @BindView(R.id.txt_rank_name)
    TextView mTxtRankName;
    @BindView(R.id.include_detail_order)
    LinearLayout mLlDetailOrder;
    @BindView(R.id.include_detail_flow)
    LinearLayout mLlDetailFlow;
    @BindView(R.id.include_detail_share)
    LinearLayout mLlDetailShare;
    @BindView(R.id.include_detail_commission)
    LinearLayout mLlDetailCommission;
    @BindView(R.id.include_rank_order)
    LinearLayout mLlRankOrder;
    @BindView(R.id.include_rank_flow)
    LinearLayout mLlRankFlow;
    @BindView(R.id.include_rank_share)
    LinearLayout mLlRankShare;
    @BindView(R.id.include_rank_commission)
    LinearLayout mLlRankCommission;

    /**
     * Period tabs: a click highlights one tab, resets the others through resetStatusOrder, and
     * sets the matching date_type.
     */
    @BindView(R.id.txt_today_order)
    UnderLineTextView mTxtTodayOrder;
    @BindView(R.id.txt_seven_order)
    UnderLineTextView mTxtSevenOrder;
    @BindView(R.id.txt_month_order)
    UnderLineTextView mTxtMonthOrder;
    @BindView(R.id.txt_season_order)
    UnderLineTextView mTxtSeasonOrder;

    /**
     * Enclosing scroll view; the charts' touch listener calls requestDisallowInterceptTouchEvent
     * on it.
     */
    @BindView(R.id.scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.chart_order_count)
    LineChart mChartOrderCount;
    @BindView(R.id.chart_order_amount)
    LineChart mChartOrderAmount;
    /**
     * Summary values under the charts; they are cleared on each new report and filled only when a
     * chart marker is shown.
     */
    @BindView(R.id.txt_order_count1)
    TextView mTxtOrderCount1;
    @BindView(R.id.txt_order_count2)
    TextView mTxtOrderCount2;
    @BindView(R.id.txt_order_count3)
    TextView mTxtOrderCount3;
    @BindView(R.id.txt_order_count4)
    TextView mTxtOrderCount4;
    @BindView(R.id.ll_chart)
    LinearLayout mLlChart;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.recyclerView_detail)
    ExcelReportRecycleView mRecyclerViewDetail;
    @BindView(R.id.ll_rank)
    LinearLayout mLlRank;
    @BindView(R.id.recyclerView_rank)
    ExcelReportRecycleView mRecyclerViewRank;

    @BindView(R.id.txt_choose_time_start)
    TextView mTxtChooseTimeStart;
    @BindView(R.id.txt_choose_time_end)
    TextView mTxtChooseTimeEnd;
    @BindView(R.id.txt_chart_title1)
    TextView mTxtChartTitle1;
    @BindView(R.id.txt_chart_title2)
    TextView mTxtChartTitle2;
    @BindView(R.id.txt_chart_type1)
    TextView mTxtChartType1;
    @BindView(R.id.txt_chart_type2)
    TextView mTxtChartType2;
    @BindView(R.id.txt_chart_type3)
    TextView mTxtChartType3;
    @BindView(R.id.txt_chart_type4)
    TextView mTxtChartType4;
    @BindView(R.id.txt_rank_time)
    TextView mTxtRankTime;

    /**
     * Chart source shared between setReportOrderData, which refills it, and initChartData, which
     * reads it; it can hold one more item than the server list when a zero item is added for
     * padding.
     */
    List<ReportOrderTimeBean.ItemsBean> itemsBeans = new ArrayList<>();
    /**
     * Starts at 1 to match the period tab that is highlighted by default.
     */
    int date_type = 1;//时间（1:当天,2:近7天,3:近一月, 4：近一季）
    /**
     * Stays -1 until a scene list arrives or the user picks a scene.
     */
    int data_scene = -1;//场景值
    /**
     * Replaced in initView by the Intent extra; it chooses labels, sections, chart types and table
     * modes throughout.
     */
    int indicator_type = 1;// 指标类型
    int shop_id = -1;//门店id

    /**
     * -1 means no day chosen; both bounds are sent with every request, together with date_type.
     */
    private long begin = -1;//开始时间
    private long end = -1;//结束时间

    @Override
    public int setLayoutId() {
        return R.layout.activity_report_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras fall back to their defaults (indicator 1, shop -1) when the Intent lacks
        // them.
        indicator_type = getIntent().getIntExtra("indicator_type", 1);
        shop_id = getIntent().getIntExtra("shop_id", -1);
        mRecyclerView.setOnItemHandlerListener(this);
        // Only the order indicator (1) keeps mLlChart visible, and only that indicator fills
        // mChartOrderAmount; the other three hide mLlChart and use one chart.
        switch (indicator_type) {
            case 1:
                mTxtChartTitle1.setText("订单数量");
                mTxtChartType1.setText("下单");
                mTxtChartType2.setText("收货");
                mTxtChartTitle2.setText("订单金额");
                mTxtChartType3.setText("下单");
                mTxtChartType4.setText("收货");

                mTxtRankName.setText("销售排名");
                mLlDetailOrder.setVisibility(View.VISIBLE);
                mLlRankOrder.setVisibility(View.VISIBLE);
                break;
            case 2:
                mTxtChartTitle1.setText("流量数据");
                mTxtChartType1.setText("访问次数");
                mTxtChartType2.setText("访问人数");
                mLlChart.setVisibility(View.GONE);

                mTxtRankName.setText("流量排名");
                mLlDetailFlow.setVisibility(View.VISIBLE);
                mLlRankFlow.setVisibility(View.VISIBLE);
                break;
            case 3:
                mTxtChartTitle1.setText("分享数据");
                mTxtChartType1.setText("推广次数");
                mTxtChartType2.setText("推广人数");
                mLlChart.setVisibility(View.GONE);

                mTxtRankName.setText("推广排名");
                mLlDetailShare.setVisibility(View.VISIBLE);
                mLlRankShare.setVisibility(View.VISIBLE);
                break;
            case 4:
                mTxtChartTitle1.setText("佣金金额");
                mTxtChartType1.setText("新增金额");
                mTxtChartType2.setText("已确认金额");
                mLlChart.setVisibility(View.GONE);

                mTxtRankName.setText("佣金排名");
                mLlDetailCommission.setVisibility(View.VISIBLE);
                mLlRankCommission.setVisibility(View.VISIBLE);
                break;
        }

        // INVISIBLE keeps the space reserved; initChartData and setReportOrderData make these
        // visible again once a report is received.
        mChartOrderCount.setVisibility(View.INVISIBLE);
        mChartOrderAmount.setVisibility(View.INVISIBLE);
        mLlDetail.setVisibility(View.INVISIBLE);
        mLlRank.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void initData() {
        // The amount chart is set up only for the order indicator, matching the only case that
        // fills it in setReportOrderData.
        initChartView(mChartOrderCount, 0);
        if (indicator_type == 1) {
            initChartView(mChartOrderAmount, 1);
        }
        //设置默认场景值
        getMvpPresenter().getScenesOrderData();
    }

    private void initChartView(LineChart chart, int type) {
        // A tapped point's x index is passed to the custom renderer so it can mark that point; the
        // cast only holds because initChartView installs a LineChartCircleRenderer further down,
        // before any touch can occur.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                LineChartCircleRenderer lineChartCircleRenderer = (LineChartCircleRenderer) chart.getRenderer();
                lineChartCircleRenderer.setSelectPoint((int) e.getX());
                chart.invalidate();
            }

            @Override
            public void onNothingSelected() {

            }
        });
        chart.setDrawGridBackground(false);
        // no description text
        chart.getDescription().setEnabled(false);
        chart.setDrawBorders(false);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setTextColor(Color.parseColor("#666666"));
        chart.getAxisLeft().enableGridDashedLine(10f, 10f, 0f);
        // The y axis always starts at zero; initChartData may also fix the top at 6.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.getXAxis().setTextColor(Color.parseColor("#666666"));
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getXAxis().enableGridDashedLine(10f, 10f, 0f);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        // initChartData also casts the renderer to this type, so swapping in another renderer
        // would break both places.
        LineChartCircleRenderer lineChartCircleRenderer = new LineChartCircleRenderer(chart, chart.getAnimator(), chart.getViewPortHandler());
        chart.setRenderer(lineChartCircleRenderer);
        // Scaling and pinch zoom are off and dragging is on, so the chart can pan but not zoom.
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        Legend l = chart.getLegend();
        l.setEnabled(false);
        // Each action, ACTION_UP or any other, clears the disallow flag, so the scroll view can
        // still intercept; returning false leaves the event to the chart's own touch handling.
        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Enable scroll event bubbling up
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    mScrollView.requestDisallowInterceptTouchEvent(false);
                }
                return false;
            }
        });
    }

    /**
     * 请求数据
     */
    private void getReportDetailData(int date_type, int data_scene) {
        // Scene and period come from the caller; indicator, shop and the picked day bounds come
        // from fields, so a picker choice applies to every later tab or scene request.
        getMvpPresenter().getReportDetailData(date_type, data_scene, indicator_type, shop_id, begin, end);
    }

    @OnClick({R.id.img_back2, R.id.txt_today_order, R.id.txt_seven_order, R.id.txt_month_order,
            R.id.txt_season_order, R.id.rl_choose_time_start, R.id.rl_choose_time_end})
    public void onViewClicked(View view) {
        // Tab clicks change only date_type; a start or end day already picked stays in begin and
        // end and is sent along.
        switch (view.getId()) {
            case R.id.img_back2:
                finish();
                break;
            case R.id.txt_today_order:
                resetStatusOrder();
                // Text and hint colours both switch to the highlight colour; resetStatusOrder sets
                // the hint colour to transparent on the other tabs.
                mTxtTodayOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtTodayOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 1;
                getReportDetailData(date_type, data_scene);
                break;
            case R.id.txt_seven_order:
                resetStatusOrder();
                mTxtSevenOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSevenOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 2;
                getReportDetailData(date_type, data_scene);
                break;
            case R.id.txt_month_order:
                resetStatusOrder();
                mTxtMonthOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtMonthOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 3;
                getReportDetailData(date_type, data_scene);
                break;
            case R.id.txt_season_order:
                resetStatusOrder();
                mTxtSeasonOrder.setTextColor(getResources().getColor(R.color.color_4476f0));
                mTxtSeasonOrder.setHintTextColor(getResources().getColor(R.color.color_4476f0));
                date_type = 4;
                getReportDetailData(date_type, data_scene);
                break;
            // The picker type decides which bound the chosen day updates; see toChooseTime.
            case R.id.rl_choose_time_start:// 开始时间
                toChooseTime(1);
                break;
            case R.id.rl_choose_time_end:// 结束时间
                toChooseTime(2);
                break;
        }
    }

    /**
     * type=  1 开始时间    2结束时间
     */
    private void toChooseTime(final int type) {
        // The picker opens on today unless the field already holds a picked day.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        //设置已选中的时间
        if (type == 1 && !"选择开始时间".equals(mTxtChooseTimeStart.getText().toString())) {
            // The label holds the day text written by the picker callback; it is split on "-" into
            // year, month and day, and the month is reduced by one because Calendar months start
            // at 0, so a month part of 5 becomes index 4. Text that does not split into three
            // integers would throw here.
            String[] bFrom = mTxtChooseTimeStart.getText().toString().split("-");
            selectedDate.set(Integer.parseInt(bFrom[0]), Integer.parseInt(bFrom[1]) - 1, Integer.parseInt(bFrom[2]));
        }

        if (type == 2 && !"选择结束时间".equals(mTxtChooseTimeEnd.getText().toString())) {
            String[] bFrom = mTxtChooseTimeEnd.getText().toString().split("-");
            selectedDate.set(Integer.parseInt(bFrom[0]), Integer.parseInt(bFrom[1]) - 1, Integer.parseInt(bFrom[2]));
        }

        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen Date is turned into a day string and back to a long, so two picks of
                // the same day give equal values.
                try {
                    String chooseTime = DateUtil.dateToString(date, DateUtil.DatePattern.ONLY_DAY);
                    if (type == 1) {//开始时间
                        // Picking the same start day again ends the callback without a new
                        // request.
                        if (begin == DateUtil.dateToLong(chooseTime)) {//未修改时间的情况
                            return;
                        }
                        // A start later than a chosen end is refused with a toast, and begin keeps
                        // its old value; an equal day is accepted.
                        if (end != -1) {//已选中结束时间
                            if (DateUtil.dateToLong(chooseTime) > end) {//开始时间大于结束时间
                                ToastUtil.showShort(ReportDetailActivity.this, "开始时间不能大于结束时间");
                                return;
                            }
                        }
                        begin = DateUtil.dateToLong(chooseTime);
                        mTxtChooseTimeStart.setText(chooseTime);
                        getReportDetailData(date_type, data_scene);//进行数据查询
                    } else {//结束时间
                        // Same rules as the start branch, mirrored: the end is refused if it falls
                        // before the chosen start.
                        if (end == DateUtil.dateToLong(chooseTime)) {//未修改时间的情况
                            return;
                        }
                        if (begin != -1) {//已选中开始时间
                            if (begin > DateUtil.dateToLong(chooseTime)) {//开始时间大于结束时间
                                ToastUtil.showShort(ReportDetailActivity.this, "开始时间不能大于结束时间");
                                return;
                            }
                        }
                        end = DateUtil.dateToLong(chooseTime);
                        mTxtChooseTimeEnd.setText(chooseTime);
                        getReportDetailData(date_type, data_scene);//进行数据查询
                    }
                } catch (ParseException e) {
                    ThrowableExtension.printStackTrace(e);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setTitleText(type == 1 ? "选择开始时间" : "选择结束时间")
                .setDate(selectedDate)
                .setRangDate(null, Calendar.getInstance())
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .build();
        // The flags show only the year, month and day wheels, and setRangDate caps the range at
        // the current time, so future days cannot be picked.
        pvTime.show();
    }


    /**
     * 重置状态
     */
    private void resetStatusOrder() {
        // Puts every tab back to the normal text colour with a transparent hint colour, before the
        // clicked tab is highlighted again.
        mTxtTodayOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtTodayOrder.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtSevenOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtSevenOrder.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtMonthOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtMonthOrder.setHintTextColor(getResources().getColor(R.color.transparent));
        mTxtSeasonOrder.setTextColor(getResources().getColor(R.color.color_333333));
        mTxtSeasonOrder.setHintTextColor(getResources().getColor(R.color.transparent));
    }

    //展示详细数据
    @Override
    public void setReportOrderData(ReportOrderTimeBean reportOrderBean) {
        // Called through the contract's view interface with one report response; it refreshes the
        // summary, the charts and both tables.
        List<ReportOrderTimeBean.ItemsBean> mListItems = reportOrderBean.getItems();
        List<ReportOrderTimeBean.RanksBean> ranksBeans = reportOrderBean.getRanks();

        // Cleared so figures from the previous query don't stay on screen until a marker fills
        // them again.
        mTxtOrderCount1.setText("");
        mTxtOrderCount2.setText("");
        mTxtOrderCount3.setText("");
        mTxtOrderCount4.setText("");
        //统计时间
        mTxtRankTime.setText("统计时间：" + reportOrderBean.getDateText());

        // itemsBeans must be filled before initChartData runs, because initChartData reads only
        // this list.
        itemsBeans.clear();
        // A single point gets a zero item in front, so the chart has two x positions: with one day
        // of data, index 0 is the zero item labelled "0" and index 1 is the real day. The tables
        // below use mListItems, so the padding shows only in charts.
        if (mListItems.size() == 1) {
            itemsBeans.add(new ReportOrderTimeBean.ItemsBean("0", 0, 0, "0", "0"));
        }
        itemsBeans.addAll(mListItems);
        //明细数据
        List<ExcelReportBean> dataBeans = new ArrayList<>();

        switch (indicator_type) {
            case 1://订单
                initChartData(mChartOrderCount, 1);
                initChartData(mChartOrderAmount, 2);

                // The detail table lists items in reverse, with the last server item first.
                for (int i = mListItems.size() - 1; i >= 0; i--) {
                    ReportOrderTimeBean.ItemsBean bean = mListItems.get(i);
                    dataBeans.add(new ExcelReportBean(bean.getDate(), bean.getPayCount() + "", bean.getConsumeCount() + "", CommonUtils.strToDecimal(bean.getPayAmount()), CommonUtils.strToDecimal(bean.getConsumeAmount())));
                }
                // An empty list hides the table with GONE rather than leaving an empty block.
                mLlDetail.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);

                // The second argument is a mode number chosen per indicator: 1 and 2 for orders, 5
                // and 6 for flow, 7 and 8 for share, 3 and 4 for commission.
                mRecyclerViewDetail.setNewData(dataBeans, 1);

                //排名列表
                dataBeans = new ArrayList<>();
                for (ReportOrderTimeBean.RanksBean bean : ranksBeans) {
                    dataBeans.add(new ExcelReportBean(bean.getRank(), bean.getTitle(), CommonUtils.strToDecimal(bean.getPayAmount()), CommonUtils.strToDecimal(bean.getConsumeAmount())));
                }
                mLlRank.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewRank.setNewData(dataBeans, 2);
                break;
            case 2://流量
                initChartData(mChartOrderCount, 1);

                for (int i = mListItems.size() - 1; i >= 0; i--) {
                    ReportOrderTimeBean.ItemsBean bean = mListItems.get(i);
                    dataBeans.add(new ExcelReportBean(bean.getDate(), bean.getPayCount() + "", bean.getConsumeCount() + ""));
                }
                mLlDetail.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewDetail.setNewData(dataBeans, 5);

                //流量排名
                dataBeans = new ArrayList<>();
                for (ReportOrderTimeBean.RanksBean bean : ranksBeans) {
                    // Flow and share ranks pass the raw amount strings; orders and commission run
                    // them through strToDecimal.
                    dataBeans.add(new ExcelReportBean(bean.getRank(), bean.getTitle(), bean.getPayAmount(), bean.getConsumeAmount()));
                }
                mLlRank.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewRank.setNewData(dataBeans, 6);
                break;
            case 3://分享
                initChartData(mChartOrderCount, 1);

                for (int i = mListItems.size() - 1; i >= 0; i--) {
                    ReportOrderTimeBean.ItemsBean bean = mListItems.get(i);
                    dataBeans.add(new ExcelReportBean(bean.getDate(), bean.getPayCount() + "", bean.getConsumeCount() + ""));
                }
                mLlDetail.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewDetail.setNewData(dataBeans, 7);

                //推广排名
                dataBeans = new ArrayList<>();
                for (ReportOrderTimeBean.RanksBean bean : ranksBeans) {
                    dataBeans.add(new ExcelReportBean(bean.getRank(), bean.getTitle(), bean.getPayAmount(), bean.getConsumeAmount()));
                }
                mLlRank.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewRank.setNewData(dataBeans, 8);
                break;
            case 4://佣金
                // Commission plots amounts (type 2) in the single count chart, so its marker fills
                // the first two summary texts.
                initChartData(mChartOrderCount, 2);

                for (int i = mListItems.size() - 1; i >= 0; i--) {
                    ReportOrderTimeBean.ItemsBean bean = mListItems.get(i);
                    dataBeans.add(new ExcelReportBean(bean.getDate(), CommonUtils.strToDecimal(bean.getPayAmount()), CommonUtils.strToDecimal(bean.getConsumeAmount())));
                }
                mLlDetail.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewDetail.setNewData(dataBeans, 3);

                //佣金排名
                dataBeans = new ArrayList<>();
                for (ReportOrderTimeBean.RanksBean bean : ranksBeans) {
                    dataBeans.add(new ExcelReportBean(bean.getRank(), bean.getTitle(), CommonUtils.strToDecimal(bean.getPayAmount()), CommonUtils.strToDecimal(bean.getConsumeAmount())));
                }
                mLlRank.setVisibility(dataBeans.size() > 0 ? View.VISIBLE : View.GONE);
                mRecyclerViewRank.setNewData(dataBeans, 4);
                break;
        }
    }

    /**
     * Rebuilds one chart from itemsBeans: type 1 plots the pay and consume counts, any other type
     * plots the pay and consume amounts; each series uses the item index as x.
     */
    private void initChartData(LineChart chart, int type) {
        // Clears the old data and sets the renderer's selected point to -1, so no point stays
        // marked from the previous query.
        chart.resetTracking();
        chart.clear();
        LineChartCircleRenderer renderer = (LineChartCircleRenderer) chart.getRenderer();
        renderer.setSelectPoint(-1);
        chart.invalidate();
        ArrayList<ILineDataSet> dataSets1 = new ArrayList<>();
        //x轴坐标
        List<String> xAxisValue = new ArrayList<>();
        // Two series: w 0 uses the pay fields and is drawn blue, w 1 uses the consume fields and
        // is drawn red.
        for (int w = 0; w < 2; w++) {
            // 生成数据点
            List<Entry> pointList = new ArrayList<>();
            for (int i = 0; i < itemsBeans.size(); i++) {
                if (type == 1) {
                    pointList.add(new Entry(i, w == 0 ? itemsBeans.get(i).getPayCount() : itemsBeans.get(i).getConsumeCount()));
                } else {
                    // Amounts are strings; they go through strToDecimal and are then parsed to
                    // float for the y value.
                    pointList.add(new Entry(i, Float.parseFloat(CommonUtils.strToDecimal(w == 0 ? itemsBeans.get(i).getPayAmount() : itemsBeans.get(i).getConsumeAmount()))));
                }
            }
            //生成线
            LineDataSet set1 = new LineDataSet(pointList, "DataSet " + (w + 1));
            set1.setLineWidth(1.5f);
            set1.setCircleRadius(2f);
            int color = Color.parseColor(w == 0 ? "#2A8EE8" : "#FF7779");
            set1.setColor(color);
            set1.setCircleColor(color);
            set1.setDrawValues(false);
            set1.setHighLightColor(Color.parseColor("#F0F1F5"));
            set1.setDrawCircleHole(false);
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            dataSets1.add(set1);
        }
        // X labels are item dates by index, with granularity 1 so each integer x gets one label.
        for (int i = 0; i < itemsBeans.size(); i++) {
            xAxisValue.add(itemsBeans.get(i).getDate());
        }
        MyValueFormatter myValueFormatter = new MyValueFormatter(xAxisValue);
        chart.getXAxis().setGranularity(1f);
        chart.getXAxis().setValueFormatter(myValueFormatter);
        // When both series stay below 6, for example counts 0, 2 and 3, the axis is fixed at 0 to
        // 6 so small values don't fill the whole height; otherwise the maximum is computed from
        // the data again.
        if (dataSets1.get(0).getYMax() < 6 && dataSets1.get(1).getYMax() < 6) {
            chart.getAxisLeft().setAxisMaximum(6);
        } else {
            chart.getAxisLeft().resetAxisMaximum();
        }
        LineData data = new LineData(dataSets1);
        // A new marker is created on every refresh, so its callback captures this call's data sets
        // and type.
        MyMarkerView mv = new MyMarkerView(ReportDetailActivity.this, R.layout.custom_marker_view_layout);
        mv.setChartView(chart);
        mv.setCallBack(new MyMarkerView.CallBack() {
            @Override
            public void onCallBack(float x, String value) {
                // The marker's x is the item index; an index below zero or above the entry count
                // ends the callback without changing any text.
                int index = (int) x;
                if (index < 0) {
                    return;
                }
                if (index > dataSets1.get(0).getEntryCount()) {
                    return;
                }
                String string = "";
                String type1 = "";
                String type2 = "";

                // The marker labels depend on indicator_type; a value outside 1 to 4 leaves both
                // labels empty.
                switch (indicator_type) {
                    case 1://订单
                        type1 = "下单：";
                        type2 = "收货：";
                        break;
                    case 3://分享
                        type1 = "推广次数：";
                        type2 = "推广人数：";
                        break;
                    case 4://佣金
                        type1 = "新增金额：";
                        type2 = "已确认金额：";
                        break;
                    case 2://流量
                        type1 = "访问次数：";
                        type2 = "访问人数：";
                        break;
                }
                if (type == 1) {
                    // Counts are cut to int and given a unit suffix: the first series uses the
                    // order unit for indicator 1 and the times unit otherwise, and the second uses
                    // the order unit or the people unit.
                    int show1 = (int) dataSets1.get(0).getEntryForIndex(index).getY();
                    String num1 = show1 + (indicator_type == 1 ? "单" : "次");
                    int show2 = (int) dataSets1.get(1).getEntryForIndex(index).getY();
                    String num2 = show2 + (indicator_type == 1 ? "单" : "人");
                    mTxtOrderCount1.setText(num1);
                    mTxtOrderCount2.setText(num2);
                    if (index <= dataSets1.get(0).getEntryCount()) {
                        string = "" + type1 + num1;
                        string += "\n";
                        string += type2 + num2;
                    }
                } else {
                    // Amounts pass through strToDecimal and get a currency suffix; indicator 1
                    // shows them in the third and fourth summary texts under the amount chart, and
                    // indicator 4 in the first two.
                    String num1 = CommonUtils.strToDecimal(dataSets1.get(0).getEntryForIndex(index).getY() + "") + "元";
                    String num2 = CommonUtils.strToDecimal(dataSets1.get(1).getEntryForIndex(index).getY() + "") + "元";
                    if (indicator_type == 1) {
                        mTxtOrderCount3.setText(num1);
                        mTxtOrderCount4.setText(num2);
                    } else if (indicator_type == 4) {
                        mTxtOrderCount1.setText(num1);
                        mTxtOrderCount2.setText(num2);
                    }
                    if (index <= dataSets1.get(0).getEntryCount()) {
                        string = "" + type1 + num1;
                        string += "\n";
                        string += type2 + num2;
                    }
                }
                // The marker text lists both series, one per line, each with its label.
                mv.getTvContent().setText(string);
            }
        });
        chart.setMarker(mv);
        //使用新的数据源
        chart.setData(data);
        // 使视图刷新
        chart.invalidate();
        // Becomes visible only after it has data, undoing the INVISIBLE set in initView.
        chart.setVisibility(View.VISIBLE);
    }

    @Override
    public void setScenesOrderData(List<SelectBean> data) {
        // Scenes are shown, and the first scene's id, parsed as an int, becomes the default
        // data_scene before the first request. With no scenes, the request uses -1 and data_scene
        // is left unchanged.
        if (data.size() > 0) {
            mRecyclerView.setNewData(data, 2);
            data_scene = Integer.parseInt(data.get(0).getId());
            getReportDetailData(date_type, data_scene);
        } else {
            getReportDetailData(date_type, -1);
        }
    }

    @Override
    public void onClick(int position) {
        // The adapter's position value itself is stored as data_scene and sent with the current
        // period.
        data_scene = position;
        getReportDetailData(date_type, data_scene);
    }

    @Override
    public void onHandle(String name) {
        // The item's name must parse as an integer; it becomes the scene value for the new
        // request.
        data_scene = Integer.parseInt(name);
        getReportDetailData(date_type, data_scene);
    }
}
