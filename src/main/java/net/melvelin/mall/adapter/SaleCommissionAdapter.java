/*
 * Renders commission log entries. Each row shows a type label whose background depends on the log
 * type, the product title, the order status, a summary line, the log time and the commission
 * amount. Rows whose entry allows order viewing show a check button that starts
 * OrderDetailActivity directly from the adapter's context, so no listener is involved.
 */
package net.melvelin.mall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SaleCommissionBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.activity.OrderDetailActivity;

public class SaleCommissionAdapter extends BaseQuickAdapter<SaleCommissionBean.ListBean, BaseViewHolder> {

    public SaleCommissionAdapter(int layoutResId, @Nullable List<SaleCommissionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleCommissionBean.ListBean item) {
        helper.setText(R.id.txt_commission_type, item.getLog().getTypeText());
        // Log type 1 gets the bg_1f857a_2 background, and any other type gets bg_f4333d_2.
        helper.setBackgroundRes(R.id.txt_commission_type, item.getLog().getType() == 1 ? R.drawable.bg_1f857a_2 : R.drawable.bg_f4333d_2);
        helper.setText(R.id.txt_product_name, item.getLog().getTitle());
        helper.setText(R.id.txt_order_status, item.getLog().getStatusText());
        // The summary line joins the log id, the base amount after formatting and the percent,
        // separated by runs of spaces. For example, id 12 and percent 5 give "编号：12    计佣金额¥"
        // followed by the formatted base amount, then "    佣金比例5%".
        helper.setText(R.id.txt_commission_desc, "编号：" + item.getLog().getLogId() + "    计佣金额¥" + CommonUtils.strToDecimal(item.getLog().getOriginAmount()) + "    佣金比例" + item.getLog().getPercent() + "%");
        helper.setText(R.id.txt_time, item.getLog().getLogTime());
        helper.setText(R.id.txt_price_statue, CommonUtils.strToDecimal(item.getLog().getAmount()));

        // The tip view and the check button are both shown only when canViewOrder is 1, and both
        // are removed from the layout for any other value.
        helper.setGone(R.id.view_tip, item.getCanViewOrder() == 1);
        helper.setGone(R.id.txt_order_check, item.getCanViewOrder() == 1);

        helper.getView(R.id.txt_order_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The detail screen receives the commission log id under the "log_id" extra.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("log_id", item.getLog().getLogId()));
            }
        });
    }
}
