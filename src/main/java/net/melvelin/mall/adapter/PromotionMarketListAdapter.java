/*
 * Binds each promotion event to a list row, showing its cover, title, formatted time, address and
 * the item's share text. Taps on the row body and on the share text go to the listener registered
 * through setOnItemHandlerListener. Each click reports the event id of the row's own event, with
 * type 1 for the row body and type 2 for the share text.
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
import net.melvelin.mall.model.bean.PromotionMarketBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class PromotionMarketListAdapter extends BaseQuickAdapter<PromotionMarketBean.ItemsBean, BaseViewHolder> {
    OnItemHandlerListener onItemHandlerListener;

    public PromotionMarketListAdapter(int layoutResId, @Nullable List<PromotionMarketBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PromotionMarketBean.ItemsBean bean) {
        // Kept final so that both click handlers below can capture the event of this row.
        final PromotionMarketBean.ItemsBean.EventBean eventBean = bean.getEvent();
        RoundedImageView img_market = helper.getView(R.id.img_market);

        RoundImageLoad.loadImageCenterCrop(mContext, eventBean.getCover(), img_market);

        helper.setText(R.id.txt_market_title, eventBean.getTitle());
        // The time and address are shown after fixed Chinese labels, so the label is still shown
        // when the value itself is empty.
        helper.setText(R.id.txt_market_time, "活动时间：" + eventBean.getFormatTime());
        helper.setText(R.id.txt_market_address, "地址：" + eventBean.getAddress());
        // The whole address row is shown only when the address is non-empty; the label text set
        // just above is still written in either case.
        helper.setVisible(R.id.ll_market_address, !TextUtils.isEmpty(eventBean.getAddress()));
        helper.setText(R.id.txt_market_share, bean.getShareText());

        // These handlers call the listener directly, so a listener must be registered before the
        // user can tap a row.
        helper.getView(R.id.ll_market).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHandlerListener.handler(1, eventBean.getEventId());
            }
        });
        helper.getView(R.id.txt_market_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemHandlerListener.handler(2, eventBean.getEventId());
            }
        });
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }

    /**
     * type is 1 for a row tap and 2 for a share tap; eventId comes from the row's event bean.
     */
    public interface OnItemHandlerListener {
        void handler(int type, int eventId);
    }
}
