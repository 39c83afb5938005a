/*
 * Binds ShopUserManageActivity's views using ButterKnife. It fills the title, right-text, list and
 * refresh fields from the root view. Clicks on the title, back and submit views go through
 * debounced listeners to onViewClicked. The three clicked views are kept so that unbind can clear
 * their listeners. unbind also nulls the fields and rejects a second call.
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

public class ShopUserManageActivity_ViewBinding<T extends ShopUserManageActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the title view so unbind can remove its click listener.
   */
  private View view2131297784;

  private View view2131296648;

  private View view2131296908;

  @UiThread
  public ShopUserManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is found once as a plain View, then cast
    // for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.txt_title, "field 'mTxtTitle' and method 'onViewClicked'");
    target.mTxtTitle = Utils.castView(view, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view2131297784 = view;
    // Debouncing drops a second tap that arrives before the listener re-enables itself, so a
    // double tap cannot open two shop pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; it gets no click listener.
    target.mTxtRight = Utils.findRequiredViewAsType(source, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // Stops a second unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;

    // Listeners are cleared before the view references are dropped, so the views no longer point
    // back at the activity.
    view2131297784.setOnClickListener(null);
    view2131297784 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296908.setOnClickListener(null);
    view2131296908 = null;
  }
}
