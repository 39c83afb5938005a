/*
 * Lists shops with an avatar, name, contact and address. A row tap reports the shop id, the shop
 * name and whether the list holds more than one shop to the listener registered through
 * setOnHandleListener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class SaleShopAdapter extends BaseQuickAdapter<ShopManageBean.ListBean, BaseViewHolder> {
    OnHandleListener onHandleListener;

    public SaleShopAdapter(int layoutResId, @Nullable List<ShopManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopManageBean.ListBean item) {
        ImageView img_icon = helper.getView(R.id.img_shop_icon);

        RoundImageLoad.loadImageCenterCrop(mContext, item.getAvatar(), img_icon);

        helper.setText(R.id.txt_shop_name, item.getName());
        helper.setText(R.id.txt_shop_phone, item.getContact());
        helper.setText(R.id.txt_shop_address, item.getAddress());

        helper.getView(R.id.rl_sale_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isMore is computed from the data size at tap time: false with one shop and true
                // with two or more. This call requires a listener to be set before the tap.
                onHandleListener.onIntent(item.getShopId(), item.getName(), (getData().size() > 1));
            }
        });
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * isMore tells the receiver whether other shops exist in the list at the moment of the tap.
     */
    public interface OnHandleListener {
        void onIntent(int shopId, String name, boolean isMore);
    }
}
