/*
 * Looks up the home screen's sixteen views in a source view by resource id and assigns each one to
 * the matching field of the target fragment. Unbind nulls all sixteen fields again. The
 * constructor must run before the fragment touches any of these fields. Unbind works only once per
 * binding, because it also clears this object's own reference to the target.
 */
package net.melvelin.mall.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import net.melvelin.mall.R;
import net.melvelin.mall.view.widget.NoticeView;
import net.melvelin.mall.view.widget.UnderLineTextView;

@SuppressWarnings("unchecked")
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * Kept so that unbind can reach the same fragment. It is set to null once the bindings are
   * cleared, which is how a second unbind is detected.
   */
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup here is required. If the id is missing from the source layout, or the view is
    // not of the given class, the lookup fails, and the quoted field description names the field
    // in that error.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewMenu = Utils.findRequiredViewAsType(source, R.id.recyclerView_menu, "field 'mRecyclerViewMenu'", RecyclerView.class);
    target.mRlGuide = Utils.findRequiredViewAsType(source, R.id.rl_guide, "field 'mRlGuide'", RelativeLayout.class);
    target.mImgGuideHide = Utils.findRequiredViewAsType(source, R.id.img_guide_hide, "field 'mImgGuideHide'", ImageView.class);
    target.mRlCommission = Utils.findRequiredViewAsType(source, R.id.rl_commission, "field 'mRlCommission'", RelativeLayout.class);
    // The three period figures are cast to UnderLineTextView, so the layout must declare these ids
    // with that widget type or the type check fails.
    target.mTxtTodayCommission = Utils.findRequiredViewAsType(source, R.id.txt_today_commission, "field 'mTxtTodayCommission'", UnderLineTextView.class);
    target.mTxtSevenCommission = Utils.findRequiredViewAsType(source, R.id.txt_seven_commission, "field 'mTxtSevenCommission'", UnderLineTextView.class);
    target.mTxtMonthCommission = Utils.findRequiredViewAsType(source, R.id.txt_month_commission, "field 'mTxtMonthCommission'", UnderLineTextView.class);
    target.mTxtDataNumCommission = Utils.findRequiredViewAsType(source, R.id.txt_data_num_commission, "field 'mTxtDataNumCommission'", TextView.class);
    target.mTxtDataPersonCommission = Utils.findRequiredViewAsType(source, R.id.txt_data_person_commission, "field 'mTxtDataPersonCommission'", TextView.class);
    target.mTxtDataDealCommission = Utils.findRequiredViewAsType(source, R.id.txt_data_deal_commission, "field 'mTxtDataDealCommission'", TextView.class);
    target.mNoticeView = Utils.findRequiredViewAsType(source, R.id.notice_view, "field 'mNoticeView'", NoticeView.class);
    target.ll_charge_info = Utils.findRequiredViewAsType(source, R.id.ll_charge_info, "field 'll_charge_info'", LinearLayout.class);
    target.tv_charge_info = Utils.findRequiredViewAsType(source, R.id.tv_charge_info, "field 'tv_charge_info'", TextView.class);
    target.tv_gocharge = Utils.findRequiredViewAsType(source, R.id.tv_gocharge, "field 'tv_gocharge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and all the clearing below work on one reference.
    T target = this.target;
    // A second call, or any call after the binding was cleared, throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Dropping these references stops the fragment from holding on to views of a layout it no
    // longer shows.
    target.mBanner = null;
    target.mRefreshLayout = null;
    target.mRecyclerViewMenu = null;
    target.mRlGuide = null;
    target.mImgGuideHide = null;
    target.mRlCommission = null;
    target.mTxtTodayCommission = null;
    target.mTxtSevenCommission = null;
    target.mTxtMonthCommission = null;
    target.mTxtDataNumCommission = null;
    target.mTxtDataPersonCommission = null;
    target.mTxtDataDealCommission = null;
    target.mNoticeView = null;
    target.ll_charge_info = null;
    target.tv_charge_info = null;
    target.tv_gocharge = null;

    // Clearing the target last marks this binding as spent for the check above.
    this.target = null;
  }
}
