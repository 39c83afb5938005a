/*
 * Binds the preview screen's title text and image list onto the activity and makes the back image
 * call onViewClicked. The constructor throws if either view is missing or of the wrong type.
 * unbind is allowed once: it clears both fields and detaches the back listener.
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

public class ProductImagePreviewActivity_ViewBinding<T extends ProductImagePreviewActivity> implements Unbinder {
  protected T target;

  /**
   * The back image has no field on the activity, so unbind reaches it only through this reference.
   */
  private View imgBackView;

  @UiThread
  public ProductImagePreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    // The debounced listener ignores a second tap that arrives before the main thread is done with
    // the first, so back is not handled twice.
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
    target.mRecyclerView = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
