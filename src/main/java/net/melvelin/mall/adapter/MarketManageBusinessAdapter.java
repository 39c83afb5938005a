/*
 * Shows each vendor in a market report as a row with the shop's avatar and name above a two-column
 * grid of that vendor's figures. Each bind creates a new MarketManageBusinessSonAdapter over the
 * vendor's items and installs it in the row's nested RecyclerView, so a recycled row shows the
 * current vendor's data.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MarketReportBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class MarketManageBusinessAdapter extends BaseQuickAdapter<MarketReportBean.ReportBean.VendorItemsBean, BaseViewHolder> {

    public MarketManageBusinessAdapter(int layoutResId, @Nullable List<MarketReportBean.ReportBean.VendorItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketReportBean.ReportBean.VendorItemsBean item) {
        ImageView img_shop = helper.getView(R.id.img_shop);
        RoundImageLoad.loadImage(mContext, item.getShop().getAvatar(), img_shop);
        helper.setText(R.id.txt_shop, item.getShop().getName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        MarketManageBusinessSonAdapter adapter = new MarketManageBusinessSonAdapter(R.layout.item_market_business_son,item.getItems());
        // Two columns matches the divider rule in MarketManageBusinessSonAdapter, which hides the
        // line on the final row of a two-wide grid.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(adapter);
    }
}
