/*
 * Fills each withdrawal log row with its creation time, type text, status text and amount, setting
 * text only and attaching no listeners.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.WithdrawBeans;
import net.melvelin.mall.utils.CommonUtils;

public class WithdrawAdapter extends BaseQuickAdapter<WithdrawBeans.LogsBean, BaseViewHolder> {

    public WithdrawAdapter(int layoutResId, @Nullable List<WithdrawBeans.LogsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawBeans.LogsBean item) {
        helper.setText(R.id.txt_time, item.getCreateTime());
        helper.setText(R.id.txt_product_name, item.getTypeText());
        helper.setText(R.id.txt_order_status, item.getStatusText());
        // The amount is passed through CommonUtils.strToDecimal before display instead of showing
        // the raw string.
        helper.setText(R.id.txt_price_statue, CommonUtils.strToDecimal(item.getAmount()));
    }
}
