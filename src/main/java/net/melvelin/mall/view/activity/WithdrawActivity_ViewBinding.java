/*
 * Binds the withdraw screen's views from a source view onto the activity's fields and sends taps
 * on two of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by id with ButterKnife's required-view helpers. The two clickable views are kept in private
 * fields so that unbind can later detach their listeners. unbind clears every bound field and
 * listener, and a second call throws instead of running again.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the txt_right view only so that unbind can remove its click listener.
   */
  private View view2131297712;

  /**
   * Holds the img_back view, which has no field on the activity, so that its listener can also be
   * removed in unbind.
   */
  private View view2131296648;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // txt_right is both a bound field and a click target, so it is found as a plain View first and
    // then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    view2131297712 = view;
    // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeat taps; doClick
    // forwards the tapped view so onViewClicked can tell the views apart by id.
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
    // Reading the target and then nulling it makes unbind run only once; a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mTxtSaleCanPrice = null;
    target.mTxtSaleTotalPrice = null;
    target.mTxtSaleTotalCan = null;
    target.mTxtSaleTotalConfirm = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Removing the listeners drops the anonymous classes' references to the activity, which would
    // otherwise stay reachable through the views.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
