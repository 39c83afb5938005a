/*
 * Connects ChooseStoreActivity to its layout. The constructor finds the title, right text, list
 * and refresh views by id and assigns them to fields, and it sends clicks on the right text, back
 * and submit views to onViewClicked through debouncing listeners. unbind reverses all of this.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

/**
 * Keeps the target and the three clickable views so unbind can remove their listeners.
 */
public class ChooseStoreActivity_ViewBinding<T extends ChooseStoreActivity> implements Unbinder {
  protected T target;

  private View imgBackView;

  private View txtRightView;

  private View submitView;

  /**
   * Each lookup fails if its id is missing from the layout, so the layout must contain every view
   * listed here.
   */
  @UiThread
  public ChooseStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // txt_right is both a field and a click target, so it is looked up once, then cast for the
    // field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Can only run once: a second call finds target null and throws. It nulls the fields and
   * listeners so nothing keeps the activity reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
