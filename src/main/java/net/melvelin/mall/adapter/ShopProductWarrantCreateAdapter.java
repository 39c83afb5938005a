/*
 * Binds products that carry a saved SKU choice into list rows. Each row shows the product's cover
 * and name, the SKU's type text, and a line with unit price and count. The delete and edit buttons
 * hand the whole item to an OnItemHandlerListener, and taps are ignored while none is set.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductManageBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopProductWarrantCreateAdapter extends BaseQuickAdapter<ProductManageBean.ListBean, BaseViewHolder> {
    public ShopProductWarrantCreateAdapter(int layoutResId, @Nullable List<ProductManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductManageBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getCover(), imageView);
        holder.setText(R.id.txt_product_name, item.getName());
        holder.setText(R.id.txt_product_desc, "已选:"+item.getSaveSkuInfo().getTypeText());
        // The count field is cleared on every bind so a recycled row never keeps old text; the
        // count appears in the price line instead.
        holder.setText(R.id.txt_product_count, "");
        // Unit price and count share one line. For example, a count of 2 gives 单价: ¥, then
        // strToDecimal's output for the SKU price, then ,  数量:2.
        holder.setText(R.id.txt_product_price, "单价: ¥"+CommonUtils.strToDecimal(item.getSaveSkuInfo().getNewPirce())+",  数量:"+item.getSaveSkuInfo().getCount());

        holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered the tap does nothing, so the row can be shown before
                // a handler is attached.
                if(onItemHandlerListener != null){
                    onItemHandlerListener.onDelete(item);
                }
            }
        });

        holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemHandlerListener != null){
                    onItemHandlerListener.onEdit(item);
                }
            }
        });

    }

    OnItemHandlerListener onItemHandlerListener;

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    public interface OnItemHandlerListener {
        void onDelete(ProductManageBean.ListBean item);
        void onEdit(ProductManageBean.ListBean item);
    }
}
