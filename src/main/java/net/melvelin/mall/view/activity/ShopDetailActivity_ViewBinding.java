/*
 * Binds the shop detail screen onto its activity. Fifteen views are stored in the activity's
 * fields, and twenty-two views get a click listener that passes the tapped view to the single
 * onViewClicked, so that handler must tell taps apart by view. Seven views are both a field and a
 * click target, eight are fields only, and fifteen are click targets only. Each lookup throws if
 * the view is absent, and each cast checks the type, with the quoted name in the error. unbind
 * undoes all of this exactly once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class ShopDetailActivity_ViewBinding<T extends ShopDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null here to reject a second call.
   */
  protected T target;

  /**
   * Each of these view fields holds a clicked view only so that unbind can remove its listener.
   * For click-only views it is the binding's only reference.
   */
  private View txtTitleView;

  private View txtRightView;

  private View imgShopChangeView;

  private View txtProduct1View;

  private View txtConsignmentView;

  private View txtProduct2View;

  private View txtShopCouponView;

  private View txtOrder1View;

  private View txtShopShareView;

  private View txtProduct3View;

  private View imgBackView;

  private View txtReport2View;

  private View txtReportCheckView;

  private View txtReport1View;

  private View txtReport3View;

  private View txtReport4View;

  private View txtProduct4View;

  private View txtOrder2View;

  private View txtOrder3View;

  private View txtOrder4View;

  private View txtOrderCheckView;

  private View imgShopArrowView;

  /**
   * Source is the root view that is searched for every id below.
   */
  @UiThread
  public ShopDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One variable is reused for each clickable view. The view is found, cast if the activity
    // keeps it, stored in its own field and given its listener before the next lookup overwrites
    // the variable.
    View view;
    // The title is clickable and is also set by the activity, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle' and method 'onViewClicked'");
    target.mTxtTitle = Utils.castView(view, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    txtTitleView = view;
    // The debouncing listener drops a tap that comes before the main thread has finished with the
    // previous one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout, shop icon, name, phone and address are fields only, and no listener is
    // set for them.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // The shop-change image is clickable and is also stored as an ImageView; a view of another
    // type under this id makes castView throw.
    view = Utils.findRequiredView(source, R.id.img_shop_change, "field 'mImgShopChange' and method 'onViewClicked'");
    target.mImgShopChange = Utils.castView(view, R.id.img_shop_change, "field 'mImgShopChange'", ImageView.class);
    imgShopChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgShopIcon = Utils.findRequiredViewAsType(source, R.id.img_shop_icon, "field 'mImgShopIcon'", ImageView.class);
    target.mTxtShopName = Utils.findRequiredViewAsType(source, R.id.txt_shop_name, "field 'mTxtShopName'", TextView.class);
    target.mTxtShopPhone = Utils.findRequiredViewAsType(source, R.id.txt_shop_phone, "field 'mTxtShopPhone'", TextView.class);
    target.mTxtShopAddress = Utils.findRequiredViewAsType(source, R.id.txt_shop_address, "field 'mTxtShopAddress'", TextView.class);
    // This view is bound as a LinearLayout, so any other view type under this id fails the cast.
    target.mRlDirectSell = Utils.findRequiredViewAsType(source, R.id.rl_direct_sell, "field 'mRlDirectSell'", LinearLayout.class);
    // The first two product entries and the consignment entry are each both a field and a click
    // target.
    view = Utils.findRequiredView(source, R.id.txt_product1, "field 'mTxtProduct1' and method 'onViewClicked'");
    target.mTxtProduct1 = Utils.castView(view, R.id.txt_product1, "field 'mTxtProduct1'", TextView.class);
    txtProduct1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_consignment, "field 'mTxtConsignment' and method 'onViewClicked'");
    target.mTxtConsignment = Utils.castView(view, R.id.txt_consignment, "field 'mTxtConsignment'", TextView.class);
    txtConsignmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product2, "field 'mTxtProduct2' and method 'onViewClicked'");
    target.mTxtProduct2 = Utils.castView(view, R.id.txt_product2, "field 'mTxtProduct2'", TextView.class);
    txtProduct2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The placeholder is bound as a plain View, so any view type under this id is accepted.
    target.mViewPlaceholder = Utils.findRequiredViewAsType(source, R.id.view_placeholder, "field 'mViewPlaceholder'", View.class);
    // The coupon entry is the last view that is both a field and a click target; every later view
    // except ll_order is click-only.
    view = Utils.findRequiredView(source, R.id.txt_shop_coupon, "field 'mTxtShopCoupon' and method 'onViewClicked'");
    target.mTxtShopCoupon = Utils.castView(view, R.id.txt_shop_coupon, "field 'mTxtShopCoupon'", TextView.class);
    txtShopCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order layout is a field only and gets no listener.
    target.mLlOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'mLlOrder'", LinearLayout.class);
    // From here on each view only gets a listener. The activity has no field for it, so the quoted
    // text names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.txt_order1, "method 'onViewClicked'");
    txtOrder1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_shop_share, "method 'onViewClicked'");
    txtShopShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product3, "method 'onViewClicked'");
    txtProduct3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image has no handler of its own; like the rest, it reaches onViewClicked with
    // itself as the argument.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The report entries are bound in the order 2, check, 1, 3, 4. That order has no effect, since
    // each listener forwards only its own view.
    view = Utils.findRequiredView(source, R.id.txt_report2, "method 'onViewClicked'");
    txtReport2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_report_check, "method 'onViewClicked'");
    txtReportCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_report1, "method 'onViewClicked'");
    txtReport1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_report3, "method 'onViewClicked'");
    txtReport3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_report4, "method 'onViewClicked'");
    txtReport4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Product 4 is click-only, like product 3, unlike products 1 and 2.
    view = Utils.findRequiredView(source, R.id.txt_product4, "method 'onViewClicked'");
    txtProduct4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Order entries 2 to 4 and the order check join order 1, bound earlier; all of them forward to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.txt_order2, "method 'onViewClicked'");
    txtOrder2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order3, "method 'onViewClicked'");
    txtOrder3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order4, "method 'onViewClicked'");
    txtOrder4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_check, "method 'onViewClicked'");
    txtOrderCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shop arrow is the last of the twenty-two click targets.
    view = Utils.findRequiredView(source, R.id.img_shop_arrow, "method 'onViewClicked'");
    imgShopArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws if called twice. Otherwise it clears every field it set and detaches every listener, so
   * the views no longer reach the activity through these listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the activity in reach for the clearing below after the field is nulled.
    this.target = null;

    // These are exactly the fifteen fields set in the constructor, so the activity keeps none of
    // these views after unbind.
    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mRefreshLayout = null;
    target.mImgShopChange = null;
    target.mImgShopIcon = null;
    target.mTxtShopName = null;
    target.mTxtShopPhone = null;
    target.mTxtShopAddress = null;
    target.mRlDirectSell = null;
    target.mTxtProduct1 = null;
    target.mTxtConsignment = null;
    target.mTxtProduct2 = null;
    target.mViewPlaceholder = null;
    target.mTxtShopCoupon = null;
    target.mLlOrder = null;

    // Each listener is removed before its reference is dropped. The views stay in the layout; only
    // their link to the activity goes.
    txtTitleView.setOnClickListener(null);
    txtTitleView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgShopChangeView.setOnClickListener(null);
    imgShopChangeView = null;
    txtProduct1View.setOnClickListener(null);
    txtProduct1View = null;
    txtConsignmentView.setOnClickListener(null);
    txtConsignmentView = null;
    txtProduct2View.setOnClickListener(null);
    txtProduct2View = null;
    txtShopCouponView.setOnClickListener(null);
    txtShopCouponView = null;
    txtOrder1View.setOnClickListener(null);
    txtOrder1View = null;
    txtShopShareView.setOnClickListener(null);
    txtShopShareView = null;
    txtProduct3View.setOnClickListener(null);
    txtProduct3View = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    txtReport2View.setOnClickListener(null);
    txtReport2View = null;
    txtReportCheckView.setOnClickListener(null);
    txtReportCheckView = null;
    txtReport1View.setOnClickListener(null);
    txtReport1View = null;
    txtReport3View.setOnClickListener(null);
    txtReport3View = null;
    txtReport4View.setOnClickListener(null);
    txtReport4View = null;
    txtProduct4View.setOnClickListener(null);
    txtProduct4View = null;
    txtOrder2View.setOnClickListener(null);
    txtOrder2View = null;
    txtOrder3View.setOnClickListener(null);
    txtOrder3View = null;
    txtOrder4View.setOnClickListener(null);
    txtOrder4View = null;
    txtOrderCheckView.setOnClickListener(null);
    txtOrderCheckView = null;
    imgShopArrowView.setOnClickListener(null);
    imgShopArrowView = null;
  }
}
