/*
 * Lists warranty application records, one order per row. Each row shows the customer, the order
 * number, an optional promoter source, the creation time, the first purchased product and a
 * quantity and total summary. Tapping a row opens OrderDetailActivity with the order id passed in
 * the "order_id" extra.
 */
package net.melvelin.mall.adapter;

import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.activity.OrderDetailActivity;

/**
 * 保修申请记录
 */
public class WarrantyListAdapter extends BaseQuickAdapter<OrderManageBean.OrdersBean, BaseViewHolder> {

    public WarrantyListAdapter(@LayoutRes int layoutResId, @Nullable List<OrderManageBean.OrdersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final OrderManageBean.OrdersBean ordersBean) {
        int warranty = ordersBean.getOrder().getWarranty();
        // setGone makes the view visible for true and removes it from layout for false, so the
        // status label shows only when warranty equals 1.
        holder.setGone(R.id.txt_order_status, warranty==1);
        holder.setText(R.id.txt_order_nick, "客户名称：" + ordersBean.getUser().getNick())
                .setText(R.id.txt_order_no, "订单编号：" + ordersBean.getOrder().getOrderId());
        // A null or empty source removes the whole source line rather than showing its label
        // alone.
        if (TextUtils.isEmpty(ordersBean.getOrder().getSource())) {
            holder.setGone(R.id.txt_order_source, false);
        } else {
            holder.setGone(R.id.txt_order_source, true)
                    .setText(R.id.txt_order_source, "推广人员：" + ordersBean.getOrder().getSource());
        }
        holder.setText(R.id.txt_order_create_time, ordersBean.getOrder().getCreateTime());

        ImageView imgProdcut = (ImageView) holder.getView(R.id.img_product_icon);
        // The product block shows only when the purchase has at least one item.
        holder.setGone(R.id.rl_product, ordersBean.getProductPurchase().getItems().size() > 0);
        // This check guards get(0). Only the first item is drawn, so an order of three items shows
        // item 0 while the summary below still counts all three.
        if (ordersBean.getProductPurchase().getItems().size() > 0) {
            OrderManageBean.OrdersBean.ProductPurchaseBean.ItemsBean firstProduct =
                    ordersBean.getProductPurchase().getItems().get(0);
            RoundImageLoad.loadImageCenterCrop(mContext, firstProduct.getProduct().getCover(), imgProdcut);
            holder.setText(R.id.txt_product_name, firstProduct.getProduct().getName())
                    .setText(R.id.txt_product_desc, firstProduct.getSkuDesc())
                    .setText(R.id.txt_product_price, "￥" + CommonUtils.strToDecimal(firstProduct.getPrice()));
        }
        // The summary uses the purchase-wide total quantity and the order's total fee, not the
        // first item's price.
        holder.setText(R.id.txt_order_desc, "共" + ordersBean.getProductPurchase().getItemTotalQuantity() + "件，合计 ¥ " + CommonUtils.strToDecimal(ordersBean.getOrder().getTotalFee()));

        holder.getView(R.id.rl_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is read from the bean captured at bind time, so the tap opens the
                // order this row was last bound to.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id", ordersBean.getOrder().getOrderId()));
            }
        });
    }
}
