/*
 * Connects OptionSelectDialog to its inflated layout: the constructor looks up the list and the
 * close icon, both of which must exist, and routes close taps through a debouncing listener to
 * onViewClicked. unbind undoes this once and refuses a second call.
 */
package net.melvelin.mall.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class OptionSelectDialog_ViewBinding<T extends OptionSelectDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the close icon so unbind can detach its listener.
   */
  private View view2131296756;

  @UiThread
  public OptionSelectDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRvListLocation = Utils.findRequiredViewAsType(source, R.id.rv_list_location, "field 'mRvListLocation'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296756 = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvListLocation = null;

    view2131296756.setOnClickListener(null);
    view2131296756 = null;

    this.target = null;
  }
}
