/*
 * Wires an OrderDetailActivity instance to its layout. The constructor finds each required view
 * under source, stores it in the activity's fields, and attaches debounced click listeners. All of
 * those listeners forward to the activity's single onViewClicked(View), which must tell the
 * buttons apart by the clicked view. The seven clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. unbind reverses the constructor by
 * clearing the activity's fields, the listeners and the target, and it may be called only once per
 * binding.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The bound activity. It is set in the constructor and cleared by unbind, so null here means the
   * bindings are gone, and a second unbind call throws.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener; the six view fields below follow the same
   * pattern.
   */
  private View disagreeView;

  private View agreeView;

  private View sendView;

  private View receiveView;

  private View alertReceiveView;

  private View backView;

  private View copyOrderNoView;

  /**
   * Must run on the UI thread. Each lookup fails at once with an exception naming the field or
   * method from its description string if the layout lacks that id or the view has another type,
   * so the layout and the activity's fields have to stay in step.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtOrderStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_status, "field 'mTxtOrderStatus'", TextView.class);
    target.mTxtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'mTxtUserName'", TextView.class);
    target.mTxtUserContact = Utils.findRequiredViewAsType(source, R.id.txt_user_contact, "field 'mTxtUserContact'", TextView.class);
    target.mTxtUserAddress = Utils.findRequiredViewAsType(source, R.id.txt_user_address, "field 'mTxtUserAddress'", TextView.class);
    target.mTxtTotalNum = Utils.findRequiredViewAsType(source, R.id.txt_total_num, "field 'mTxtTotalNum'", TextView.class);
    target.mTxtTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_total_price, "field 'mTxtTotalPrice'", TextView.class);
    target.mTxtOrderNo = Utils.findRequiredViewAsType(source, R.id.txt_order_no, "field 'mTxtOrderNo'", TextView.class);
    target.mTxtOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.txt_order_total_price, "field 'mTxtOrderTotalPrice'", TextView.class);
    target.mTxtOrderActual = Utils.findRequiredViewAsType(source, R.id.txt_order_actual, "field 'mTxtOrderActual'", TextView.class);
    target.mTxtOrderPayType = Utils.findRequiredViewAsType(source, R.id.txt_order_pay_type, "field 'mTxtOrderPayType'", TextView.class);
    target.mTxtOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_order_create_time, "field 'mTxtOrderCreateTime'", TextView.class);
    target.mTxtOrderPayTime = Utils.findRequiredViewAsType(source, R.id.txt_order_pay_time, "field 'mTxtOrderPayTime'", TextView.class);
    target.mTxtOrderPayStatus = Utils.findRequiredViewAsType(source, R.id.txt_order_pay_status, "field 'mTxtOrderPayStatus'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the same instance gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.txt_product_disagree, "field 'mTxtProductDisagree' and method 'onViewClicked'");
    target.mTxtProductDisagree = Utils.castView(view, R.id.txt_product_disagree, "field 'mTxtProductDisagree'", TextView.class);
    disagreeView = view;
    // The debouncing listener drops a click that arrives before the main thread has run the
    // re-enable step queued by the previous click, so a fast double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_agree, "field 'mTxtProductAgree' and method 'onViewClicked'");
    target.mTxtProductAgree = Utils.castView(view, R.id.txt_product_agree, "field 'mTxtProductAgree'", TextView.class);
    agreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_send, "field 'mTxtProductSend' and method 'onViewClicked'");
    target.mTxtProductSend = Utils.castView(view, R.id.txt_product_send, "field 'mTxtProductSend'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_receive, "field 'mTxtProductReceive' and method 'onViewClicked'");
    target.mTxtProductReceive = Utils.castView(view, R.id.txt_product_receive, "field 'mTxtProductReceive'", TextView.class);
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_product_alert_receive, "field 'mTxtProductAlertReceive' and method 'onViewClicked'");
    target.mTxtProductAlertReceive = Utils.castView(view, R.id.txt_product_alert_receive, "field 'mTxtProductAlertReceive'", TextView.class);
    alertReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlHandle = Utils.findRequiredViewAsType(source, R.id.ll_handle, "field 'mLlHandle'", LinearLayout.class);
    target.mTxtTransportPrice = Utils.findRequiredViewAsType(source, R.id.txt_transport_price, "field 'mTxtTransportPrice'", TextView.class);
    target.mTxtProductPrice = Utils.findRequiredViewAsType(source, R.id.txt_product_price, "field 'mTxtProductPrice'", TextView.class);
    target.rl_receiver = Utils.findRequiredViewAsType(source, R.id.rl_receiver, "field 'rl_receiver'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // The back arrow and the copy button have no field in the activity; only their listeners are
    // bound, so onViewClicked must also handle these two ids.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_order_no_copy, "method 'onViewClicked'");
    copyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call through. It nulls all 23 view fields on the activity,
   * then detaches the seven listeners. Calling it again throws IllegalStateException, because
   * target is already null.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtOrderStatus = null;
    target.mTxtUserName = null;
    target.mTxtUserContact = null;
    target.mTxtUserAddress = null;
    target.mTxtTotalNum = null;
    target.mTxtTotalPrice = null;
    target.mTxtOrderNo = null;
    target.mTxtOrderTotalPrice = null;
    target.mTxtOrderActual = null;
    target.mTxtOrderPayType = null;
    target.mTxtOrderCreateTime = null;
    target.mTxtOrderPayTime = null;
    target.mTxtOrderPayStatus = null;
    target.mTxtProductDisagree = null;
    target.mTxtProductAgree = null;
    target.mTxtProductSend = null;
    target.mTxtProductReceive = null;
    target.mTxtProductAlertReceive = null;
    target.mLlHandle = null;
    target.mTxtTransportPrice = null;
    target.mTxtProductPrice = null;
    target.rl_receiver = null;
    target.mRecyclerView = null;

    // Each anonymous listener captures target, so removing it breaks the reference from the view
    // back to the activity.
    disagreeView.setOnClickListener(null);
    disagreeView = null;
    agreeView.setOnClickListener(null);
    agreeView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    alertReceiveView.setOnClickListener(null);
    alertReceiveView = null;
    backView.setOnClickListener(null);
    backView = null;
    copyOrderNoView.setOnClickListener(null);
    copyOrderNoView = null;

    // Cleared last; this null is what makes a repeated unbind throw at the check above.
    this.target = null;
  }
}
