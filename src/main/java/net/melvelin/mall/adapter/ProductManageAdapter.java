/*
 * Lists managed products with a cover, a name and a price, and hides the offline marker when the
 * offline value is non-zero. Three tap targets per row all go to one listener. Each handler passes
 * the product id, an action type and the offline value to onHandle, so the listener tells a row
 * tap, edit and more apart by the type alone.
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
import net.melvelin.mall.utils.RoundImageLoad;

public class ProductManageAdapter extends BaseQuickAdapter<ProductManageBean.ListBean, BaseViewHolder> {

    OnItemHandlerListener onItemHandlerListener;
    private int layoutPosition = -1;

    public ProductManageAdapter(int layoutResId, @Nullable List<ProductManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProductManageBean.ListBean item) {
        ImageView imgProductIcon = holder.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getCover(), imgProductIcon);
        holder.setText(R.id.txt_product_name, item.getName());
        holder.setText(R.id.txt_product_price, item.getPriceText());
        // The marker shows only for offline 0 and is gone for any other value.
        holder.setGone(R.id.txt_product_line, item.getOffline() != 0);
        holder.getView(R.id.rl_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0: the whole row was tapped.
                onItemHandlerListener.onHandle(item.getProductId(), 0, item.getOffline());
            }
        });
        holder.getView(R.id.txt_product_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1: the edit button was tapped.
                onItemHandlerListener.onHandle(item.getProductId(), 1, item.getOffline());
            }
        });
        holder.getView(R.id.txt_product_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2: the more button was tapped.
                onItemHandlerListener.onHandle(item.getProductId(), 2, item.getOffline());
            }
        });
    }

    public interface OnItemHandlerListener {
        /**
         * type is 0, 1 or 2 as assigned in convert; offline is forwarded so the listener has the
         * product's current state without looking it up.
         */
        void onHandle(String productId, int type, int offline);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }
}
