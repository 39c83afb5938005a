/*
 * Binds the ChainDetailActivity layout to the activity's view fields and sends clicks on contact,
 * reject, accept, back and phone to the single onViewClicked, which tells them apart by view id.
 * The constructor finds each required view in the source view, keeps every clickable view in a
 * private field, and gives each one a debouncing listener. unbind clears all nine activity fields
 * and all five listeners, then drops the target; a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class ChainDetailActivity_ViewBinding<T extends ChainDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These five fields hold the clickable views only so unbind can remove their listeners.
   */
  private View view2131296351;

  private View view2131296648;

  private View view2131296693;

  private View view2131296365;

  private View view2131296359;

  @UiThread
  public ChainDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the view is absent or of another
    // type.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.tv_chain_name = Utils.findRequiredViewAsType(source, R.id.tv_chain_name, "field 'tv_chain_name'", TextView.class);
    target.tv_chain_phone = Utils.findRequiredViewAsType(source, R.id.tv_chain_phone, "field 'tv_chain_phone'", TextView.class);
    target.tv_legalman_name = Utils.findRequiredViewAsType(source, R.id.tv_legalman_name, "field 'tv_legalman_name'", TextView.class);
    target.img_icon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'img_icon'", ImageView.class);
    // The three buttons are fields and click sources at once, so each view is found once, cast for
    // the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.btn_contract, "field 'btn_contract' and method 'onViewClicked'");
    target.btn_contract = Utils.castView(view, R.id.btn_contract, "field 'btn_contract'", Button.class);
    view2131296359 = view;
    // All listeners call the same onViewClicked; DebouncingOnClickListener drops rapid repeat
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_refuse, "field 'btn_refuse' and method 'onViewClicked'");
    target.btn_refuse = Utils.castView(view, R.id.btn_refuse, "field 'btn_refuse'", Button.class);
    view2131296365 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "field 'btn_accept' and method 'onViewClicked'");
    target.btn_accept = Utils.castView(view, R.id.btn_accept, "field 'btn_accept'", Button.class);
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_member_count = Utils.findRequiredViewAsType(source, R.id.tv_member_count, "field 'tv_member_count'", TextView.class);
    // img_back and img_phone have no activity fields and are looked up only to receive click
    // handlers.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_phone starts dialing the text shown in tv_chain_phone.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onViewClicked'");
    view2131296693 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txt_title = null;
    target.tv_chain_name = null;
    target.tv_chain_phone = null;
    target.tv_legalman_name = null;
    target.img_icon = null;
    target.btn_contract = null;
    target.btn_refuse = null;
    target.btn_accept = null;
    target.tv_member_count = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from keeping the
    // activity reachable.
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296365.setOnClickListener(null);
    view2131296365 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;

    // Clearing the target last makes any later unbind call fail at the check above.
    this.target = null;
  }
}
