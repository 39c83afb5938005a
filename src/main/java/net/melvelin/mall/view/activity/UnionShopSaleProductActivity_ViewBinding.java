/*
 * Connects the activity's layout to its fields and its click handler. The constructor looks up
 * each required view by id, casts it and stores it on the target, then gives the four clickable
 * views listeners that forward to onViewClicked. The clickable views are also kept here so that
 * unbind can detach their listeners. unbind then sets every bound field and the target to null,
 * and a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class UnionShopSaleProductActivity_ViewBinding<T extends UnionShopSaleProductActivity> implements Unbinder {
  protected T target;

  private View txtRightView;

  private View imgShareView;

  private View imgBackView;

  private View txtPromotionMoreView;

  @UiThread
  public UnionShopSaleProductActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing from the layout or
    // the view has another type.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'tv_right' and method 'onViewClicked'");
    target.tv_right = Utils.castView(view, R.id.txt_right, "field 'tv_right'", TextView.class);
    txtRightView = view;
    // The debouncing listener keeps a quick double tap from reaching onViewClicked twice at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share_promotion, "field 'img_share_promotion' and method 'onViewClicked'");
    target.img_share_promotion = Utils.castView(view, R.id.img_share_promotion, "field 'img_share_promotion'", ImageView.class);
    imgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back and txt_promotion_more are looked up only for their clicks; no field on the target
    // receives them.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_promotion_more, "method 'onViewClicked'");
    txtPromotionMoreView = view;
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
    // Guards against a second unbind, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.tv_right = null;
    target.mRecyclerView2 = null;
    target.mRefreshLayout = null;
    target.img_share_promotion = null;

    // Each listener is removed so the views stop holding the anonymous classes that reference the
    // target.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgShareView.setOnClickListener(null);
    imgShareView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtPromotionMoreView.setOnClickListener(null);
    txtPromotionMoreView = null;

    this.target = null;
  }
}
