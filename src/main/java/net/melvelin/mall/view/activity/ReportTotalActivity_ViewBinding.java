/*
 * Connects a ReportTotalActivity to its inflated layout. The constructor finds each view by id and
 * writes it into the activity's fields. It also attaches click listeners that all forward to the
 * activity's single onViewClicked(View) handler. Clickable views are also kept in this object's
 * own fields, so unbind() can detach their listeners, including the five click-only views that
 * have no activity field. The constructor runs on the UI thread, and unbind() may be called only
 * once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.TopCircleTitleRecycleView;
import net.melvelin.mall.view.widget.UnderLineTextView;

/**
 * The type parameter lets this binding serve a subclass of ReportTotalActivity, because every
 * assignment goes through fields that T inherits.
 */
public class ReportTotalActivity_ViewBinding<T extends ReportTotalActivity> implements Unbinder {
  /**
   * Held from construction until unbind(). It is null afterwards, and that null is how unbind()
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each private View below exists only so unbind() can remove the listener it received. That
   * listener captures target, so while attached it keeps a reference from the view back to the
   * activity.
   */
  private View txtTodayOrderView;

  private View txtSevenOrderView;

  private View txtMonthOrderView;

  private View txtTodayCommissionView;

  private View txtSevenCommissionView;

  private View txtMonthCommissionView;

  private View txtTodayFlowView;

  private View txtSevenFlowView;

  private View txtMonthFlowView;

  private View txtTodayShareView;

  private View txtSevenShareView;

  private View txtMonthShareView;

  private View txtDetailOrderView;

  private View txtDetailCommissionView;

  private View txtDetailFlowView;

  private View txtDetailShareView;

  private View imgBackView;

  /**
   * Every lookup is required: a missing id makes Utils throw IllegalStateException whose message
   * includes the quoted description, and a view of the wrong class fails the cast. So the layout
   * must contain all 30 ids with matching types, or the screen fails during binding.
   */
  @UiThread
  public ReportTotalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'mImgTop'", ImageView.class);
    // One local is reused for each find, cast and listen sequence. Each sequence reassigns it
    // before use, so a listener never lands on the previous view.
    View view;
    // The description names both the field and the handler, so a failed lookup reports every use
    // that depends on this id.
    view = Utils.findRequiredView(source, R.id.txt_today_order, "field 'mTxtTodayOrder' and method 'onViewClicked'");
    // castView narrows the plain View from findRequiredView to the app's UnderLineTextView and
    // throws if the layout holds a different class at this id.
    target.mTxtTodayOrder = Utils.castView(view, R.id.txt_today_order, "field 'mTxtTodayOrder'", UnderLineTextView.class);
    txtTodayOrderView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. All 17 listeners call this same method, so the activity tells
        // them apart by the view passed in.
        target.onViewClicked(p0);
      }
    });
    // The seven-day and month order tabs repeat the today pattern exactly: bind field, keep view,
    // forward clicks.
    view = Utils.findRequiredView(source, R.id.txt_seven_order, "field 'mTxtSevenOrder' and method 'onViewClicked'");
    target.mTxtSevenOrder = Utils.castView(view, R.id.txt_seven_order, "field 'mTxtSevenOrder'", UnderLineTextView.class);
    txtSevenOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month_order, "field 'mTxtMonthOrder' and method 'onViewClicked'");
    target.mTxtMonthOrder = Utils.castView(view, R.id.txt_month_order, "field 'mTxtMonthOrder'", UnderLineTextView.class);
    txtMonthOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four order figures are display-only. They get no listener and no private View field,
    // so unbind() only nulls them in the activity.
    target.mTxtOrderPay = Utils.findRequiredViewAsType(source, R.id.txt_order_pay, "field 'mTxtOrderPay'", TextView.class);
    target.mTxtOrderNum = Utils.findRequiredViewAsType(source, R.id.txt_order_num, "field 'mTxtOrderNum'", TextView.class);
    target.mTxtOrderPricePay = Utils.findRequiredViewAsType(source, R.id.txt_order_price_pay, "field 'mTxtOrderPricePay'", TextView.class);
    target.mTxtOrderPriceReceive = Utils.findRequiredViewAsType(source, R.id.txt_order_price_receive, "field 'mTxtOrderPriceReceive'", TextView.class);
    // Commission, flow and share each repeat the today / seven / month trio used for orders, each
    // followed by display-only value fields.
    view = Utils.findRequiredView(source, R.id.txt_today_commission, "field 'mTxtTodayCommission' and method 'onViewClicked'");
    target.mTxtTodayCommission = Utils.castView(view, R.id.txt_today_commission, "field 'mTxtTodayCommission'", UnderLineTextView.class);
    txtTodayCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_seven_commission, "field 'mTxtSevenCommission' and method 'onViewClicked'");
    target.mTxtSevenCommission = Utils.castView(view, R.id.txt_seven_commission, "field 'mTxtSevenCommission'", UnderLineTextView.class);
    txtSevenCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month_commission, "field 'mTxtMonthCommission' and method 'onViewClicked'");
    target.mTxtMonthCommission = Utils.castView(view, R.id.txt_month_commission, "field 'mTxtMonthCommission'", UnderLineTextView.class);
    txtMonthCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only commission values, bound without listeners.
    target.mTxtCommissionPriceIng = Utils.findRequiredViewAsType(source, R.id.txt_commission_price_ing, "field 'mTxtCommissionPriceIng'", TextView.class);
    target.mTxtCommissionPriceAlready = Utils.findRequiredViewAsType(source, R.id.txt_commission_price_already, "field 'mTxtCommissionPriceAlready'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_today_flow, "field 'mTxtTodayFlow' and method 'onViewClicked'");
    target.mTxtTodayFlow = Utils.castView(view, R.id.txt_today_flow, "field 'mTxtTodayFlow'", UnderLineTextView.class);
    txtTodayFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_seven_flow, "field 'mTxtSevenFlow' and method 'onViewClicked'");
    target.mTxtSevenFlow = Utils.castView(view, R.id.txt_seven_flow, "field 'mTxtSevenFlow'", UnderLineTextView.class);
    txtSevenFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month_flow, "field 'mTxtMonthFlow' and method 'onViewClicked'");
    target.mTxtMonthFlow = Utils.castView(view, R.id.txt_month_flow, "field 'mTxtMonthFlow'", UnderLineTextView.class);
    txtMonthFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only flow counters, bound without listeners.
    target.mTxtFlowPv = Utils.findRequiredViewAsType(source, R.id.txt_flow_pv, "field 'mTxtFlowPv'", TextView.class);
    target.mTxtFlowUv = Utils.findRequiredViewAsType(source, R.id.txt_flow_uv, "field 'mTxtFlowUv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_today_share, "field 'mTxtTodayShare' and method 'onViewClicked'");
    target.mTxtTodayShare = Utils.castView(view, R.id.txt_today_share, "field 'mTxtTodayShare'", UnderLineTextView.class);
    txtTodayShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_seven_share, "field 'mTxtSevenShare' and method 'onViewClicked'");
    target.mTxtSevenShare = Utils.castView(view, R.id.txt_seven_share, "field 'mTxtSevenShare'", UnderLineTextView.class);
    txtSevenShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_month_share, "field 'mTxtMonthShare' and method 'onViewClicked'");
    target.mTxtMonthShare = Utils.castView(view, R.id.txt_month_share, "field 'mTxtMonthShare'", UnderLineTextView.class);
    txtMonthShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only share counters, bound without listeners.
    target.mTxtSharePv = Utils.findRequiredViewAsType(source, R.id.txt_share_pv, "field 'mTxtSharePv'", TextView.class);
    target.mTxtShareUv = Utils.findRequiredViewAsType(source, R.id.txt_share_uv, "field 'mTxtShareUv'", TextView.class);
    // Cast to the app's TopCircleTitleRecycleView, so a plain RecyclerView at this id would fail
    // here.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", TopCircleTitleRecycleView.class);
    // From here on the views are click-only. The description names only the method, and nothing is
    // written into the activity; the private field is the sole reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.txt_detail_order, "method 'onViewClicked'");
    txtDetailOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_detail_commission, "method 'onViewClicked'");
    txtDetailCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_detail_flow, "method 'onViewClicked'");
    txtDetailFlowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_detail_share, "method 'onViewClicked'");
    txtDetailShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is wired like the detail links. Whatever it does is decided inside
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes and clears target first, so a second call finds null and throws IllegalStateException.
   * Without that check, a second call would dereference view fields already set to null.
   */
  @CallSuper
  @Override
  public void unbind() {
    // The local copy keeps the activity reachable for the clearing below after the field is
    // nulled.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even if the activity
    // object itself stays alive.
    target.mRefreshLayout = null;
    target.mImgTop = null;
    target.mTxtTodayOrder = null;
    target.mTxtSevenOrder = null;
    target.mTxtMonthOrder = null;
    target.mTxtOrderPay = null;
    target.mTxtOrderNum = null;
    target.mTxtOrderPricePay = null;
    target.mTxtOrderPriceReceive = null;
    target.mTxtTodayCommission = null;
    target.mTxtSevenCommission = null;
    target.mTxtMonthCommission = null;
    target.mTxtCommissionPriceIng = null;
    target.mTxtCommissionPriceAlready = null;
    target.mTxtTodayFlow = null;
    target.mTxtSevenFlow = null;
    target.mTxtMonthFlow = null;
    target.mTxtFlowPv = null;
    target.mTxtFlowUv = null;
    target.mTxtTodayShare = null;
    target.mTxtSevenShare = null;
    target.mTxtMonthShare = null;
    target.mTxtSharePv = null;
    target.mTxtShareUv = null;
    target.mRecyclerView = null;

    // Removing each listener breaks the view-to-activity link held through the captured target.
    // Nulling the field then drops this object's own hold on the view.
    txtTodayOrderView.setOnClickListener(null);
    txtTodayOrderView = null;
    txtSevenOrderView.setOnClickListener(null);
    txtSevenOrderView = null;
    txtMonthOrderView.setOnClickListener(null);
    txtMonthOrderView = null;
    txtTodayCommissionView.setOnClickListener(null);
    txtTodayCommissionView = null;
    txtSevenCommissionView.setOnClickListener(null);
    txtSevenCommissionView = null;
    txtMonthCommissionView.setOnClickListener(null);
    txtMonthCommissionView = null;
    txtTodayFlowView.setOnClickListener(null);
    txtTodayFlowView = null;
    txtSevenFlowView.setOnClickListener(null);
    txtSevenFlowView = null;
    txtMonthFlowView.setOnClickListener(null);
    txtMonthFlowView = null;
    txtTodayShareView.setOnClickListener(null);
    txtTodayShareView = null;
    txtSevenShareView.setOnClickListener(null);
    txtSevenShareView = null;
    txtMonthShareView.setOnClickListener(null);
    txtMonthShareView = null;
    txtDetailOrderView.setOnClickListener(null);
    txtDetailOrderView = null;
    txtDetailCommissionView.setOnClickListener(null);
    txtDetailCommissionView = null;
    txtDetailFlowView.setOnClickListener(null);
    txtDetailFlowView = null;
    txtDetailShareView.setOnClickListener(null);
    txtDetailShareView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
