/*
 * Binds the tag screen's title, confirm text and list into BusinessCardTagsActivity and sends taps
 * on confirm and back to its onViewClicked(View). unbind() nulls those fields, detaches both
 * listeners and clears target, throwing IllegalStateException on a second call.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class BusinessCardTagsActivity_ViewBinding<T extends BusinessCardTagsActivity> implements Unbinder {
  protected T target;

  private View txtRightView;

  private View imgBackView;

  /**
   * The layout under source must contain all four ids; a missing one makes the lookup throw
   * IllegalStateException naming the field or method.
   */
  @UiThread
  public BusinessCardTagsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewTag = Utils.findRequiredViewAsType(source, R.id.recycler_view_tag, "field 'mRecyclerViewTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mRecyclerViewTag = null;

    // Both listeners hold target, so removing them stops the views from referencing the activity
    // after unbind.
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    this.target = null;
  }
}
