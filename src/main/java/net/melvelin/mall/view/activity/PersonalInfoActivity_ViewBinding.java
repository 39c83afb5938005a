/*
 * Connects PersonalInfoActivity to its layout. The constructor finds the title, confirm text,
 * avatar image and caption, the three edit fields and the back arrow, and stores the ones the
 * activity needs in its fields. It points each clickable view's debounced listener at the
 * activity's onViewClicked(View), which tells them apart by id. unbind clears the seven fields,
 * detaches the four listeners and drops the target; a second call throws IllegalStateException.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;

public class PersonalInfoActivity_ViewBinding<T extends PersonalInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener, like the three view fields below.
   */
  private View rightView;

  private View headerImageView;

  private View editHeaderView;

  private View backView;

  /**
   * Runs on the UI thread. A missing id or a view of the wrong type throws at once, with the
   * description string naming the field or method affected.
   */
  @UiThread
  public PersonalInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'mTxtRight' and method 'onViewClicked'");
    target.mTxtRight = Utils.castView(view, R.id.txt_right, "field 'mTxtRight'", TextView.class);
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the avatar image and its caption are clickable, and both reach the same handler, which
    // treats them as one action.
    view = Utils.findRequiredView(source, R.id.img_show_header, "field 'mImgShowHeader' and method 'onViewClicked'");
    target.mImgShowHeader = Utils.castView(view, R.id.img_show_header, "field 'mImgShowHeader'", ImageView.class);
    headerImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_edit_header, "field 'mTxtEditHeader' and method 'onViewClicked'");
    target.mTxtEditHeader = Utils.castView(view, R.id.txt_edit_header, "field 'mTxtEditHeader'", TextView.class);
    editHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'mEditNick'", EditText.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mEditWechat = Utils.findRequiredViewAsType(source, R.id.edit_wechat, "field 'mEditWechat'", EditText.class);
    // The back arrow has no activity field, so only its listener is bound.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    backView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTxtTitle = null;
    target.mTxtRight = null;
    target.mImgShowHeader = null;
    target.mTxtEditHeader = null;
    target.mEditNick = null;
    target.mEditName = null;
    target.mEditWechat = null;

    // Each anonymous listener captures target, so detaching it breaks the view's reference back to
    // the activity.
    rightView.setOnClickListener(null);
    rightView = null;
    headerImageView.setOnClickListener(null);
    headerImageView = null;
    editHeaderView.setOnClickListener(null);
    editHeaderView = null;
    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
