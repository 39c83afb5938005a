/*
 * Binds the customer record screen's views into its activity's fields by resource id, and routes
 * clicks on the back image and the right-hand text to the activity's single onViewClicked method.
 * The constructor needs the inflated layout: each lookup is required and fails on a missing or
 * mistyped view. unbind reverses the work by clearing the four fields and both listeners, then
 * dropping the target.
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

public class CustomerRecordActivity_ViewBinding<T extends CustomerRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the back image's listener; the next field does the same for the
   * right-hand text.
   */
  private View view2131296648;

  private View view2131297712;

  @UiThread
  public CustomerRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of failing on the
    // cleared view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_title = null;
    target.mLayoutEmpty = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;

    this.target = null;
  }
}
