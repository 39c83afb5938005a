/*
 * Wires the views of a ChainChooseActivity layout into the activity's fields and routes clicks on
 * the right-hand title text and the back image to its onViewClicked. The constructor looks up each
 * required view in the given source view and stores the two clickable views in private fields.
 * unbind reverses this: it clears the activity's view fields, detaches both click listeners, and
 * drops the target. unbind works only once per binding.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.melvelin.mall.R;

public class ChainChooseActivity_ViewBinding<T extends ChainChooseActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener from the txt_right view.
   */
  private View view2131297712;

  private View view2131296648;

  @UiThread
  public ChainChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is missing or the view has the wrong type; the string
    // names the field for that error.
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // txt_right is both a bound field and a click source, so it is found once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.txt_right, "field 'tvRight'", TextView.class);
    view2131297712 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mLayoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mLayoutEmpty'", LinearLayout.class);
    // The back image has no field on the activity; it is only looked up to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view2131296648 = view;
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
    // A null target means unbind already ran, so a second call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.tvRight = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mLayoutEmpty = null;

    // Removing the listeners stops the anonymous classes, which hold the target, from keeping the
    // activity reachable.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;

    this.target = null;
  }
}
