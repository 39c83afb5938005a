/*
 * Connects OrderManageActivity to its layout. It stores the title text, the tab indicator and the
 * pager in the activity's fields, and it routes back-arrow clicks through a debounced listener to
 * the activity's no-argument onViewClicked. unbind clears those fields, removes the listener and
 * the target, and throws if called a second time.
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

public class OrderManageActivity_ViewBinding<T extends OrderManageActivity> implements Unbinder {
  protected T target;

  private View backView;

  @UiThread
  public OrderManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    // The clicked view is dropped here, because the activity's handler takes no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    backView.setOnClickListener(null);
    backView = null;

    // Nulling target last makes any further unbind fail at the check above.
    this.target = null;
  }
}
