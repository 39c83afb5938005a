/*
 * Butter Knife binding for the marketing material screen. It assigns the container, title,
 * indicator and pager views to the activity and sends taps on both the back button and the
 * right-hand text to the same onViewClicked. unbind clears the fields and both listeners exactly
 * once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.melvelin.mall.R;

public class MarketingMaterialActivity_ViewBinding<T extends MarketingMaterialActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  /**
   * Held so unbind can detach the second listener as well.
   */
  private View txtRightView;

  @UiThread
  public MarketingMaterialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPager'", ViewPager.class);
    // Both click targets share the method named in this description, and each must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, so the activity can tell the targets apart by id.
        target.onViewClicked(p0);
      }
    });
    // The shared view variable is reused; the first view is already kept in imgBackView.
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    txtRightView = view;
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
    // Throws on a repeated unbind, since target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlNormal = null;
    target.mTxtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    // Both listeners are cleared so neither keeps a reference to the activity.
    txtRightView.setOnClickListener(null);
    txtRightView = null;

    this.target = null;
  }
}
