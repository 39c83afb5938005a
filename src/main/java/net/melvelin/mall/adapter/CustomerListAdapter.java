/*
 * Binds customer leads to rows, showing avatar, nickname, a tag strip, time, an unread mark and
 * either a buy button or message and phone actions depending on needPay. Taps are checked against
 * the item's flags and then passed to the ItemHandlerListener, which has no null check and so must
 * be set before rows are clicked. Opening a row also marks it read on the bean and rebinds it
 * before calling back.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.widget.MultiFlowShowRecycleView;

public class CustomerListAdapter extends BaseQuickAdapter<CustomerListBean.ListBean, BaseViewHolder> {

    ItemHandlerListener itemHandlerListener;

    public CustomerListAdapter(int layoutResId, @Nullable List<CustomerListBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CustomerListBean.ListBean item) {
        ImageView imgHeader = helper.getView(R.id.img_customer_header);
        RoundImageLoad.loadImageHeader(mContext, item.getUser().getAvatar(), imgHeader);
        helper.setText(R.id.txt_customer_name, item.getUser().getNick());
        MultiFlowShowRecycleView recyclerViewTags = helper.getView(R.id.recycler_view_tags);
        recyclerViewTags.setItemLayoutId(R.layout.item_customer_tags);
        // Tags are converted by CommonUtils.tagsToChoose and shown in the nested flow view, whose
        // item layout is set just before so each tag uses item_customer_tags.
        recyclerViewTags.showMultiData(CommonUtils.tagsToChoose(item.getTags()));
        helper.setText(R.id.txt_customer_time, item.getTime());
        // The unread mark is visible only while read is 0.
        helper.setGone(R.id.img_customer_read, item.getRead() == 0);
        // needPay 1 shows the buy button and collapses the message and phone rows; needPay 0 does
        // the opposite.
        helper.setGone(R.id.txt_customer_buy, item.getNeedPay() == 1);
        helper.setText(R.id.txt_customer_buy, item.getPrice() + "喵豆购买");
        helper.setGone(R.id.ll_customer_message, item.getNeedPay() == 0);
        helper.setGone(R.id.ll_customer_phone, item.getNeedPay() == 0);
        // Disabled actions stay visible but are dimmed to 0.4 alpha; their click handlers below
        // ignore taps unless the matching flag is 1.
        helper.setAlpha(R.id.tv_customer_message, item.getCanChat() == 1 ? 1 : 0.4f);
        helper.setAlpha(R.id.tv_customer_phone, item.getCanCall() == 1 ? 1 : 0.4f);
        //购买
        helper.getView(R.id.txt_customer_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Although the button is collapsed whenever needPay is not 1, the click checks the
                // flag again before forwarding the price and customer id.
                if (item.getNeedPay() == 1) {
                    itemHandlerListener.onBuy(item.getPrice(), item.getCustomerId());
                }
            }
        });
        //消息
        helper.getView(R.id.ll_customer_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCanChat() == 1) {
                    itemHandlerListener.onMessage(item.getNeteaseImAccount());
                }
            }
        });
        //电话
        helper.getView(R.id.ll_customer_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getCanCall() == 1) {
                    itemHandlerListener.onPhone(item.getCustomerId());
                }
            }
        });
        //详情
        helper.getView(R.id.ll_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更新已读未读数据
                int oldReadType = item.getRead();
                // The read value is captured before it changes, so the listener sees the earlier
                // state: an unread row (0) is set to 1 and rebound to hide its mark, yet onDetail
                // still receives 0.
                if (item.getRead() == 0) {
                    item.setRead(1);
                    notifyItemChanged(helper.getAdapterPosition());
                }
                itemHandlerListener.onDetail(item.getDetailUrl(), item.getCustomerId(), oldReadType);
            }
        });

    }

    public void setItemHandlerListener(ItemHandlerListener itemHandlerListener) {
        this.itemHandlerListener = itemHandlerListener;
    }

    public interface ItemHandlerListener {
        void onDetail(String url, int customerId, int readType);

        void onMessage(String neteaseImAccount);

        void onPhone(int customerId);

        void onBuy(String price, int customerId);
    }
}
