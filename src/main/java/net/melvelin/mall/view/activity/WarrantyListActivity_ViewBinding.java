/*
 * Binds the warranty list screen's views into WarrantyListActivity's fields and sends clicks on
 * the change-shop label, the right-hand image and the back button to its onViewClicked. The three
 * clickable views are also kept in private fields so unbind can remove their listeners, and a
 * second unbind throws IllegalStateException.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class WarrantyListActivity_ViewBinding<T extends WarrantyListActivity> implements Unbinder {
  /**
   * Non-null until unbind, which checks it to refuse a second call.
   */
  protected T target;

  /**
   * Held only so unbind can detach the listener; the two fields below are kept the same way for
   * their views.
   */
  private View view2131297395;

  private View view2131296698;

  private View view2131296648;

  @UiThread
  public WarrantyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view's type does not match RecyclerView,
    // and likewise for each lookup below.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // tv_change_shop is fetched once, cast into its field, remembered and then given a listener
    // that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_change_shop, "field 'tv_change_shop' and method 'onViewClicked'");
    target.tv_change_shop = Utils.castView(view, R.id.tv_change_shop, "field 'tv_change_shop'", TextView.class);
    view2131297395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_change_shop = Utils.findRequiredViewAsType(source, R.id.ll_change_shop, "field 'll_change_shop'", LinearLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has only a click binding and no activity field, so only view2131296648 holds it for
    // unbind.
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
    // Nulling target right after the check makes any later call fail here rather than touching
    // views that are gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_shop_name = null;
    target.tv_change_shop = null;
    target.ll_change_shop = null;
    target.mLayoutEmpty = null;
    target.mTxtTitle = null;
    target.mImgRight = null;

    // Removing the listeners releases the anonymous listeners, each of which captures the
    // activity.
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
