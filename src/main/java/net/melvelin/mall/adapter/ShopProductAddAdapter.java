/*
 * Binds each product to a list row showing its cover, name and price text, with the description
 * always cleared. Taps on the row's use button pass the whole product item to an optional
 * listener.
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

public class ShopProductAddAdapter extends BaseQuickAdapter<ProductManageBean.ListBean, BaseViewHolder> {

    OnItemHandlerListener onItemHandlerListener;

    public ShopProductAddAdapter(int layoutResId, @Nullable List<ProductManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getCover(), imageView);
        helper.setText(R.id.txt_product_name, item.getName());
        // The description is set to an empty string on every bind, so a recycled row never keeps
        // text from an earlier item.
        helper.setText(R.id.txt_product_desc, "");
        helper.setText(R.id.txt_product_price, item.getPriceText());
        helper.getView(R.id.txt_product_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setOnItemHandlerListener has been given a non-null
                // listener.
                if(onItemHandlerListener != null){
                    onItemHandlerListener.onHandler(item);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; rows already bound pick up the new one because their handlers
     * read this field at click time.
     */
    public void setOnItemHandlerListener(OnItemHandlerListener listener){
        onItemHandlerListener = listener;
    }

    public interface OnItemHandlerListener{
        void onHandler(ProductManageBean.ListBean item);
    }
}
