/*
 * Fills each coupon row with the coupon's amount, sale price, mode, name, expiry and the revenue
 * it earns, and forwards share taps with the coupon id. A tip banner appears only above the first
 * row, and the revenue line disappears when revenue is zero.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MarketCouponDetailBean;

public class MarketCouponAdapter extends BaseQuickAdapter<MarketCouponDetailBean.ItemsBean, BaseViewHolder> {

    public MarketCouponAdapter(int layoutResId, @Nullable List<MarketCouponDetailBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketCouponDetailBean.ItemsBean item) {
        // setGone shows the view when the condition is true, so only position 0 keeps tv_top_tips;
        // every other row hides it without reserving space.
        helper.setGone(R.id.tv_top_tips, helper.getPosition() == 0);
        // Concatenating with an empty string converts the amount to a String for setText.
        helper.setText(R.id.tv_price, item.getCoupon().getAmount() + "");
        helper.setText(R.id.tv_sale_price, "售价:" + item.getCoupon().getPrice());
        helper.setText(R.id.tv_mode_text, item.getCoupon().getCouponModeText());
        helper.setText(R.id.tv_name, item.getCoupon().getName());
        helper.setText(R.id.tv_des, "有效期至: " + item.getCoupon().getExpireTimeText());
        helper.setText(R.id.tv_earn, "￥" + item.getRevenue());

        // setVisible hides with INVISIBLE, so the row keeps its layout: revenue 0 hides both the
        // label and the amount, while revenue 5 shows ￥5.
        helper.setVisible(R.id.tv_tip2, item.getRevenue() != 0);
        helper.setVisible(R.id.tv_earn, item.getRevenue() != 0);

        helper.setOnClickListener(R.id.txt_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the list work with no share handler set; taps then do
                // nothing.
                if (onHandlerListener != null){
                    onHandlerListener.onShare(item.getCoupon().getCouponId());
                }
            }
        });
    }

    public interface OnHandlerListener{
        void onShare(int couponId);
    }

    private OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }
}
