/*
 * Binds a shop's managed products into list rows: cover, name, price, a one-line stats summary,
 * two external reference prices, and status labels driven by the offline flag and stock. Four
 * tappable areas in each row all report to the single OnHandlerListener through onHandle. They
 * differ only in the type code, so the registered listener decides what each tap does.
 * setOnHandlerListener must run before any row is tapped, because the click handlers call the
 * listener without a null check.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopProductManageAdapter extends BaseQuickAdapter<ShopProductManageBean.ListBean, BaseViewHolder> {
    public ShopProductManageAdapter(int layoutResId, @Nullable List<ShopProductManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopProductManageBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), imageView);
        holder.setText(R.id.txt_product_name, item.getProduct().getName());
        holder.setText(R.id.txt_product_price, item.getProduct().getPriceText());
        // The stats are joined into one string with three spaces between fields. For example,
        // storage 5, sales 12, views 80 and shares 3 give 库存：5   销量：12   浏览量：80   推广次数：3.
        holder.setText(R.id.txt_product_desc, "库存：" + item.getStorage()
                + "   销量：" + item.getSaleCount()
                + "   浏览量：" + item.getVisitCount()
                + "   推广次数：" + item.getShareCount());

        // A reference price that CommonUtils.isZeroStr treats as zero is shown as a not-available
        // label. Any other value is formatted by strToDecimal after a ¥ sign. The next line
        // applies the same rule to the second price.
        holder.setText(R.id.txt_price_tmall, CommonUtils.isZeroStr(item.getProduct().getTmallPrice()) ? "天猫:暂无" : "天猫:¥" + CommonUtils.strToDecimal(item.getProduct().getTmallPrice()));
        holder.setText(R.id.txt_price_jd, CommonUtils.isZeroStr(item.getProduct().getJdPrice()) ? "京东:暂无" : "京东:¥" + CommonUtils.strToDecimal(item.getProduct().getJdPrice()));

        // The second argument of setGone is the visibility. txt_product_line shows whenever
        // offline is non-zero. txt_product_sku shows only for a product with offline 0 and storage
        // 0.
        holder.setGone(R.id.txt_product_line, item.getOffline() != 0);
        holder.setGone(R.id.txt_product_sku, item.getOffline() == 0 && item.getStorage() == 0);

        holder.getView(R.id.rl_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every tap passes the same five values, and only the second argument changes: 0
                // for the row body, 1 for txt_product_set, 2 for txt_product_more and 3 for
                // txt_product_price_set.
                onHandlerListener.onHandle(item.getItemId(),0,item.getProduct().getProductId(),item.getOffline(),item.getCanModifyProduct());
            }
        });
        holder.getView(R.id.txt_product_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHandlerListener.onHandle(item.getItemId(),1,item.getProduct().getProductId(),item.getOffline(),item.getCanModifyProduct());
            }
        });
        holder.getView(R.id.txt_product_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHandlerListener.onHandle(item.getItemId(),2,item.getProduct().getProductId(),item.getOffline(),item.getCanModifyProduct());
            }
        });

        holder.getView(R.id.txt_product_price_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHandlerListener.onHandle(item.getItemId(),3,item.getProduct().getProductId(),item.getOffline(),item.getCanModifyProduct());
            }
        });

    }

    OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener{
        void onHandle(int itemId,int type,int productId,int offline,int modify);
    }
}
