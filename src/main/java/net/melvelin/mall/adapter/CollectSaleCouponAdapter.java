/*
 * Binds each collected coupon entry to a list row and reports long presses on the row to a
 * listener set from outside. The entry's available flag drives the styling. When it is 0, every
 * text is greyed with one shared color and a tip line shows the entry's tip text. Otherwise each
 * text gets its own normal color. Amount, sale price, mode text, name and expiry come from the
 * nested coupon object. The earnings amount and its tip show only for nonzero revenue.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ColectionListBean;

/**
 * 优惠券的适配器
 */

public class CollectSaleCouponAdapter extends BaseQuickAdapter<ColectionListBean.CouponBeanX, BaseViewHolder> {
    /**
     * Read when a long press happens, not when the row is bound, so a listener set after binding
     * still receives later presses; while it is null, presses are consumed but nothing is
     * reported.
     */
    protected OnLongClickItemListener onLongClickItemListener;

    public CollectSaleCouponAdapter(int layoutResId, @Nullable List<ColectionListBean.CouponBeanX> data) {
        super(layoutResId, data);
    }

    /**
     * 显示优惠券信息
     */
    @Override
    protected void convert(BaseViewHolder helper, ColectionListBean.CouponBeanX item) {
        // Every color below is chosen the same way: an available value of 0 picks the shared grey,
        // and any other value picks the normal color for that text.
        helper.setTextColor(R.id.tv_name, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_333333));
        helper.setTextColor(R.id.tv_tip2, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_f84842));
        helper.setTextColor(R.id.tv_earn, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_f84842));
        helper.setTextColor(R.id.tv_tip1, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_333333));//tip1
        helper.setTextColor(R.id.tv_price, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_333333));//价格
        helper.setTextColor(R.id.tv_mode_text, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_999999));//满减券tip
        helper.setTextColor(R.id.tv_sale_price, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_999999));//售价
        helper.setTextColor(R.id.tv_des, item.getAvailable() == 0 ? mContext.getResources().getColor(R.color.color_bbbbbb) : mContext.getResources().getColor(R.color.color_999999));//描述

        // Appending an empty string turns the numeric amount into its plain text form.
        helper.setText(R.id.tv_price, item.getCoupon().getCoupon().getAmount() + "");
        helper.setText(R.id.tv_sale_price, "售价:" + item.getCoupon().getCoupon().getPrice());
        helper.setText(R.id.tv_mode_text, item.getCoupon().getCoupon().getCouponModeText());
        helper.setText(R.id.tv_name, item.getCoupon().getCoupon().getName());
        helper.setText(R.id.tv_des, "有效期至: " + item.getCoupon().getCoupon().getExpireTimeText());
        double revenue = item.getCoupon().getRevenue();
        // Only a revenue of exactly 0.0 hides the earnings amount and its tip; for example 1.5
        // shows "￥1.5", since the double is concatenated without formatting.
        helper.setVisible(R.id.tv_tip2, revenue != 0);
        helper.setVisible(R.id.tv_earn, item.getCoupon().getRevenue() != 0);
        helper.setText(R.id.tv_earn, "￥" + item.getCoupon().getRevenue());
        // The tip line appears only for unavailable entries, so its text is set on every bind but
        // seen only when available is 0.
        helper.setVisible(R.id.tv_tip, item.getAvailable() == 0);
        helper.setText(R.id.tv_tip, item.getTip());
        // The divider shows for every row except position 0, so the first row has none.
        helper.setGone(R.id.divider, helper.getPosition() != 0);
        // A fresh listener is installed on each bind and captures this row's item, so a recycled
        // row reports its current coupon.
        helper.getView(R.id.rl_container).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onLongClickItemListener != null) {
                    onLongClickItemListener.onLongClick(item);
                }
                // The press is consumed even when no listener is set.
                return true;
            }
        });



    }

    public void setOnLongClickItemListener(OnLongClickItemListener onLongClickItemListener) {
        this.onLongClickItemListener = onLongClickItemListener;
    }

    public interface OnLongClickItemListener {
        /**
         * Receives the whole coupon entry, not an id, despite the parameter name.
         */
        void onLongClick(ColectionListBean.CouponBeanX id);
    }
}
