/*
 * Renders consignable products with a cover, a name and a price, and lets the user single-select a
 * row by tapping it. The choice is kept in two places: the bean's select flag, which drives the
 * check icon on each bind, and layoutPosition, which remembers which bean to clear when another
 * row is picked.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductAddConsignmentBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ProductAddConsignmentAdapter extends BaseQuickAdapter<ProductAddConsignmentBean.ListBean, BaseViewHolder> {

    /**
     * Adapter position of the last picked row, or -1 before the first tap.
     */
    private int layoutPosition = -1;

    public ProductAddConsignmentAdapter(int layoutResId, @Nullable List<ProductAddConsignmentBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductAddConsignmentBean.ListBean item) {
        ImageView imgProductIcon = helper.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), imgProductIcon);
        helper.setText(R.id.txt_product_name, item.getProduct().getName());
        // The description is always blanked, so a recycled row never shows stale text.
        helper.setText(R.id.txt_product_desc, "");
        helper.setText(R.id.txt_product_price, item.getProduct().getPriceText());
        helper.setImageResource(R.id.img_select, item.isSelect() ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
        helper.getView(R.id.rl_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first pick only this row changes, so refreshing a single item is enough.
                if (layoutPosition == -1) {
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyItemChanged(layoutPosition);
                } else {
                    // Tapping the row that is already picked does nothing, so a choice can be
                    // moved but not cleared by tapping.
                    if (layoutPosition != helper.getAdapterPosition()) {

                        // Two rows change here, the old one deselected and the new one selected,
                        // so the whole list is refreshed.
                        getData().get(layoutPosition).setSelect(false);
                        item.setSelect(true);
                        layoutPosition = helper.getAdapterPosition();
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
