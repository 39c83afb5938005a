/*
 * Connects ProductPriceActivity to its layout. The constructor finds each required view by id
 * under the source view, stores it in the activity's matching field, and sets a debouncing click
 * listener on the back image that calls onViewClicked. unbind reverses all of this.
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

import net.melvelin.mall.R;

public class ProductPriceActivity_ViewBinding<T extends ProductPriceActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public ProductPriceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or the
    // view has a different type.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTxtTip = Utils.findRequiredViewAsType(source, R.id.txt_tip, "field 'mTxtTip'", TextView.class);
    target.mRecyclerViewSku = Utils.findRequiredViewAsType(source, R.id.recycler_view_sku, "field 'mRecyclerViewSku'", RecyclerView.class);
    target.mRecyclerViewProper = Utils.findRequiredViewAsType(source, R.id.recycler_view_proper, "field 'mRecyclerViewProper'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mLayoutEmpty = null;
    target.mTxtTip = null;
    target.mRecyclerViewSku = null;
    target.mRecyclerViewProper = null;

    // Detaches the listener so that the view no longer references the activity through the
    // anonymous class.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
