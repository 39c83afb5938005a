/*
 * Binds the purchased items of one order, showing the cover image, product name, item price with a
 * yuan sign, SKU description and quantity. The rows are display-only and have no click handling.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.OrderDetailBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.OrderBeanX.ProductPurchaseBean.ItemsBean, BaseViewHolder> {

    public OrderDetailAdapter(int layoutResId, @Nullable List<OrderDetailBean.OrderBeanX.ProductPurchaseBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OrderDetailBean.OrderBeanX.ProductPurchaseBean.ItemsBean item) {
        ImageView view = baseViewHolder.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), view);
        baseViewHolder.setText(R.id.txt_product_name, item.getProduct().getName());
        // The price is shown with the fullwidth yuan sign, whereas the product list uses the
        // halfwidth one.
        baseViewHolder.setText(R.id.txt_product_price, "￥" + CommonUtils.strToDecimal(item.getPrice()));
        baseViewHolder.setText(R.id.txt_product_desc, item.getSkuDesc());
        // The quantity gets an "x" prefix, so a quantity of 2 reads "x2".
        baseViewHolder.setText(R.id.txt_product_num, "x" + item.getQuantity());
    }
}
