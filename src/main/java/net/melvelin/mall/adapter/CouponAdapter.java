/*
 * Binds coupon list items to rows: each bind fills the price, sale price, mode, name, expiry,
 * earnings and share text, picks the favourite star and attaches click handlers. Favourite and
 * share taps are forwarded to the OnHandlerListener, and long presses on the row container go to
 * the OnLongClickItemListener. Both listeners are plain fields set through the setters and are
 * read only when a tap happens, so they can be set before or after rows are bound.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CouponListBean;

public class CouponAdapter extends BaseQuickAdapter<CouponListBean.CouponItemBean, BaseViewHolder> {

    protected OnHandlerListener onHandlerListener;
    protected OnLongClickItemListener onLongClickItemListener;

    public CouponAdapter(int layoutResId, @Nullable List<CouponListBean.CouponItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CouponListBean.CouponItemBean item) {
        helper.setText(R.id.tv_price, item.getCoupon().getAmount() + "");
        helper.setText(R.id.tv_sale_price, "售价:" + item.getCoupon().getPrice());
        helper.setText(R.id.tv_mode_text, item.getCoupon().getCouponModeText());
        helper.setText(R.id.tv_name, item.getCoupon().getName());
        helper.setText(R.id.tv_des, "有效期至: " + item.getCoupon().getExpireTimeText());
        helper.setText(R.id.tv_earn, "￥" + item.getRevenue());
        // A revenue of exactly 0 hides both the tip label and the amount; setVisible leaves their
        // space in the layout rather than collapsing it.
        boolean showEarn = item.getRevenue() != 0;
        helper.setVisible(R.id.tv_tip2, showEarn);
        helper.setVisible(R.id.tv_earn, (item.getRevenue() != 0));
        helper.setText(R.id.txt_share, item.getShareText());
        // A favourite value of 0 shows the grey star, and any other value shows the yellow one.
        helper.setBackgroundRes(R.id.img_favourite, item.getFavourite() == 0 ? R.drawable.ic_star_grey : R.drawable.ic_star_yellow);
        // Handlers are set again on every bind because rows are recycled; each new anonymous
        // handler captures this row's item and replaces the one left from the previously bound
        // item.
        helper.getView(R.id.img_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandlerListener != null) {
                    onHandlerListener.onFavouriteChange(v, item);
                }
            }
        });
        helper.getView(R.id.txt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandlerListener != null) {
                    onHandlerListener.onShare(item.getCoupon().getCouponId());
                }
            }
        });
        helper.getView(R.id.rl_container).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onLongClickItemListener != null) {
                    onLongClickItemListener.onLongClick(item);
                }
                // Returning true consumes the long press even when no listener is set, so a
                // regular click does not also fire after it.
                return true;
            }
        });


    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public void setOnLongClickItemListener(OnLongClickItemListener onLongClickItemListener) {
        this.onLongClickItemListener = onLongClickItemListener;
    }

    public interface OnHandlerListener {
        void onFavouriteChange(View v, CouponListBean.CouponItemBean item);

        void onShare(int couponId);
    }

    public interface OnLongClickItemListener {
        void onLongClick(CouponListBean.CouponItemBean item);
    }
}
