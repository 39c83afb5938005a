/*
 * Binds the customer picker's views into its activity's fields by resource id. Clicks on the
 * search clear image, the back image and the search text are all routed to the activity's
 * onViewClicked, which tells them apart by view id. Every lookup is required and fails when the
 * view is absent or of another type. unbind clears the seven fields and the three listeners and
 * drops the target, so neither side keeps the other alive.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.SingleFlowRecycleView;

public class CustomerSelectActivity_ViewBinding<T extends CustomerSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Held for unbind only. Each of the three view fields matches one click listener that unbind
   * must remove.
   */
  private View view2131296699;

  private View view2131296648;

  private View view2131297726;

  @UiThread
  public CustomerSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mSingleFlowRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_single, "field 'mSingleFlowRecycleView'", SingleFlowRecycleView.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // The clear image is both a field and a click source, so one lookup is cast for the field and
    // also receives the listener.
    view = Utils.findRequiredView(source, R.id.img_search_close, "field 'mImgSearchClose' and method 'onViewClicked'");
    target.mImgSearchClose = Utils.castView(view, R.id.img_search_close, "field 'mImgSearchClose'", ImageView.class);
    view2131296699 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_search, "method 'onViewClicked'");
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means bindings were already cleared, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mSingleFlowRecycleView = null;
    target.mLayoutEmpty = null;
    target.mEditSearch = null;
    target.mImgSearchClose = null;

    // Listeners are removed before the references are dropped. Otherwise the views would keep the
    // listeners, and through them the activity.
    view2131296699.setOnClickListener(null);
    view2131296699 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131297726.setOnClickListener(null);
    view2131297726 = null;

    this.target = null;
  }
}
