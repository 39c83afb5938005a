/*
 * Attaches CommentRecordActivity's four annotated fields to views found by id under source, and
 * routes clicks on img_back and txt_right to onViewClicked through debouncing listeners. unbind
 * nulls those fields, detaches both listeners, and throws if the binding was already cleared.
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

public class CommentRecordActivity_ViewBinding<T extends CommentRecordActivity> implements Unbinder {
  /**
   * Bound activity; null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Holds the img_back view so unbind can detach its listener.
   */
  private View view2131296648;

  /**
   * Holds the txt_right view so unbind can detach its listener.
   */
  private View view2131297712;

  @UiThread
  public CommentRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLlNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'mLlNormal'", LinearLayout.class);
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_product, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // txt_right has no field in the activity and is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    view2131297712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled first, then each listener is cleared before its view reference is dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNormal = null;
    target.mTxtTitle = null;
    target.magicIndicator = null;
    target.viewPager = null;

    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
  }
}
