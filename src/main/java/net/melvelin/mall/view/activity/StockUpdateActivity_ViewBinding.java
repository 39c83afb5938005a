/*
 * Binds StockUpdateActivity's views. It looks up the title, the submit button and the list in the
 * given source view and assigns them to the activity's fields, then routes clicks on four views to
 * onViewClicked through ButterKnife's debouncing listeners, which drop rapid repeated clicks.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may be called
 * only once.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class StockUpdateActivity_ViewBinding<T extends StockUpdateActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind; a null target means the bindings were already released.
   */
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view2131296908;

  private View view2131296648;

  private View view2131296367;

  private View view2131297763;

  @UiThread
  public StockUpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // The submit button is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mBtnSubmit' and method 'onViewClicked'");
    target.mBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mBtnSubmit'", Button.class);
    view2131296908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerViewProper = Utils.findRequiredViewAsType(source, R.id.recycler_view_proper, "field 'mRecyclerViewProper'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_online, "method 'onViewClicked'");
    view2131296367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_stock_batch, "method 'onViewClicked'");
    view2131297763 = view;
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
    // A second call throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mBtnSubmit = null;
    target.mRecyclerViewProper = null;

    // Removing the listeners drops their captured references to the activity.
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131297763.setOnClickListener(null);
    view2131297763 = null;

    this.target = null;
  }
}
