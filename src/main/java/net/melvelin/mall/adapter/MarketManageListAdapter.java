/*
 * Shows each managed market event with its cover, title, status, time and address, and opens
 * ShopUnionDetailActivity for the tapped event. The adapter starts that activity itself from its
 * context rather than through a listener, passing the event id as the event_id extra.
 */
package net.melvelin.mall.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MarketManageListBean;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.activity.ShopUnionDetailActivity;

public class MarketManageListAdapter extends BaseQuickAdapter<MarketManageListBean.ListBean, BaseViewHolder> {
    public MarketManageListAdapter(int layoutResId, @Nullable List<MarketManageListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketManageListBean.ListBean item) {
        RoundedImageView img_market = helper.getView(R.id.img_market);
        RoundImageLoad.loadImageCenterCrop(mContext,item.getCover(),img_market);
        helper.setText(R.id.txt_market_title, item.getTitle());
        helper.setText(R.id.txt_market_status, item.getStatusText());
        helper.setText(R.id.txt_market_time, "活动时间：" + item.getFormatTime());
        helper.setText(R.id.txt_market_address, "地址：" + item.getAddress());
        // An empty or null address removes the whole address block, so the address prefix never
        // shows alone.
        helper.setGone(R.id.ll_market_address,!TextUtils.isEmpty(item.getAddress()));
        helper.getView(R.id.ll_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item is final, so the listener captures this row's event id at bind time; the
                // detail screen must read it under the key event_id.
                mContext.startActivity(new Intent(mContext, ShopUnionDetailActivity.class).putExtra("event_id", item.getEventId()));
            }
        });
    }
}
