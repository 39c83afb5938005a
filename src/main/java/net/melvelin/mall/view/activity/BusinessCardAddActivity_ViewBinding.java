/*
 * Wires the business-card add screen's views into BusinessCardAddActivity fields and sends clicks
 * on seven views to its single onViewClicked(View), which must tell them apart by view id. The
 * constructor finds each view in source by id and casts it to the field's type. For each clickable
 * view it keeps a private reference so unbind() can later detach the listener. unbind() must
 * follow construction and run only once: it nulls the activity's fields, removes every listener
 * installed here and clears target, so a second call throws.
 */
package net.melvelin.mall.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.MultiFlowShowRecycleView;

public class BusinessCardAddActivity_ViewBinding<T extends BusinessCardAddActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). A null value is how unbind() detects a repeated
   * call.
   */
  protected T target;

  /**
   * Each private View field keeps one clickable view so unbind() can remove its listener. img_back
   * has no activity field, so imgBackView is the only reference kept to it.
   */
  private View imgCardPhotoView;

  private View txtCardPositionsTypeView;

  private View txtCardCareersTypeView;

  private View txtCardTagsView;

  private View txtCardIntroduceView;

  private View mBtnSubmitView;

  private View imgBackView;

  /**
   * Views must already be inflated under source. findRequiredView and findRequiredViewAsType throw
   * IllegalStateException, citing the description string, if an id is absent, and castView throws
   * if the view is not of the given class.
   */
  @UiThread
  public BusinessCardAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    // Clickable views are found as a plain View first, so the same object can be cast into the
    // activity field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.img_card_photo, "field 'mImgCardPhoto' and method 'onViewClicked'");
    target.mImgCardPhoto = Utils.castView(view, R.id.img_card_photo, "field 'mImgCardPhoto'", ImageView.class);
    imgCardPhotoView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable post has run, so a
    // fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEditCardName = Utils.findRequiredViewAsType(source, R.id.edit_card_name, "field 'mEditCardName'", EditText.class);
    target.mEditCardPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_card_phone_num, "field 'mEditCardPhoneNum'", EditText.class);
    target.mEditCardWechatNum = Utils.findRequiredViewAsType(source, R.id.edit_card_wechat_num, "field 'mEditCardWechatNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_card_positions_type, "field 'mTxtCardPositionsType' and method 'onViewClicked'");
    target.mTxtCardPositionsType = Utils.castView(view, R.id.txt_card_positions_type, "field 'mTxtCardPositionsType'", TextView.class);
    txtCardPositionsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_card_careers_type, "field 'mTxtCardCareersType' and method 'onViewClicked'");
    target.mTxtCardCareersType = Utils.castView(view, R.id.txt_card_careers_type, "field 'mTxtCardCareersType'", TextView.class);
    txtCardCareersTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_card_tags, "field 'mTxtCardTags' and method 'onViewClicked'");
    target.mTxtCardTags = Utils.castView(view, R.id.txt_card_tags, "field 'mTxtCardTags'", TextView.class);
    txtCardTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tag list widget gets no click handler; only the text views around it respond to taps
    // here.
    target.mRecycleViewTags = Utils.findRequiredViewAsType(source, R.id.recycler_view_tags, "field 'mRecycleViewTags'", MultiFlowShowRecycleView.class);
    view = Utils.findRequiredView(source, R.id.txt_card_introduce, "field 'mTxtCardIntroduce' and method 'onViewClicked'");
    target.mTxtCardIntroduce = Utils.castView(view, R.id.txt_card_introduce, "field 'mTxtCardIntroduce'", TextView.class);
    txtCardIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTxtCardIntroduceContent = Utils.findRequiredViewAsType(source, R.id.txt_card_introduce_content, "field 'mTxtCardIntroduceContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mBtnSubmit, "field 'mMBtnSubmit' and method 'onViewClicked'");
    target.mMBtnSubmit = Utils.castView(view, R.id.mBtnSubmit, "field 'mMBtnSubmit'", Button.class);
    mBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back image is wired for clicks only and is not assigned to any activity field.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    imgBackView = view;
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
    // Guards against a second unbind(), which would otherwise reach the view fields below after
    // they were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the views, so the layout can be
    // released after unbind.
    target.mTxtTitle = null;
    target.mImgCardPhoto = null;
    target.mEditCardName = null;
    target.mEditCardPhoneNum = null;
    target.mEditCardWechatNum = null;
    target.mTxtCardPositionsType = null;
    target.mTxtCardCareersType = null;
    target.mTxtCardTags = null;
    target.mRecycleViewTags = null;
    target.mTxtCardIntroduce = null;
    target.mTxtCardIntroduceContent = null;
    target.mMBtnSubmit = null;

    // Listeners are removed before the references are dropped. Each anonymous listener holds
    // target, so one left attached would keep the activity reachable from its view.
    imgCardPhotoView.setOnClickListener(null);
    imgCardPhotoView = null;
    txtCardPositionsTypeView.setOnClickListener(null);
    txtCardPositionsTypeView = null;
    txtCardCareersTypeView.setOnClickListener(null);
    txtCardCareersTypeView = null;
    txtCardTagsView.setOnClickListener(null);
    txtCardTagsView = null;
    txtCardIntroduceView.setOnClickListener(null);
    txtCardIntroduceView = null;
    mBtnSubmitView.setOnClickListener(null);
    mBtnSubmitView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    // Cleared last, so the null check at the top fails any later call.
    this.target = null;
  }
}
