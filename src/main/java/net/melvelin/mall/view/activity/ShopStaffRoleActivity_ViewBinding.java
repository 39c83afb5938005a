/*
 * Connects ShopStaffRoleActivity to its layout. Four views are stored into the activity's fields,
 * and the back and confirm views get debounced listeners that call onViewClicked. The txt_right
 * view is both a field and a click target, so it is looked up once and then cast. unbind may run
 * only once after binding; a second call throws.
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

public class ShopStaffRoleActivity_ViewBinding<T extends ShopStaffRoleActivity> implements Unbinder {
  protected T target;

  private View view2131297712;

  private View view2131296648;

  @UiThread
  public ShopStaffRoleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The description names both uses, so a missing txt_right reports the field and the method
    // together; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Listeners are detached before the references are dropped, so the views stop holding the
    // activity.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
