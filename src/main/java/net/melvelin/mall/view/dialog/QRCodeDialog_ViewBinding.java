/*
 * Connects QRCodeDialog to its inflated layout: it fills the dialog's image and title fields and
 * sends clicks on the close and save views to onViewClicked. unbind clears those fields, detaches
 * both listeners and drops the target, so it can run only once per binding.
 */
package net.melvelin.mall.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class QRCodeDialog_ViewBinding<T extends QRCodeDialog> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296756;

  private View view2131297451;

  @UiThread
  public QRCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the view is missing or has the wrong type, and the
    // message names the field.
    target.img_qrcode = Utils.findRequiredViewAsType(source, R.id.img_qrcode, "field 'img_qrcode'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296756 = view;
    // A DebouncingOnClickListener drops repeat clicks that arrive before the previous click has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    view2131297451 = view;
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
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.img_qrcode = null;
    target.tv_title = null;

    view2131296756.setOnClickListener(null);
    view2131296756 = null;
    view2131297451.setOnClickListener(null);
    view2131297451 = null;

    this.target = null;
  }
}
