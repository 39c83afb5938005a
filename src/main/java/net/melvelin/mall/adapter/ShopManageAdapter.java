/*
 * Binds each shop entry to a list row, showing its avatar center-cropped through RoundImageLoad
 * with its name, contact and address. Each row has five tap targets. Every tap reports the row's
 * shop id and a fixed code to the one listener installed by setOnItemIntentListener. That listener
 * is called directly, so it must be set before any row can be tapped.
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

public class ShopManageAdapter extends BaseQuickAdapter<ShopManageBean.ListBean, BaseViewHolder> {

    /**
     * Holds whatever was last passed to setOnItemIntentListener; all rows share it.
     */
    OnItemIntentListener onItemIntentListener;

    public ShopManageAdapter(int layoutResId, @Nullable List<ShopManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopManageBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.img_shop_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getAvatar(), imageView);
        helper.setText(R.id.txt_shop_name, item.getName());
        helper.setText(R.id.txt_shop_phone, item.getContact());
        helper.setText(R.id.txt_shop_address, item.getAddress());
        // Code 0 is the detail icon and codes 1 to 4 are the four product text views in order; for
        // example, tapping txt_product3 sends (shopId, 3).
        helper.getView(R.id.img_shop_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(),0);
            }
        });
        helper.getView(R.id.txt_product1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(),1);
            }
        });
        helper.getView(R.id.txt_product2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(),2);
            }
        });
        helper.getView(R.id.txt_product3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(),3);
            }
        });
        helper.getView(R.id.txt_product4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemIntentListener.clickItem(item.getShopId(),4);
            }
        });
    }

    public void setOnItemIntentListener(OnItemIntentListener listener){
        onItemIntentListener = listener;
    }

    /**
     * The hosting screen implements this; position is the tapped target's code, not the row's
     * adapter position.
     */
    public interface OnItemIntentListener{
        void clickItem(int shopId,int position);
    }

}
