/*
 * Binds the claim-record screen's views to the activity's fields and routes the back button to
 * onClickBack. Each lookup fails immediately if a view is missing or of the wrong type. unbind
 * nulls the fields, removes the listener and clears the target, so it may run only once.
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

public class CouponReceiveRecordActivity_ViewBinding<T extends CouponReceiveRecordActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  @UiThread
  public CouponReceiveRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    // An untyped lookup, since the activity's field is a plain View.
    target.empty = Utils.findRequiredView(source, R.id.layout_empty, "field 'empty'");
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    // Back has no field on the activity; the reference is kept only so unbind can remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClickBack'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when called a second time, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_title = null;
    target.empty = null;
    target.tv_shop_name = null;
    target.tv_count = null;

    // The listener is detached before the reference is dropped so the view stops holding the
    // activity.
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
