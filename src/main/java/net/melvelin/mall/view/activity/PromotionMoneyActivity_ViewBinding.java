/*
 * Connects a PromotionMoneyActivity to the views under its layout root. The constructor looks up
 * each required view by id, checks its class, and stores it in the activity's fields. It also
 * attaches click listeners that all call the activity's single onViewClicked method. Five views
 * get listeners: the change-shop text and the share image are also stored as fields, while the
 * back image and the two "more" texts are looked up only for their clicks. The binding keeps the
 * target and each clickable view until unbind, which nulls the fields, detaches the listeners and
 * drops the target.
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
 * T may be PromotionMoneyActivity or any subclass; all it must expose, from this package, are the
 * view fields and onViewClicked used below.
 */
public class PromotionMoneyActivity_ViewBinding<T extends PromotionMoneyActivity> implements Unbinder {
  /**
   * Non-null from construction until the end of unbind, where null comes to mean the bindings are
   * already cleared.
   */
  protected T target;

  /**
   * Each view field here keeps one clickable view only so unbind can remove its listener.
   */
  private View view2131296706;

  private View view2131297701;

  private View view2131297544;

  private View view2131297395;

  private View view2131296648;

  @UiThread
  public PromotionMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, makes the lookup throw IllegalStateException, so a
    // layout lacking any of these views fails here.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mLlShopTop = Utils.findRequiredViewAsType(source, R.id.ll_shop_top, "field 'mLlShopTop'", LinearLayout.class);
    target.ll_product = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'll_product'", LinearLayout.class);
    target.ll_coupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'll_coupon'", LinearLayout.class);
    target.ll_event = Utils.findRequiredViewAsType(source, R.id.ll_event, "field 'll_event'", LinearLayout.class);
    target.ll_live = Utils.findRequiredViewAsType(source, R.id.ll_live, "field 'll_live'", LinearLayout.class);
    target.rvUnionShop = Utils.findRequiredViewAsType(source, R.id.rvUnionShop, "field 'rvUnionShop'", RecyclerView.class);
    target.rvSaleProduct = Utils.findRequiredViewAsType(source, R.id.rvSaleProduct, "field 'rvSaleProduct'", RecyclerView.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rvCoupon, "field 'rvCoupon'", RecyclerView.class);
    target.rvEvent = Utils.findRequiredViewAsType(source, R.id.rvEvent, "field 'rvEvent'", RecyclerView.class);
    target.rvLive = Utils.findRequiredViewAsType(source, R.id.rvLive, "field 'rvLive'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
    // One lookup serves both the field and the click handler: castView checks the class, and the
    // description names both uses for the error text.
    view = Utils.findRequiredView(source, R.id.tv_change_shop, "field 'tv_change_shop' and method 'onViewClicked'");
    target.tv_change_shop = Utils.castView(view, R.id.tv_change_shop, "field 'tv_change_shop'", TextView.class);
    view2131297395 = view;
    // Every listener calls the same onViewClicked, so the activity must tell clicks apart by the
    // clicked view's id; the debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ll_change_shop = Utils.findRequiredViewAsType(source, R.id.ll_change_shop, "field 'll_change_shop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share_promotion, "field 'img_share_promotion' and method 'onViewClicked'");
    target.img_share_promotion = Utils.castView(view, R.id.img_share_promotion, "field 'img_share_promotion'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound only for its click, so no activity field is set and unbind has no field to null for
    // it.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_promotion_more, "method 'onViewClicked'");
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_coupon_more, "method 'onViewClicked'");
    view2131297544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Any call after the first throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mLlShopTop = null;
    target.ll_product = null;
    target.ll_coupon = null;
    target.ll_event = null;
    target.ll_live = null;
    target.rvUnionShop = null;
    target.rvSaleProduct = null;
    target.rvCoupon = null;
    target.rvEvent = null;
    target.rvLive = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;
    target.tv_shop_name = null;
    target.tv_change_shop = null;
    target.ll_change_shop = null;
    target.img_share_promotion = null;

    // Each stored view is non-null here because the constructor throws before returning if a
    // lookup fails; removing the listeners drops the anonymous classes that reference the target.
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297544.setOnClickListener(null);
    view2131297544 = null;

    // Cleared last, so a repeated unbind stops at the null check above.
    this.target = null;
  }
}
