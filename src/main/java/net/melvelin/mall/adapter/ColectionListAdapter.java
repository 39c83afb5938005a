/*
 * Adapter for collected products that also implements CollectSaleProductAdapter.OnHandlerListener,
 * so it receives click and long-click callbacks for single products. A long click is relayed to
 * this adapter's own optional listener as a request to remove the product from favourites. A plain
 * click is ignored.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ColectionListBean;

public class ColectionListAdapter extends BaseQuickAdapter<ColectionListBean.ProductList, BaseViewHolder> implements CollectSaleProductAdapter.OnHandlerListener {
    public ColectionListAdapter(int layoutResId, @Nullable List<ColectionListBean.ProductList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColectionListBean.ProductList item) {
        ImageView imgShopHeader = holder.getView(R.id.img_shop_header);
    }

    @Override
    public void onClick(ColectionListBean.ProductList product) {
    }

    //取消收藏
    @Override
    public void onLongClick(ColectionListBean.ProductList product) {
        // With no listener set, a long click does nothing.
        if(null!=onHandlerListener) onHandlerListener.onDeleteFavourite(product);
    }

    public void setOnHandlerListener(OnHandlerLister onHandlerListener){
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Null until setOnHandlerListener is called. onLongClick reads it on each call.
     */
    OnHandlerLister onHandlerListener;

    public interface OnHandlerLister{
        //取消收藏
        void onDeleteFavourite(ColectionListBean.ProductList collectBean);
    }
}
