/*
 * Connects TimeStartAndEndActivity's annotated fields and its onViewClicked handler to views found
 * in a source view. The constructor looks up each required view by id and stores it in the
 * matching activity field. It also gives four views a DebouncingOnClickListener that passes the
 * click to onViewClicked. Those four views are kept in fields so that unbind can later remove
 * their listeners.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.pickerview.lib.WheelView;

import net.melvelin.mall.R;

public class TimeStartAndEndActivity_ViewBinding<T extends TimeStartAndEndActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the views that received click listeners so unbind can detach them: view2131297758 is the
   * start-time view, view2131297498 cancel, view2131297576 end-time, and view2131297712 the
   * confirm view.
   */
  private View view2131297758;

  private View view2131297498;

  private View view2131297576;

  private View view2131297712;

  @UiThread
  public TimeStartAndEndActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    View view;
    // A single lookup serves both the mTxtStartTime field and the click binding; it is then cast
    // to TextView.
    view = Utils.findRequiredView(source, R.id.txt_start_time, "field 'mTxtStartTime' and method 'onViewClicked'");
    target.mTxtStartTime = Utils.castView(view, R.id.txt_start_time, "field 'mTxtStartTime'", TextView.class);
    view2131297758 = view;
    // Each click goes to the same onViewClicked method, which tells the views apart by id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewTip1 = Utils.findRequiredView(source, R.id.view_tip1, "field 'mViewTip1'");
    view = Utils.findRequiredView(source, R.id.txt_end_time, "field 'mTxtEndTime' and method 'onViewClicked'");
    target.mTxtEndTime = Utils.castView(view, R.id.txt_end_time, "field 'mTxtEndTime'", TextView.class);
    view2131297576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewTip2 = Utils.findRequiredView(source, R.id.view_tip2, "field 'mViewTip2'");
    target.mYear = Utils.findRequiredViewAsType(source, R.id.year, "field 'mYear'", WheelView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.month, "field 'mMonth'", WheelView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", WheelView.class);
    // The cancel and confirm views get only a click binding and no field in the activity.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'onViewClicked'");
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_right, "method 'onViewClicked'");
    view2131297712 = view;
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
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtStartTime = null;
    target.mViewTip1 = null;
    target.mTxtEndTime = null;
    target.mViewTip2 = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDay = null;

    // Removes each listener before dropping the view reference, so the views no longer call back
    // into the activity.
    view2131297758.setOnClickListener(null);
    view2131297758 = null;
    view2131297576.setOnClickListener(null);
    view2131297576 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297712.setOnClickListener(null);
    view2131297712 = null;

    this.target = null;
  }
}
