/*
 * Lists who claimed a coupon: each row shows the claim time, the claiming user's nickname and the
 * claim status text.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CouponReceiveRecordBean;

/**
 * 优惠劵领取记录
 */
public class CouponReceiveRecordAdapter extends BaseQuickAdapter<CouponReceiveRecordBean.ListBean, BaseViewHolder> {
    public CouponReceiveRecordAdapter(int layoutResId, @Nullable List<CouponReceiveRecordBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponReceiveRecordBean.ListBean item) {
        helper.setText(R.id.tv_time,item.getDraw().getDrawTime());
        helper.setText(R.id.tv_name,"用户: "+item.getUser().getNick());
        helper.setText(R.id.tv_status,item.getDraw().getStatusText());
        // The divider is visible on every row except the one at position 0, where setGone
        // collapses it.
        helper.setGone(R.id.divider,helper.getPosition()!=0);
    }
}
