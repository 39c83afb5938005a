/*
 * Binds the title, tab indicator, pager and two header views of a UnionShopSaleActivity to its
 * fields, and sends clicks on txt_right, img_share_promotion and img_back to its
 * onViewClicked(View). The constructor keeps each clickable view in a private field so that unbind
 * can remove its listener. unbind may run only once, and it clears the activity's view fields as
 * well as the three listeners.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.melvelin.mall.R;

public class UnionShopSaleActivity_ViewBinding<T extends UnionShopSaleActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views only so unbind can detach their listeners.
   */
  private View view2131297712;

  private View view2131296706;

  private View view2131296648;

  @UiThread
  public UnionShopSaleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPager'", ViewPager.class);
    // txt_right needs both a field and a click handler, so the view found once is cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onViewClicked'");
    target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_share_promotion, "field 'img_share_promotion' and method 'onViewClicked'");
    target.img_share_promotion = Utils.castView(view, R.id.img_share_promotion, "field 'img_share_promotion'", ImageView.class);
    view2131296706 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back has no field in the activity and is looked up only to receive the click handler.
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
    // Throws on a repeated call, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;
    target.txt_right = null;
    target.img_share_promotion = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer keep it reachable.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296706.setOnClickListener(null);
    view2131296706 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
