/*
 * Binds the ChainListActivity layout to its view fields and sends clicks on the right-hand title
 * text and the back image to onViewClicked. The constructor finds each required view in the source
 * view, keeping the two clickable views so their listeners can be removed later. unbind clears the
 * six activity fields, detaches both listeners and drops the target; it may run only once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.melvelin.mall.R;

public class ChainListActivity_ViewBinding<T extends ChainListActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the txt_right view only so unbind can detach its listener.
   */
  private View view2131297712;

  private View view2131296648;

  @UiThread
  public ChainListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field name when a view is missing or of the wrong
    // type.
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mRlTitle1 = Utils.findRequiredViewAsType(source, R.id.rl_title1, "field 'mRlTitle1'", RelativeLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // txt_right is a field and a click source, so it is found once, cast for the field, then given
    // a listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.txt_right, "field 'tvRight'", TextView.class);
    view2131297712 = view;
    // DebouncingOnClickListener ignores rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPager'", ViewPager.class);
    // The back image is only looked up for its click handler and has no field on the activity.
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlNormal = null;
    target.mRlTitle1 = null;
    target.mTxtTitle = null;
    target.tvRight = null;
    target.magicIndicator = null;
    target.viewPager = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from keeping the
    // activity reachable.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
