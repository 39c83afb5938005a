/*
 * Binds ShopUnionActivity's views to its fields and routes its clicks, then undoes that binding on
 * unbind. The constructor looks up every field by id in the source view. The create text, the join
 * text and the back image get debouncing click listeners, and all three forward to
 * target.onViewClicked. The three view fields keep those clickable views so that unbind can remove
 * their listeners after clearing the target's fields. A second unbind throws.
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

public class ShopUnionActivity_ViewBinding<T extends ShopUnionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener.
   */
  private View view2131297747;

  private View view2131297748;

  private View view2131296648;

  @UiThread
  public ShopUnionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The create and join texts are both fields and click sources, so each is found untyped, cast,
    // and then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_shop_union_create, "field 'mTxtShopUnionCreate' and method 'onViewClicked'");
    target.mTxtShopUnionCreate = Utils.castView(view, R.id.txt_shop_union_create, "field 'mTxtShopUnionCreate'", TextView.class);
    view2131297747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shop_union_join, "field 'mTxtShopUnionJoin' and method 'onViewClicked'");
    target.mTxtShopUnionJoin = Utils.castView(view, R.id.txt_shop_union_join, "field 'mTxtShopUnionJoin'", TextView.class);
    view2131297748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are fields only and get no listener.
    target.mLlShopUnionConfig = Utils.findRequiredViewAsType(source, R.id.ll_shop_union_config, "field 'mLlShopUnionConfig'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // The back image is a click source only and has no matching field on the target.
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
    // Clearing this.target first means any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtShopUnionCreate = null;
    target.mTxtShopUnionJoin = null;
    target.mLlShopUnionConfig = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;

    // The views still hold listeners that refer to the target, so the listeners are removed as
    // well as the fields.
    view2131297747.setOnClickListener(null);
    view2131297747 = null;
    view2131297748.setOnClickListener(null);
    view2131297748 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
  }
}
