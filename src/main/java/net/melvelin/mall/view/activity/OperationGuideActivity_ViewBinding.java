/*
 * Fills OperationGuideActivity's title, description and list fields from the layout root and sends
 * back-button clicks to onViewClicked. unbind clears the fields and the listener and may run only
 * once.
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

public class OperationGuideActivity_ViewBinding<T extends OperationGuideActivity> implements Unbinder {
  protected T target;

  private View view2131296648;

  @UiThread
  public OperationGuideActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'mTxtDesc'", TextView.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecycleView'", RecyclerView.class);
    // The back view has no matching field, so only its reference is kept here, so that unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument because it serves only this one view.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtDesc = null;
    target.mRecycleView = null;

    // Dropping the listener stops the view from holding on to the activity.
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
