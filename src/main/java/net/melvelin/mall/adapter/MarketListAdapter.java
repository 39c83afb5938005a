/*
 * Shows each market event in a row with its cover, title, status, time, address and sign-up
 * deadline, all read from the item's nested event object, which must be present. Rows hide the
 * address block or the deadline line when that text is empty, and a tap on the row passes the
 * event id to the host's OnItemHandlerListener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class MarketListAdapter extends BaseQuickAdapter<MarketListBean.ListBean, BaseViewHolder> {

    public MarketListAdapter(int layoutResId, @Nullable List<MarketListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.ListBean item) {
        final MarketListBean.ListBean.EventBean eventBean = item.getEvent();
        RoundedImageView img_market = helper.getView(R.id.img_market);
        RoundImageLoad.loadImageCenterCrop(mContext, eventBean.getCover(), img_market);
        helper.setText(R.id.txt_market_title, eventBean.getTitle());
        helper.setText(R.id.txt_market_status, eventBean.getStatusText());
        helper.setText(R.id.txt_market_time, "活动时间：" + eventBean.getFormatTime());
        helper.setText(R.id.txt_market_address, "地址：" + eventBean.getAddress());
        // The address text is set even when empty, but setGone then removes ll_market_address
        // entirely, so the prefix never shows with no address.
        helper.setGone(R.id.ll_market_address, !TextUtils.isEmpty(eventBean.getAddress()));
        // TextUtils.isEmpty also treats null as empty, so a missing deadline removes the line
        // instead of showing the prefix followed by null.
        helper.setGone(R.id.txt_market_deadline, !TextUtils.isEmpty(eventBean.getJoinDeadlineText()));
        helper.setText(R.id.txt_market_deadline, "报名截止时间：" + eventBean.getJoinDeadlineText());
        // eventBean is final so the listener captures this row's event; the handler is called
        // without a null check, so it must be set before rows are tapped.
        helper.getView(R.id.ll_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHandlerListener.handler(eventBean.getEventId());
            }
        });
    }

    public interface OnItemHandlerListener {
        void handler(int eventId);
    }

    OnItemHandlerListener onItemHandlerListener;

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }
}
