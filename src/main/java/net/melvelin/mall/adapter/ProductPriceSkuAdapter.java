/*
 * Shows SKU property groups read-only. Each row sets the group's description as its heading and
 * hands the group's options to a nested MultiSkuShowRecycleView for rendering.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.view.widget.MultiSkuShowRecycleView;

public class ProductPriceSkuAdapter extends BaseQuickAdapter<ProductSkuBean.PropertiesBean, BaseViewHolder> {

    public ProductPriceSkuAdapter(int layoutResId, @Nullable List<ProductSkuBean.PropertiesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductSkuBean.PropertiesBean item) {
        holder.setText(R.id.txt_classify_name, item.getDesc());
        MultiSkuShowRecycleView multiRecycleView = holder.getView(R.id.multi_recycle_view);
        // The nested view gets the data again on every bind, so a recycled row shows the current
        // group's options.
        multiRecycleView.showMultiData(item.getProperties());

    }

}
