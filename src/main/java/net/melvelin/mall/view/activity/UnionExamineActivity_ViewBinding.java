/*
 * Binds UnionExamineActivity's title view into mTxtTitle. It attaches debouncing click listeners
 * to the back arrow and the home link, both calling onViewClicked. unbind clears the field,
 * detaches both listeners and marks the binding as used.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class UnionExamineActivity_ViewBinding<T extends UnionExamineActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View txtBackHomeView;

  @UiThread
  public UnionExamineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // These two views are not stored on the activity. The binding keeps its own references only so
    // that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_back_home, "method 'onViewClicked'");
    txtBackHomeView = view;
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
    // Calling unbind twice throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // mTxtTitle is the only view field on the activity, so it is the only one cleared there.
    target.mTxtTitle = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtBackHomeView.setOnClickListener(null);
    txtBackHomeView = null;

    this.target = null;
  }
}
