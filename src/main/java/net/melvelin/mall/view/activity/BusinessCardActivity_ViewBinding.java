/*
 * Binds the views of a BusinessCardActivity layout into the activity's fields and routes eight
 * clickable views to its single onViewClicked(View) handler. The constructor runs on the UI thread
 * with the inflated root as source. It looks up each id under that root, casts it into a field
 * where the activity has one, and attaches a DebouncingOnClickListener. Click-only views that have
 * no field on the activity are kept in this object's private fields so that unbind() can detach
 * their listeners later. unbind() undoes all of this and may be called once; a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.LinearProgressBar;
import net.melvelin.mall.view.widget.MultiFlowShowRecycleView;

public class BusinessCardActivity_ViewBinding<T extends BusinessCardActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind() sets it to null, which is how a repeated
   * unbind() call is detected.
   */
  protected T target;

  /**
   * Views held only so unbind() can clear their click listeners. The first four are also stored in
   * activity fields; the last four exist only here.
   */
  private View llCustomerView;

  private View llCommentView;

  private View txtRightView;

  private View imgBackView;

  private View llShareView;

  private View btnEditView;

  private View btnCreateView;

  private View llVideoView;

  /**
   * Every lookup is a required one. If the layout lacks an id, or the view has a different type,
   * the library throws rather than leaving a field null. The scroll view with id sv_has_bscard is
   * stored in ll_has_bscard.
   */
  @UiThread
  public BusinessCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ll_has_bscard = Utils.findRequiredViewAsType(source, R.id.sv_has_bscard, "field 'll_has_bscard'", ScrollView.class);
    target.ll_no_bscard = Utils.findRequiredViewAsType(source, R.id.ll_no_bscard, "field 'll_no_bscard'", LinearLayout.class);
    target.mRecycleViewTags = Utils.findRequiredViewAsType(source, R.id.recycler_view_tags, "field 'mRecycleViewTags'", MultiFlowShowRecycleView.class);
    target.tv_uname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tv_uname'", TextView.class);
    target.tv_uposition = Utils.findRequiredViewAsType(source, R.id.tv_uposition, "field 'tv_uposition'", TextView.class);
    target.tv_career = Utils.findRequiredViewAsType(source, R.id.tv_career, "field 'tv_career'", TextView.class);
    target.tv_contract = Utils.findRequiredViewAsType(source, R.id.tv_contract, "field 'tv_contract'", TextView.class);
    target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.img_header = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'img_header'", ImageView.class);
    target.img_guide = Utils.findRequiredViewAsType(source, R.id.img_guide, "field 'img_guide'", ImageView.class);
    // For views that are both a field and a click target, the raw view is found once, cast into
    // the field, remembered for unbind, and then given the listener. The description string names
    // both uses so the error message can report them.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_customer, "field 'll_customer' and method 'onViewClicked'");
    target.ll_customer = Utils.castView(view, R.id.ll_customer, "field 'll_customer'", LinearLayout.class);
    llCustomerView = view;
    // All listeners forward to the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'll_comment' and method 'onViewClicked'");
    target.ll_comment = Utils.castView(view, R.id.ll_comment, "field 'll_comment'", LinearLayout.class);
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    target.rl_title_bar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rl_title_bar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_right, "field 'txtRight' and method 'onViewClicked'");
    target.txtRight = Utils.castView(view, R.id.txt_right, "field 'txtRight'", TextView.class);
    txtRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onViewClicked'");
    target.img_back = Utils.castView(view, R.id.img_back, "field 'img_back'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // v_divider is bound as a plain View, so no cast is done.
    target.v_divider = Utils.findRequiredView(source, R.id.v_divider, "field 'v_divider'");
    target.tv_wechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tv_wechat'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", LinearProgressBar.class);
    // From here on the views have no activity field. Only the listener is attached, and the view
    // is remembered here.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "method 'onViewClicked'");
    btnCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoView = view;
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
    // Copying to a local and checking for null makes a second unbind() fail with
    // IllegalStateException instead of a NullPointerException further down.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields drops its references to the view tree, so the views are no
    // longer reachable through the activity after unbinding.
    target.ll_has_bscard = null;
    target.ll_no_bscard = null;
    target.mRecycleViewTags = null;
    target.tv_uname = null;
    target.tv_uposition = null;
    target.tv_career = null;
    target.tv_contract = null;
    target.tv_intro = null;
    target.tv_progress = null;
    target.img_header = null;
    target.img_guide = null;
    target.ll_customer = null;
    target.ll_comment = null;
    target.img_bg = null;
    target.rl_title_bar = null;
    target.txtRight = null;
    target.tv_title = null;
    target.img_back = null;
    target.v_divider = null;
    target.tv_wechat = null;
    target.switchButton = null;
    target.progressBar = null;

    // Each listener is removed before its reference is dropped, because the listener holds the
    // activity and the view may outlive this binding.
    llCustomerView.setOnClickListener(null);
    llCustomerView = null;
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    txtRightView.setOnClickListener(null);
    txtRightView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    // Cleared last; once this runs, the binding is spent and any further unbind() throws.
    this.target = null;
  }
}
