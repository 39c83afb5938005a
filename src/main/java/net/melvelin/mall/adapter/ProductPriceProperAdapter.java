/*
 * Displays each property with its name and a single line holding its normal price and group price,
 * both passed through CommonUtils.strToDecimal before being shown.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductPropertiesBean;
import net.melvelin.mall.utils.CommonUtils;

public class ProductPriceProperAdapter extends BaseQuickAdapter<ProductPropertiesBean, BaseViewHolder> {


    public ProductPriceProperAdapter(int layoutResId, @Nullable List<ProductPropertiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductPropertiesBean item) {
        holder.setText(R.id.txt_properties_name, item.getName());
        // The two prices share one text view, separated by a run of spaces instead of separate
        // views.
        holder.setText(R.id.txt_price, "普通价：¥ " + CommonUtils.strToDecimal(item.getPrice())
                + "         拼团价：¥ " + CommonUtils.strToDecimal(item.getGroupPrice()));
    }
}
