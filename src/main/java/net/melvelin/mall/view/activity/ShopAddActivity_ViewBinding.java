/*
 * Fills ShopAddActivity's text, input and image fields from the layout and sends clicks on four
 * views to onViewClicked(View), which switches on the view id. unbind clears the fields and all
 * four listeners, and it throws on a second call.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ShopAddActivity_ViewBinding<T extends ShopAddActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clickable views (image, address, back, submit) so unbind can remove
   * their listeners.
   */
  private View view2131296709;

  private View view2131297741;

  private View view2131296648;

  private View view2131296908;

  /**
   * source has to contain every id used below; a missing id or a wrong type makes the lookup
   * throw.
   */
  @UiThread
  public ShopAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mEditShopAddressDetail = Utils.findRequiredViewAsType(source, R.id.edit_shop_address_detail, "field 'mEditShopAddressDetail'", EditText.class);
    target.mEditShopName = Utils.findRequiredViewAsType(source, R.id.edit_shop_name, "field 'mEditShopName'", EditText.class);
    target.mEditShopContact = Utils.findRequiredViewAsType(source, R.id.edit_shop_contact, "field 'mEditShopContact'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_shop_cert, "field 'mImgShopCert' and method 'onViewClicked'");
    target.mImgShopCert = Utils.castView(view, R.id.img_shop_cert, "field 'mImgShopCert'", ImageView.class);
    view2131296709 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shop_address, "field 'tv_shop_address' and method 'onViewClicked'");
    target.tv_shop_address = Utils.castView(view, R.id.txt_shop_address, "field 'tv_shop_address'", TextView.class);
    view2131297741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_back and mBtnSubmit have no fields in the activity, so they are only found by id and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same handler receives every click and switches on p0's id, so a new clickable view needs
    // a matching case there.
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "method 'onViewClicked'");
    view2131296908 = view;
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
    // A second unbind fails here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mEditShopAddressDetail = null;
    target.mEditShopName = null;
    target.mEditShopContact = null;
    target.mImgShopCert = null;
    target.tv_shop_address = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referencing the activity.
    view2131296709.setOnClickListener(null);
    view2131296709 = null;
    view2131297741.setOnClickListener(null);
    view2131297741 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;

    this.target = null;
  }
}
