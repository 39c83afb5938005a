/*
 * Binds each collected product entry to a list row: cover image, name, price, platform comparison
 * prices and earnings, plus a tip line shown when the entry's available flag is 0. One handler
 * receives long presses for every entry but taps only for entries whose available flag is nonzero.
 * Revenue and prices arrive as strings and go through the shared decimal helper before display.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ColectionListBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

/**
 * 精选好货的适配器
 */

public class CollectSaleProductAdapter extends BaseQuickAdapter<ColectionListBean.ProductList, BaseViewHolder> {
    /**
     * One listener serves both long presses and taps; it is read at event time, so while it is
     * null both kinds of event are dropped.
     */
    protected OnHandlerListener onHandlerListener;

    public CollectSaleProductAdapter(int layoutResId, @Nullable List<ColectionListBean.ProductList> data) {
        super(layoutResId, data);
    }

    /**
     * 显示商品信息
     */
    @Override
    protected void convert(BaseViewHolder helper, final ColectionListBean.ProductList items) {

        // The outer wrapper carries availability and tip, and the inner bean carries the product
        // and its revenue.
        SaleProductBean.ListBean item = items.getProduct();
        ImageView imageView = helper.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), imageView);
        helper.setText(R.id.txt_product_name, item.getProduct().getName());
        //如果收益为0，tip不显示
        float revenue = Float.parseFloat(item.getRevenue());
        // Float.parseFloat throws on a revenue string that is not a number, so the revenue must be
        // numeric text such as "0" or "2.50".
        helper.setVisible(R.id.txt_tip1, revenue != 0);
        //如果收益为0，收益不显示
        helper.setVisible(R.id.txt_product_revenue, Float.parseFloat(item.getRevenue()) != 0);
        helper.setText(R.id.txt_product_revenue, "¥ " + CommonUtils.strToDecimal(item.getRevenue()));
        helper.setText(R.id.txt_product_price, CommonUtils.strToDecimal(item.getProduct().getPrice()));
        //如果价格为0，不显示天猫、京东
        helper.setVisible(R.id.txt_price_tmall, CommonUtils.isZeroStr(item.getProduct().getTmallPrice()) == false);
        helper.setVisible(R.id.txt_price_jd, CommonUtils.isZeroStr(item.getProduct().getJdPrice()) == false);
        helper.setText(R.id.txt_price_tmall, "天猫:¥" + CommonUtils.strToDecimal(item.getProduct().getTmallPrice()));
        helper.setText(R.id.txt_price_jd, "京东:¥" + CommonUtils.strToDecimal(item.getProduct().getJdPrice()));
        // Here the layout position decides the divider, so the first row has none. setVisible
        // hides with INVISIBLE and keeps the space, unlike the setGone calls.
        helper.setVisible(R.id.view_divider, helper.getLayoutPosition() != 0);
        // The sku label shows the entry's tip only for unavailable entries, where available is 0.
        helper.setGone(R.id.txt_product_sku, items.getAvailable() == 0);
        helper.setText(R.id.txt_product_sku, items.getTip());
        helper.getView(R.id.rl_sale_product).setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (onHandlerListener != null) {
                    onHandlerListener.onLongClick(items);
                }
                // Returning true consumes the long press, so the click listener below
                // does not also fire on release.
                return true;
            }
        });
        helper.getView(R.id.rl_sale_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on unavailable entries are ignored, while the long press above still
                // reaches the listener for every entry.
                if (onHandlerListener != null && items.getAvailable() != 0) {
                    onHandlerListener.onClick(items);
                }
            }
        });
    }

    /**
     * Despite its name, this setter installs the handler for both long presses and taps.
     */
    public void setOnLongClickItemListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * 长按、点击的监听
     */
    public interface OnHandlerListener {
        void onLongClick(ColectionListBean.ProductList id);
        void onClick(ColectionListBean.ProductList id);
    }
}
