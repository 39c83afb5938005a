/*
 * Renders the merchant's own coupons, using the accent colours when a row's offline value is 0 and
 * grey tones for any other value. Each bind fills the name, amount, sale price, mode, draw and use
 * counts, expiry and an arc progress bar, then shows either the share button or the delete icon
 * depending on offline. Share, record, row and delete taps are passed to the OnItemHandleListener,
 * which is read at click time without a null check, so it has to be set before any row can be
 * tapped.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CouponMineBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.widget.ArcProgressBar;

public class CouponMineAdapter extends BaseQuickAdapter<CouponMineBean.ListBean, BaseViewHolder> {

    /**
     * Set through setOnItemHandleListener; each of the four click handlers below calls it
     * directly.
     */
    OnItemHandleListener onItemHandleListener;

    /**
     * @param layoutResId Layout文件资源id
     * @param data        数据集合
     */
    public CouponMineAdapter(int layoutResId, @Nullable List<CouponMineBean.ListBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponMineBean.ListBean item) {
        helper.setText(R.id.txt_coupon_name, item.getName());
        // Each colour call repeats the same test, offline 0 choosing the active colour and any
        // other value the grey one, so a newly added field has to repeat that choice to match.
        helper.setTextColor(R.id.txt_coupon_name, item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_333333) : mContext.getResources().getColor(R.color.color_999999));
        helper.setText(R.id.txt_coupon_amount, CommonUtils.strToDecimalOrInt(item.getAmount()));
        helper.setTextColor(R.id.txt_coupon_amout_tip, item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_e7541e) : mContext.getResources().getColor(R.color.color_999999));
        helper.setTextColor(R.id.txt_coupon_amount, item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_e7541e) : mContext.getResources().getColor(R.color.color_999999));
        helper.setText(R.id.txt_coupon_price, "售价：" + CommonUtils.strToDecimalOrInt(item.getPrice()));
        helper.setText(R.id.txt_coupon_mode, item.getCouponModeText());
        helper.setTextColor(R.id.txt_coupon_mode, item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_e7541e) : mContext.getResources().getColor(R.color.color_999999));
        helper.setTextColor(R.id.txt_tip, item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_e7541e) : mContext.getResources().getColor(R.color.color_999999));
        helper.setText(R.id.txt_coupon_draw, item.getDrawCount() + "张");
        helper.setTextColor(R.id.txt_coupon_draw, item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_e7541e) : mContext.getResources().getColor(R.color.color_999999));
        helper.setText(R.id.txt_coupon_consume, "已使用：" + item.getConsumeCount() + "张");
        helper.setTextColor(R.id.txt_coupon_consume, item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_333333) : mContext.getResources().getColor(R.color.color_999999));
        helper.setText(R.id.txt_coupon_time, "有效期至：" + item.getExpireTimeText());
        ArcProgressBar arcProgressBar = helper.getView(R.id.arcProgress);
        // The arc takes its own pair of colours for the filled and unfilled parts, switched on the
        // same offline test as the text.
        arcProgressBar.setmProgressColor(item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_e7541e) : mContext.getResources().getColor(R.color.color_cccccc));
        arcProgressBar.setmUnProgressColor(item.getOffline() == 0 ? mContext.getResources().getColor(R.color.color_33e7541e) : mContext.getResources().getColor(R.color.color_80cccccc));
        // The text from CommonUtils.intToDecimal for the draw count and capacity is parsed as an
        // int and passed with 0 to setArcProgress, so it must be a plain integer string or
        // parseInt throws NumberFormatException.
        arcProgressBar.setArcProgress(0, Integer.parseInt(CommonUtils.intToDecimal(item.getDrawCount(), item.getCapacity())));
        // setGone collapses the share button when offline is not 0, while setVisible only hides
        // the delete icon, keeping its space, when offline is 0; an active coupon therefore offers
        // share and an offline one offers delete.
        helper.setGone(R.id.txt_coupon_share, item.getOffline() == 0);
        helper.setVisible(R.id.img_delete, item.getOffline() != 0);
        //分享
        helper.getView(R.id.txt_coupon_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share, row and delete pass only the coupon id, while the record handler receives
                // the whole item.
                onItemHandleListener.onShare(item.getCouponId());
            }
        });
        //领取记录
        helper.getView(R.id.txt_coupon_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHandleListener.onHandRecord(item);
            }
        });
        //跳页
        helper.getView(R.id.rl_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHandleListener.onIntent(item.getCouponId());
            }
        });
        //删除
        helper.getView(R.id.img_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHandleListener.onDelete(item.getCouponId());
            }
        });


    }

    public void setOnItemHandleListener(OnItemHandleListener onItemHandleListener) {
        this.onItemHandleListener = onItemHandleListener;
    }

    public interface OnItemHandleListener {
        void onShare(String couponId);

        void onHandRecord(CouponMineBean.ListBean item);

        void onIntent(String couponId);

        void onDelete(String couponId);
    }
}
