/*
 * Binds each shop in a list to a row showing its avatar, name, contact and address, and turns taps
 * on four product labels into callbacks. convert runs on every row bind and attaches fresh click
 * listeners that capture that row's item, so a recycled row reports the shop it currently shows.
 * The host supplies one listener through setOnItemIntentListener, and every tap goes through it
 * with the shop id and a product type from 1 to 4.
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

public class HomeShopManageAdapter extends BaseQuickAdapter<ShopManageBean.ListBean, BaseViewHolder> {

    /**
     * One callback shared by all rows; the click handlers call it without a null check, so it must
     * be set before any product label can be tapped.
     */
    OnItemIntentListener onItemIntentListener;

    public HomeShopManageAdapter(int layoutResId, @Nullable List<ShopManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopManageBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.img_shop_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getAvatar(), imageView);
        helper.setText(R.id.txt_shop_name, item.getName());
        helper.setText(R.id.txt_shop_phone, item.getContact());
        helper.setText(R.id.txt_shop_address, item.getAddress());
        helper.getView(R.id.txt_product1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type numbers follow label order: txt_product1 sends 1, txt_product2 sends 2, and
                // so on up to 4.
                onItemIntentListener.clickItem(item.getShopId(), 1);
            }
        });
        helper.getView(R.id.txt_product2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(), 2);
            }
        });
        helper.getView(R.id.txt_product3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(), 3);
            }
        });
        helper.getView(R.id.txt_product4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(), 4);
            }
        });
    }

    public void setOnItemIntentListener(OnItemIntentListener onItemIntentListener) {
        this.onItemIntentListener = onItemIntentListener;
    }

    public interface OnItemIntentListener {
        /**
         * Receives the tapped row's shop id and a product type from 1 to 4; the adapter gives the
         * number no other meaning.
         */
        void clickItem(int shop_id, int product_type);
    }
}
