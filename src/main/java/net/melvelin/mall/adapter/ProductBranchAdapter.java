/*
 * Lists branch products with a cover, a name and a price, and hides the offline marker view when
 * the product's offline value is non-zero. The adapter takes no action on taps. The row and its
 * release button both call onHandle on the listener set via setOnItemHandlerListener, passing the
 * product id, an action type and the offline value, and the listener decides what follows.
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

public class ProductBranchAdapter extends BaseQuickAdapter<ProductManageBean.ListBean, BaseViewHolder> {

    /**
     * Receives both tap actions and has to be set before any row is tapped.
     */
    OnItemHandlerListener onItemHandlerListener;

    public ProductBranchAdapter(int layoutResId, @Nullable List<ProductManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProductManageBean.ListBean item) {
        ImageView imgProductIcon = helper.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getCover(), imgProductIcon);
        helper.setText(R.id.txt_product_name, item.getName());
        helper.setText(R.id.txt_product_price, item.getPriceText());
        // setGone hides txt_product_line whenever offline is non-zero, so the marker is visible
        // only for an offline value of 0.
        helper.setGone(R.id.txt_product_line, item.getOffline() != 0);
        helper.getView(R.id.rl_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 means the row itself was tapped.
                onItemHandlerListener.onHandle(item.getProductId(), 0, item.getOffline());
            }
        });
        helper.getView(R.id.txt_product_release).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 means the release button was tapped.
                onItemHandlerListener.onHandle(item.getProductId(), 1, item.getOffline());
            }
        });
    }

    public interface OnItemHandlerListener {
        /**
         * type is 0 for a row tap and 1 for the release button; offline is forwarded unchanged
         * from the bean.
         */
        void onHandle(String goodsId, int type, int offline);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }
}
