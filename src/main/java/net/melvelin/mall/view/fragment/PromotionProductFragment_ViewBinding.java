/*
 * Connects PromotionProductFragment's view fields and its click handler to the inflated layout,
 * and disconnects them again in unbind. The constructor looks up each view by id and type and
 * assigns it to target. The two clickable views send their clicks to onViewClicked, which tells
 * them apart by id. References to those two views are kept only so unbind can remove their
 * listeners.
 */
package net.melvelin.mall.view.fragment;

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

public class PromotionProductFragment_ViewBinding<T extends PromotionProductFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the txt_more click listener.
   */
  private View view2131297618;

  /**
   * Kept so unbind can remove the img_share_promotion click listener.
   */
  private View view2131296706;

  @UiThread
  public PromotionProductFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws if the id is missing from the layout or has the wrong
    // type; the quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.txt_more, "field 'mTxtMore' and method 'onViewClicked'");
    target.mTxtMore = Utils.castView(view, R.id.txt_more, "field 'mTxtMore'", TextView.class);
    view2131297618 = view;
    // DebouncingOnClickListener drops a click that follows too closely on another, so a double tap
    // starts only one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_share_promotion, "field 'mImgSharePromotion' and method 'onViewClicked'");
    target.mImgSharePromotion = Utils.castView(view, R.id.img_share_promotion, "field 'mImgSharePromotion'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTxtMore = null;
    target.mLayoutEmpty = null;
    target.mImgSharePromotion = null;
    target.mRefreshLayout = null;

    // The anonymous listeners capture target, so clearing them keeps the views from holding the
    // fragment after unbind.
    view2131297618.setOnClickListener(null);
    view2131297618 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
  }
}
