/*
 * Binds the product detail screen's banner, price, description, list and name views onto the
 * activity, and routes taps on txt_right and img_back to the activity's onViewClicked, which
 * receives the tapped view. Each lookup throws if the view is missing or of another type, and the
 * error names the quoted field or method. unbind may run once: it clears the six fields and
 * detaches both listeners.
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

import com.youth.banner.Banner;

import net.melvelin.mall.R;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove this view's listener.
   */
  private View txtRightView;

  /**
   * The back image has no field on the activity, so this is the binding's only reference to it.
   */
  private View imgBackView;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mTxtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'mTxtProductPrice'", TextView.class);
    target.mTxtProductDesc = Utils.findRequiredViewAsType(source, R.id.txt_product_desc, "field 'mTxtProductDesc'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTxtProductName = Utils.findRequiredViewAsType(source, R.id.txt_product_name, "field 'mTxtProductName'", TextView.class);
    // txt_right is both a field and a click target, so it is found once, cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txt_right' and method 'onViewClicked'");
    target.txt_right = Utils.castView(view, R.id.txt_right, "field 'txt_right'", TextView.class);
    txtRightView = view;
    // The debouncing listener drops a tap that arrives before the main thread has finished with
    // the previous one, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // The activity is unlinked before its fields are cleared, so any later unbind call fails the
    // check above.
    this.target = null;

    target.mBanner = null;
    target.mTxtProductPrice = null;
    target.mTxtProductDesc = null;
    target.mRecyclerView = null;
    target.mTxtProductName = null;
    target.txt_right = null;

    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
