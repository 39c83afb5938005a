/*
 * Connects ReportOrderActivity's view fields to the views with matching ids under source and
 * routes taps on the back button and the four date tabs to onViewClicked. The constructor does all
 * lookups at once; each fails if its id is missing or holds a view of another type, and the
 * message string names the field and method for that error. unbind reverses the work: it nulls
 * every field on the activity and removes each click listener it set, then forbids a second call.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import lecho.lib.hellocharts.view.LineChartView;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.UnderLineTextView;

/**
 * T lets the same binding serve ReportOrderActivity or any subclass of it.
 */
public class ReportOrderActivity_ViewBinding<T extends ReportOrderActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received click listeners are kept here so unbind can detach those listeners.
   */
  private View view2131296649;

  private View view2131297788;

  private View view2131297730;

  private View view2131297616;

  private View view2131297727;

  @UiThread
  public ReportOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // For a clickable view the untyped lookup result is cast separately, so one View reference
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.img_back2, "field 'mImgBack2' and method 'onViewClicked'");
    target.mImgBack2 = Utils.castView(view, R.id.img_back2, "field 'mImgBack2'", ImageView.class);
    view2131296649 = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to
    // onViewClicked, which then branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling need only a typed lookup.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_today_order, "field 'mTxtTodayOrder' and method 'onViewClicked'");
    target.mTxtTodayOrder = Utils.castView(view, R.id.txt_today_order, "field 'mTxtTodayOrder'", UnderLineTextView.class);
    view2131297788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_seven_order, "field 'mTxtSevenOrder' and method 'onViewClicked'");
    target.mTxtSevenOrder = Utils.castView(view, R.id.txt_seven_order, "field 'mTxtSevenOrder'", UnderLineTextView.class);
    view2131297730 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month_order, "field 'mTxtMonthOrder' and method 'onViewClicked'");
    target.mTxtMonthOrder = Utils.castView(view, R.id.txt_month_order, "field 'mTxtMonthOrder'", UnderLineTextView.class);
    view2131297616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_season_order, "field 'mTxtSeasonOrder' and method 'onViewClicked'");
    target.mTxtSeasonOrder = Utils.castView(view, R.id.txt_season_order, "field 'mTxtSeasonOrder'", UnderLineTextView.class);
    view2131297727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mChartOrderCount = Utils.findRequiredViewAsType(source, R.id.chart_order_count, "field 'mChartOrderCount'", LineChartView.class);
    target.mChartOrderAmount = Utils.findRequiredViewAsType(source, R.id.chart_order_amount, "field 'mChartOrderAmount'", LineChartView.class);
    target.mTxtOrderCount1 = Utils.findRequiredViewAsType(source, R.id.txt_order_count1, "field 'mTxtOrderCount1'", TextView.class);
    target.mTxtOrderCount2 = Utils.findRequiredViewAsType(source, R.id.txt_order_count2, "field 'mTxtOrderCount2'", TextView.class);
    target.mTxtOrderCount3 = Utils.findRequiredViewAsType(source, R.id.txt_order_count3, "field 'mTxtOrderCount3'", TextView.class);
    target.mTxtOrderCount4 = Utils.findRequiredViewAsType(source, R.id.txt_order_count4, "field 'mTxtOrderCount4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled first, so a second unbind hits this check and throws instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to views after unbinding.
    target.mImgBack2 = null;
    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mTxtTodayOrder = null;
    target.mTxtSevenOrder = null;
    target.mTxtMonthOrder = null;
    target.mTxtSeasonOrder = null;
    target.mChartOrderCount = null;
    target.mChartOrderAmount = null;
    target.mTxtOrderCount1 = null;
    target.mTxtOrderCount2 = null;
    target.mTxtOrderCount3 = null;
    target.mTxtOrderCount4 = null;

    // Removing the listeners drops the views' link back to the activity through the listener
    // objects.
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
  }
}
