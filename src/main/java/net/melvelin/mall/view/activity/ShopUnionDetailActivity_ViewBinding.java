/*
 * Binds the views of a ShopUnionDetailActivity to its fields by resource id, and sends clicks on
 * the invite, exit and back views to the activity's one onViewClicked handler. The constructor
 * looks up each view in the given source view and fails if one is missing or of the wrong type. It
 * keeps each clicked view in a private field. unbind later nulls the activity fields, removes
 * those listeners and clears target, so it can run only once after construction.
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

public class ShopUnionDetailActivity_ViewBinding<T extends ShopUnionDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The back view, kept only so unbind can remove its listener; the activity has no field for it.
   */
  private View view7f080090;

  /**
   * The invite view, also stored in mTxtUnionInvite, kept so unbind can remove its listener.
   */
  private View view7f080355;

  /**
   * The exit view, also stored in mTxtExit, kept so unbind can remove its listener.
   */
  private View view7f0800b7;

  @UiThread
  public ShopUnionDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mImgShopHeader = Utils.findRequiredViewAsType(source, R.id.img_shop_header, "field 'mImgShopHeader'", ImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtShopDesc = Utils.findRequiredViewAsType(source, R.id.txt_shop_desc, "field 'mTxtShopDesc'", TextView.class);
    // One lookup serves both the field and the listener, and the description names both, so a
    // failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.txt_union_invite, "field 'mTxtUnionInvite' and method 'onViewClicked'");
    target.mTxtUnionInvite = Utils.castView(view, R.id.txt_union_invite, "field 'mTxtUnionInvite'", TextView.class);
    view7f080355 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exit, "field 'mTxtExit' and method 'onViewClicked'");
    target.mTxtExit = Utils.castView(view, R.id.txt_exit, "field 'mTxtExit'", TextView.class);
    view7f0800b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mRecyclerFunction = Utils.findRequiredViewAsType(source, R.id.recycler_function, "field 'mRecyclerFunction'", RecyclerView.class);
    target.mRecyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'mRecyclerMember'", RecyclerView.class);
    // img_back has no field in the activity, so only a listener is attached and the view is kept
    // just for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view7f080090 = view;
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
    // A second call throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mRefreshLayout = null;
    target.mImgShopHeader = null;
    target.mTxtShopName = null;
    target.mTxtShopDesc = null;
    target.mTxtUnionInvite = null;
    target.mTxtExit = null;
    target.mLayoutEmpty = null;
    target.mRecyclerFunction = null;
    target.mRecyclerMember = null;

    // The anonymous listeners capture target, so removing them stops the views from holding on to
    // the activity.
    view7f080355.setOnClickListener(null);
    view7f080355 = null;
    view7f0800b7.setOnClickListener(null);
    view7f0800b7 = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;

    this.target = null;
  }
}
