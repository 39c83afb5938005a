/*
 * Binds ShopUserBindActivity's views using ButterKnife. The constructor finds the title, list and
 * refresh views in the given root and stores them in the activity's fields. It also attaches
 * debounced click listeners to the back and submit views, and both forward to onViewClicked.
 * unbind undoes all of this and may run only once.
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

public class ShopUserBindActivity_ViewBinding<T extends ShopUserBindActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296648;

  /**
   * Kept so unbind can detach the submit button's listener.
   */
  private View view2131296908;

  @UiThread
  public ShopUserBindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is missing from the
    // layout or has a different view type.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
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
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onViewClicked'");
    view2131296908 = view;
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
    // A second unbind throws instead of silently doing nothing, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Clearing the listeners drops the anonymous classes' references to the activity along with
    // the stored views.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
  }
}
