/*
 * Attaches a ReportDetailActivity to the views in its layout root. The constructor resolves every
 * required view by id, checks its class, and writes it into the activity's fields. It also hooks
 * click listeners that all forward to the activity's one onViewClicked method. Seven views take
 * clicks: the img_back2 image and the four order-period texts are both stored and clickable, while
 * the two rl_choose_time containers are looked up only for their clicks. The binding holds the
 * target and the clickable views until unbind, which may run once; it nulls every field it set,
 * removes the listeners and releases the target.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.ExcelReportRecycleView;
import net.melvelin.mall.view.widget.TopCircleTitleRecycleView;
import net.melvelin.mall.view.widget.UnderLineTextView;

/**
 * T can be ReportDetailActivity or a subclass; the code here touches only its view fields and
 * onViewClicked, so those must stay reachable from this package.
 */
public class ReportDetailActivity_ViewBinding<T extends ReportDetailActivity> implements Unbinder {
  /**
   * Set for the binding's whole life and cleared only at the end of unbind, where null signals a
   * repeated call.
   */
  protected T target;

  /**
   * Each view field below keeps one of the seven clickable views solely so unbind can detach its
   * listener.
   */
  private View view2131296649;

  private View view2131297788;

  private View view2131297730;

  private View view2131297616;

  private View view2131297727;

  private View view2131297149;

  private View view2131297148;

  /**
   * Needs the view hierarchy already present under source. A missing id, or a view of the wrong
   * class, throws IllegalStateException before the constructor returns.
   */
  @UiThread
  public ReportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so an error from this single
    // lookup points at either use.
    view = Utils.findRequiredView(source, R.id.img_back2, "field 'mImgBack2' and method 'onViewClicked'");
    target.mImgBack2 = Utils.castView(view, R.id.img_back2, "field 'mImgBack2'", ImageView.class);
    view2131296649 = view;
    // Debounced so rapid repeat taps are filtered; the activity receives the tapped view and must
    // branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Plain field lookups: each is found and type-checked in one call and gets no listener.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtChooseTimeStart = Utils.findRequiredViewAsType(source, R.id.txt_choose_time_start, "field 'mTxtChooseTimeStart'", TextView.class);
    target.mTxtChooseTimeEnd = Utils.findRequiredViewAsType(source, R.id.txt_choose_time_end, "field 'mTxtChooseTimeEnd'", TextView.class);
    // The declared type is a project widget, so the view with this id must be a
    // TopCircleTitleRecycleView, or a subclass, or the class check throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", TopCircleTitleRecycleView.class);
    // The four period texts (today, seven, month and season) share one pattern. Each is bound as
    // an UnderLineTextView field and routed to the same onViewClicked, so any per-period behaviour
    // must come from checking the id there.
    view = Utils.findRequiredView(source, R.id.txt_today_order, "field 'mTxtTodayOrder' and method 'onViewClicked'");
    target.mTxtTodayOrder = Utils.castView(view, R.id.txt_today_order, "field 'mTxtTodayOrder'", UnderLineTextView.class);
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_seven_order, "field 'mTxtSevenOrder' and method 'onViewClicked'");
    target.mTxtSevenOrder = Utils.castView(view, R.id.txt_seven_order, "field 'mTxtSevenOrder'", UnderLineTextView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month_order, "field 'mTxtMonthOrder' and method 'onViewClicked'");
    target.mTxtMonthOrder = Utils.castView(view, R.id.txt_month_order, "field 'mTxtMonthOrder'", UnderLineTextView.class);
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_season_order, "field 'mTxtSeasonOrder' and method 'onViewClicked'");
    target.mTxtSeasonOrder = Utils.castView(view, R.id.txt_season_order, "field 'mTxtSeasonOrder'", UnderLineTextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
    // Two separate charts, one per id; each view must be a LineChart or a subclass of it.
    target.mChartOrderCount = Utils.findRequiredViewAsType(source, R.id.chart_order_count, "field 'mChartOrderCount'", LineChart.class);
    target.mChartOrderAmount = Utils.findRequiredViewAsType(source, R.id.chart_order_amount, "field 'mChartOrderAmount'", LineChart.class);
    target.mTxtOrderCount1 = Utils.findRequiredViewAsType(source, R.id.txt_order_count1, "field 'mTxtOrderCount1'", TextView.class);
    target.mTxtOrderCount2 = Utils.findRequiredViewAsType(source, R.id.txt_order_count2, "field 'mTxtOrderCount2'", TextView.class);
    target.mTxtOrderCount3 = Utils.findRequiredViewAsType(source, R.id.txt_order_count3, "field 'mTxtOrderCount3'", TextView.class);
    target.mTxtOrderCount4 = Utils.findRequiredViewAsType(source, R.id.txt_order_count4, "field 'mTxtOrderCount4'", TextView.class);
    // The detail and rank lists both use the project's ExcelReportRecycleView and are
    // class-checked like the charts.
    target.mRecyclerViewDetail = Utils.findRequiredViewAsType(source, R.id.recyclerView_detail, "field 'mRecyclerViewDetail'", ExcelReportRecycleView.class);
    target.mRecyclerViewRank = Utils.findRequiredViewAsType(source, R.id.recyclerView_rank, "field 'mRecyclerViewRank'", ExcelReportRecycleView.class);
    target.mTxtChartTitle1 = Utils.findRequiredViewAsType(source, R.id.txt_chart_title1, "field 'mTxtChartTitle1'", TextView.class);
    target.mTxtChartType1 = Utils.findRequiredViewAsType(source, R.id.txt_chart_type1, "field 'mTxtChartType1'", TextView.class);
    target.mTxtChartType2 = Utils.findRequiredViewAsType(source, R.id.txt_chart_type2, "field 'mTxtChartType2'", TextView.class);
    target.mTxtChartTitle2 = Utils.findRequiredViewAsType(source, R.id.txt_chart_title2, "field 'mTxtChartTitle2'", TextView.class);
    target.mTxtChartType3 = Utils.findRequiredViewAsType(source, R.id.txt_chart_type3, "field 'mTxtChartType3'", TextView.class);
    target.mTxtChartType4 = Utils.findRequiredViewAsType(source, R.id.txt_chart_type4, "field 'mTxtChartType4'", TextView.class);
    target.mTxtRankName = Utils.findRequiredViewAsType(source, R.id.txt_rank_name, "field 'mTxtRankName'", TextView.class);
    target.mLlChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'mLlChart'", LinearLayout.class);
    // The eight include_ ids are looked up in the same tree as every other id, and each must
    // resolve to a LinearLayout.
    target.mLlDetailOrder = Utils.findRequiredViewAsType(source, R.id.include_detail_order, "field 'mLlDetailOrder'", LinearLayout.class);
    target.mLlDetailCommission = Utils.findRequiredViewAsType(source, R.id.include_detail_commission, "field 'mLlDetailCommission'", LinearLayout.class);
    target.mLlDetailFlow = Utils.findRequiredViewAsType(source, R.id.include_detail_flow, "field 'mLlDetailFlow'", LinearLayout.class);
    target.mLlDetailShare = Utils.findRequiredViewAsType(source, R.id.include_detail_share, "field 'mLlDetailShare'", LinearLayout.class);
    target.mLlRankOrder = Utils.findRequiredViewAsType(source, R.id.include_rank_order, "field 'mLlRankOrder'", LinearLayout.class);
    target.mLlRankCommission = Utils.findRequiredViewAsType(source, R.id.include_rank_commission, "field 'mLlRankCommission'", LinearLayout.class);
    target.mLlRankFlow = Utils.findRequiredViewAsType(source, R.id.include_rank_flow, "field 'mLlRankFlow'", LinearLayout.class);
    target.mLlRankShare = Utils.findRequiredViewAsType(source, R.id.include_rank_share, "field 'mLlRankShare'", LinearLayout.class);
    target.mLlDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'mLlDetail'", LinearLayout.class);
    target.mLlRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'mLlRank'", LinearLayout.class);
    target.mTxtRankTime = Utils.findRequiredViewAsType(source, R.id.txt_rank_time, "field 'mTxtRankTime'", TextView.class);
    // The two time-range containers are bound only for clicks, so they have no activity field, and
    // unbind only detaches their listeners. The start and end texts are reached through the
    // separate fields above.
    view = Utils.findRequiredView(source, R.id.rl_choose_time_start, "method 'onViewClicked'");
    view2131297149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_choose_time_end, "method 'onViewClicked'");
    view2131297148 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on every call after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls each field the constructor set. A view field added to the constructor needs a matching
    // line here, or the activity keeps holding that view after unbind.
    target.mImgBack2 = null;
    target.mTxtTitle = null;
    target.mTxtChooseTimeStart = null;
    target.mTxtChooseTimeEnd = null;
    target.mRecyclerView = null;
    target.mTxtTodayOrder = null;
    target.mTxtSevenOrder = null;
    target.mTxtMonthOrder = null;
    target.mTxtSeasonOrder = null;
    target.mScrollView = null;
    target.mChartOrderCount = null;
    target.mChartOrderAmount = null;
    target.mTxtOrderCount1 = null;
    target.mTxtOrderCount2 = null;
    target.mTxtOrderCount3 = null;
    target.mTxtOrderCount4 = null;
    target.mRecyclerViewDetail = null;
    target.mRecyclerViewRank = null;
    target.mTxtChartTitle1 = null;
    target.mTxtChartType1 = null;
    target.mTxtChartType2 = null;
    target.mTxtChartTitle2 = null;
    target.mTxtChartType3 = null;
    target.mTxtChartType4 = null;
    target.mTxtRankName = null;
    target.mLlChart = null;
    target.mLlDetailOrder = null;
    target.mLlDetailCommission = null;
    target.mLlDetailFlow = null;
    target.mLlDetailShare = null;
    target.mLlRankOrder = null;
    target.mLlRankCommission = null;
    target.mLlRankFlow = null;
    target.mLlRankShare = null;
    target.mLlDetail = null;
    target.mLlRank = null;
    target.mTxtRankTime = null;

    // The stored views cannot be null here, since construction would have thrown. Detaching the
    // listeners drops the anonymous classes that hold the target.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297788.setOnClickListener(null);
    view2131297788 = null;
    view2131297730.setOnClickListener(null);
    view2131297730 = null;
    view2131297616.setOnClickListener(null);
    view2131297616 = null;
    view2131297727.setOnClickListener(null);
    view2131297727 = null;
    view2131297149.setOnClickListener(null);
    view2131297149 = null;
    view2131297148.setOnClickListener(null);
    view2131297148 = null;

    // Done last, so a second unbind fails at the null check instead of reaching the
    // already-cleared view fields.
    this.target = null;
  }
}
