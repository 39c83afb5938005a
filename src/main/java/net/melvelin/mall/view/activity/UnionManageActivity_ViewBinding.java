/*
 * Wires the views of a UnionManageActivity layout into the activity's fields and routes clicks on
 * three of them to its onViewClicked(View). The constructor looks up each view in the given source
 * by id, casts it and assigns it. It also keeps the three clickable views in private fields so
 * that unbind can later detach their listeners. unbind may run only once after construction, and
 * it clears both the activity's fields and those listeners.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

/**
 * T is bounded by UnionManageActivity so the constructor can assign that activity's
 * package-visible view fields, including on a subclass.
 */
public class UnionManageActivity_ViewBinding<T extends UnionManageActivity> implements Unbinder {
  /**
   * Non-null until unbind runs; null afterwards, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the add button; the two fields below do
   * the same for img_back2 and img_back.
   */
  private View view2131296352;

  private View view2131296649;

  private View view2131296648;

  @UiThread
  public UnionManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is missing from source or the view is
    // not the stated type; the quoted text names the field in that error message.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.tv_tips1 = Utils.findRequiredViewAsType(source, R.id.tv_tips1, "field 'tv_tips1'", TextView.class);
    target.img_nodata_bg = Utils.findRequiredViewAsType(source, R.id.img_nodata_bg, "field 'img_nodata_bg'", ImageView.class);
    // The add button needs both a field and a click handler, so it is found once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btn_add' and method 'onViewClicked'");
    target.btn_add = Utils.castView(view, R.id.btn_add, "field 'btn_add'", Button.class);
    view2131296352 = view;
    // The anonymous listener captures the final target, so it keeps the activity reachable until
    // unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_union_info = Utils.findRequiredViewAsType(source, R.id.ll_union_info, "field 'll_union_info'", CoordinatorLayout.class);
    target.ll_manage_info = Utils.findRequiredViewAsType(source, R.id.ll_manage_info, "field 'll_manage_info'", LinearLayout.class);
    // title_bar is stored as a plain View, so no type check is made for it.
    target.title_bar = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", CollapsingToolbarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.layout_empty_list = Utils.findRequiredViewAsType(source, R.id.layout_empty_list, "field 'layout_empty_list'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back2, "field 'img_back2' and method 'onViewClicked'");
    target.img_back2 = Utils.castView(view, R.id.img_back2, "field 'img_back2'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_union_name = Utils.findRequiredViewAsType(source, R.id.tv_union_name, "field 'tv_union_name'", TextView.class);
    target.app_bar_layout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'app_bar_layout'", AppBarLayout.class);
    // img_back has no field in the activity; it is looked up only to attach the click handler,
    // which is why unbind nulls no target field for it.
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
    // The first call sets this.target to null, so any repeated call fails here instead of touching
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments the activity's view fields read as null, so the views can be
    // collected even if the activity instance lives on.
    target.mTxtTitle = null;
    target.mLayoutEmpty = null;
    target.tv_tips = null;
    target.tv_tips1 = null;
    target.img_nodata_bg = null;
    target.btn_add = null;
    target.ll_union_info = null;
    target.ll_manage_info = null;
    target.title_bar = null;
    target.mToolbarTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.layout_empty_list = null;
    target.img_back2 = null;
    target.tv_union_name = null;
    target.app_bar_layout = null;

    // Removing each listener drops the anonymous class's reference to target, which is the
    // remaining link from these views back to the activity.
    view2131296352.setOnClickListener(null);
    view2131296352 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    // Cleared last, after all work succeeded, so a repeated unbind hits the exception above.
    this.target = null;
  }
}
