/*
 * Binds order summary cards showing the buyer nick, status text, order id, creation time, shop
 * name, product description, a horizontal strip of product images, the item count and the total
 * fee. The image strip is a nested RecyclerView that gets a new HonRecycleImageAdapter on every
 * bind. Tapping the card opens OrderDetailActivity for that order.
 */
package net.melvelin.mall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.OrderManageBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.view.activity.OrderDetailActivity;

public class OrderManagerAdapter extends BaseQuickAdapter<OrderManageBean.OrdersBean, BaseViewHolder> {

    public OrderManagerAdapter(int layoutResId, @Nullable List<OrderManageBean.OrdersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final OrderManageBean.OrdersBean ordersBean) {
        baseViewHolder.setText(R.id.txt_order_nick, ordersBean.getUser().getNick());
        baseViewHolder.setText(R.id.txt_order_status, ordersBean.getOrder().getStatusText());
        baseViewHolder.setText(R.id.txt_order_no, ordersBean.getOrder().getOrderId());
        baseViewHolder.setText(R.id.txt_order_create_time, ordersBean.getOrder().getCreateTime());
        baseViewHolder.setText(R.id.txt_shop_name, ordersBean.getShop().getName());
        baseViewHolder.setText(R.id.txt_product_desc, ordersBean.getProductPurchase().getProductDesc());
        // Setting a new layout manager and adapter on each bind replaces whatever images a
        // recycled card showed for an earlier order.
        RecyclerView view = baseViewHolder.getView(R.id.recycler_view_hon);
        HonRecycleImageAdapter honRecycleImageAdapter = new HonRecycleImageAdapter(R.layout.item_hon_recycle_image, ordersBean.getProductPurchase().getProductImages());
        view.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        view.setAdapter(honRecycleImageAdapter);
        // Builds a label such as "共3件，合计" for a quantity of 3, which reads as three items in
        // total, followed by the sum.
        baseViewHolder.setText(R.id.txt_order_desc, "共" + ordersBean.getProductPurchase().getItemTotalQuantity() + "件，合计");
        baseViewHolder.setText(R.id.txt_order_price, CommonUtils.strToDecimal(ordersBean.getOrder().getTotalFee()));
        baseViewHolder.getView(R.id.ll_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen receives the order id under the key "order_id", so the
                // receiving screen must read that same key.
                mContext.startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("order_id",ordersBean.getOrder().getOrderId()));
            }
        });
    }

}
