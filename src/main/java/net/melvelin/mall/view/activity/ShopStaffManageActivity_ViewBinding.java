/*
 * Connects ShopStaffManageActivity to its layout. Three views are stored into the activity's
 * fields, and three clickable views get debounced listeners that forward to onViewClicked, whose
 * switch on the view id picks the action. unbind clears the fields and detaches the listeners, and
 * throws if called a second time.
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

public class ShopStaffManageActivity_ViewBinding<T extends ShopStaffManageActivity> implements Unbinder {
  protected T target;

  private View view2131296648;

  private View view2131297751;

  private View view2131297752;

  /**
   * A missing id, or a view of the wrong class, makes the matching lookup fail with an exception
   * that names the described field or method.
   */
  @UiThread
  public ShopStaffManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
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
    view = Utils.findRequiredView(source, R.id.txt_staff_add, "method 'onViewClicked'");
    view2131297751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_staff_bind, "method 'onViewClicked'");
    view2131297752 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else is what makes a repeated unbind hit the check above.
    this.target = null;

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Each clickable view's listener is cleared, so the view stops referencing the activity
    // through its anonymous listener.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297751.setOnClickListener(null);
    view2131297751 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
  }
}
