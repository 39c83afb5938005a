/*
 * Wires a coupon-management screen's views into the target activity's fields and routes clicks
 * back to it. The constructor looks up each required view under the given root and stores it in
 * the target. Six clickable views each get a debouncing listener that calls the target's single
 * onViewClicked handler, which must tell them apart by view id. The binding also keeps its own
 * reference to each clickable view so that unbind can detach those listeners. unbind then nulls
 * everything and can run only once.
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

/**
 * Holds the activity between construction and unbind; unbind sets it to null, which is how a
 * second unbind call is detected.
 */
public class CouponManageActivity_ViewBinding<T extends CouponManageActivity> implements Unbinder {
  protected T target;

  private View imgRightView;

  private View tvChangeShopView;

  private View imgBackView;

  private View txtCouponAddView;

  private View txtCouponCheckView;

  private View txtCouponMineView;

  /**
   * The constructor must run on the UI thread. Each lookup throws if the id is absent from the
   * source hierarchy or, for typed lookups, if the view is of the wrong class, so a layout change
   * surfaces here rather than as a later null field.
   */
  @UiThread
  public CouponManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // This view is both assigned to a field and given a click handler, so it is found once and
    // then cast, rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.img_right, "field 'mImgRight' and method 'onViewClicked'");
    target.mImgRight = Utils.castView(view, R.id.img_right, "field 'mImgRight'", ImageView.class);
    imgRightView = view;
    // DebouncingOnClickListener drops a further click arriving before the main thread re-enables
    // it, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_shop, "field 'tv_change_shop' and method 'onViewClicked'");
    target.tv_change_shop = Utils.castView(view, R.id.tv_change_shop, "field 'tv_change_shop'", TextView.class);
    tvChangeShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_change_shop = Utils.findRequiredViewAsType(source, R.id.ll_change_shop, "field 'll_change_shop'", LinearLayout.class);
    // Back, add, check and mine have no field on the target; they exist here only to receive the
    // shared click handler, so their references are kept just for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_coupon_add, "method 'onViewClicked'");
    txtCouponAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_coupon_check, "method 'onViewClicked'");
    txtCouponCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_coupon_mine, "method 'onViewClicked'");
    txtCouponMineView = view;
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
    // A second call, or a call after a failed clear, finds target null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mImgRight = null;
    target.mLayoutEmpty = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.tv_shop_name = null;
    target.tv_change_shop = null;
    target.ll_change_shop = null;

    // Listeners are removed before the references are dropped so that the views, which may outlive
    // the binding, no longer hold the anonymous listeners and through them the activity.
    imgRightView.setOnClickListener(null);
    imgRightView = null;
    tvChangeShopView.setOnClickListener(null);
    tvChangeShopView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtCouponAddView.setOnClickListener(null);
    txtCouponAddView = null;
    txtCouponCheckView.setOnClickListener(null);
    txtCouponCheckView = null;
    txtCouponMineView.setOnClickListener(null);
    txtCouponMineView = null;

    // Cleared last; this is the marker the check above relies on.
    this.target = null;
  }
}
