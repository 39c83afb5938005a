/*
 * Binds the edit screen's title text, tab indicator and pager onto the activity, and makes the
 * back image call its no-argument onViewClicked. A missing view, or one of the wrong type, makes
 * the constructor throw. unbind may run once: it clears the three fields, detaches the back
 * listener and drops the stored view.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.melvelin.mall.R;

public class ProductEditActivity_ViewBinding<T extends ProductEditActivity> implements Unbinder {
  protected T target;

  /**
   * The back image has no field on the activity, so this reference is what lets unbind remove its
   * listener.
   */
  private View imgBackView;

  @UiThread
  public ProductEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debounced listener ignores a second tap that comes before the main thread is done with
    // the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
