/*
 * Binds the warranty-creation screen's widgets into WarrantyCreateActivity's fields and sends
 * clicks on seven views to its one onViewClicked handler, then undoes both in unbind. The
 * constructor looks up each id in the source view, casts it to the field's type and stores it on
 * the target. Views that also take clicks are kept in private fields so unbind can detach their
 * listeners later. unbind may run only once after construction, because a second call finds target
 * null and throws IllegalStateException.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import net.melvelin.mall.R;

/**
 * T is bounded by WarrantyCreateActivity so the constructor can write the activity's view fields
 * and call its onViewClicked directly.
 */
public class WarrantyCreateActivity_ViewBinding<T extends WarrantyCreateActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses its null value to detect a repeated
   * call.
   */
  protected T target;

  /**
   * Keeps a clickable view only so unbind can clear its listener; the six fields below serve the
   * same purpose for the other clickable views.
   */
  private View view2131297467;

  private View view2131296369;

  private View view2131296790;

  private View view2131297453;

  private View view2131296704;

  private View view2131296648;

  private View view2131296864;

  @UiThread
  public WarrantyCreateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view has a different type, so the layout and these field types must stay
    // in step.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etScale = Utils.findRequiredViewAsType(source, R.id.et_scale, "field 'etScale'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    // A view that is both a field and a click target is fetched once as a plain View, cast into
    // the field, remembered for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    view2131297467 = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here forwards to the same onViewClicked, which therefore has to branch on
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view2131296369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_select_time = Utils.findRequiredViewAsType(source, R.id.ll_select_time, "field 'll_select_time'", LinearLayout.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onViewClicked'");
    target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
    view2131296790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_avatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'img_avatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select_product, "field 'tv_select_product' and method 'onViewClicked'");
    target.tv_select_product = Utils.castView(view, R.id.tv_select_product, "field 'tv_select_product'", TextView.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_select_product, "field 'img_select_product' and method 'onViewClicked'");
    target.img_select_product = Utils.castView(view, R.id.img_select_product, "field 'img_select_product'", ImageView.class);
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_scale = Utils.findRequiredViewAsType(source, R.id.ll_scale, "field 'll_scale'", LinearLayout.class);
    target.tv_total_count = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tv_total_count'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // img_back and ll_select_user get a click binding but no field, so only the private view
    // fields hold them for unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_user, "method 'onViewClicked'");
    view2131296864 = view;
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
    // Reading target into a local before nulling the field lets the rest of the method clear the
    // activity while the binding already counts as unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments any activity code that touches these views sees null, so it must not
    // run after unbind.
    target.mTxtTitle = null;
    target.etName = null;
    target.etScale = null;
    target.etPrice = null;
    target.etCount = null;
    target.tvUserName = null;
    target.switchButton = null;
    target.tvTime = null;
    target.btnSubmit = null;
    target.ll_select_time = null;
    target.tv_total_price = null;
    target.ll_add = null;
    target.img_avatar = null;
    target.tv_select_product = null;
    target.img_select_product = null;
    target.ll_scale = null;
    target.tv_total_count = null;
    target.mRecyclerView = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, each of which
    // captures target.
    view2131297467.setOnClickListener(null);
    view2131297467 = null;
    view2131296369.setOnClickListener(null);
    view2131296369 = null;
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296864.setOnClickListener(null);
    view2131296864 = null;
  }
}
