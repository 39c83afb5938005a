/*
 * Connects SaleCommissionActivity's annotated fields to views looked up in the source view, and
 * routes clicks on txt_right and img_back to the activity's onViewClicked. The constructor fills
 * every field and throws if a required view is missing or has the wrong type. unbind reverses this
 * by nulling the fields and detaching the listeners, and it may run only once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class SaleCommissionActivity_ViewBinding<T extends SaleCommissionActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from txt_right.
   */
  private View view2131297712;

  private View view2131296648;

  @UiThread
  public SaleCommissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // txt_right is both a field and a click target. It is looked up once as a plain View, cast for
    // the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    view2131297712 = view;
    // ButterKnife's DebouncingOnClickListener suppresses repeated clicks that arrive in quick
    // succession, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtSaleCanPrice = Utils.findRequiredViewAsType(source, R.id.txt_sale_can_price, "field 'mTxtSaleCanPrice'", TextView.class);
    target.mTxtSaleTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_sale_total_price, "field 'mTxtSaleTotalPrice'", TextView.class);
    target.mTxtSaleTotalCan = Utils.findRequiredViewAsType(source, R.id.txt_sale_total_can, "field 'mTxtSaleTotalCan'", TextView.class);
    target.mTxtSaleTotalConfirm = Utils.findRequiredViewAsType(source, R.id.txt_sale_total_confirm, "field 'mTxtSaleTotalConfirm'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // img_back has no field, only a click handler, so the lookup names just the method.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mTxtSaleCanPrice = null;
    target.mTxtSaleTotalPrice = null;
    target.mTxtSaleTotalCan = null;
    target.mTxtSaleTotalConfirm = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;

    // Removing the listeners breaks the link from these views back to the activity through the
    // anonymous listener classes.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
