/*
 * Connects SaleManageActivity's annotated fields to views found by id in the given source view,
 * and routes clicks on five of them to onViewClicked. The constructor looks up each view, assigns
 * it to the target field, and keeps each clickable view in a private field. unbind later nulls the
 * target's fields and detaches those listeners. unbind must run at most once; a second call
 * throws.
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

public class SaleManageActivity_ViewBinding<T extends SaleManageActivity> implements Unbinder {
  /**
   * Stays set until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each view field below keeps one click target so unbind can remove its listener; the names
   * stand as they are.
   */
  private View view2131297589;

  private View view2131297486;

  private View view2131297578;

  private View view2131297395;

  private View view2131296648;

  @UiThread
  public SaleManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails when the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    // Views that are both a field and a click target are found once and cast. The same View
    // reference is assigned, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_invite, "field 'mTxtInvite' and method 'onViewClicked'");
    target.mTxtInvite = Utils.castView(view, R.id.txt_invite, "field 'mTxtInvite'", TextView.class);
    view2131297589 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not, for example,
    // start two SaleAddActivity screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_add, "field 'mTxtAdd' and method 'onViewClicked'");
    target.mTxtAdd = Utils.castView(view, R.id.txt_add, "field 'mTxtAdd'", TextView.class);
    view2131297486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerMember = Utils.findRequiredViewAsType(source, R.id.recycler_member, "field 'mRecyclerMember'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    target.mLlSaleMenu = Utils.findRequiredViewAsType(source, R.id.ll_sale_menu, "field 'mLlSaleMenu'", LinearLayout.class);
    target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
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
    // img_back and txt_extension have no field in the activity; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_extension, "method 'onViewClicked'");
    view2131297578 = view;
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
    // Guards against a second unbind, which would otherwise dereference the nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling the fields lets the activity release the view hierarchy.
    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mTxtInvite = null;
    target.mTxtAdd = null;
    target.mRecyclerView = null;
    target.mRecyclerMember = null;
    target.mRefreshLayout = null;
    target.mLlEmpty = null;
    target.mLlSaleMenu = null;
    target.tv_shop_name = null;
    target.tv_change_shop = null;
    target.ll_change_shop = null;

    // Removing each listener drops the anonymous class's reference to the target.
    view2131297589.setOnClickListener(null);
    view2131297589 = null;
    view2131297486.setOnClickListener(null);
    view2131297486 = null;
    view2131297395.setOnClickListener(null);
    view2131297395 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297578.setOnClickListener(null);
    view2131297578 = null;
  }
}
