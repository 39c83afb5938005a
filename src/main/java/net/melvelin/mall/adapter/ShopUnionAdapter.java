/*
 * Binds event listings into rows with the event's cover, title and intro, plus an optional join
 * status label. Taps are reported to a listener with the event bean rather than the row item.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopUnionAdapter extends BaseQuickAdapter<MarketListBean.ListBean, BaseViewHolder> {
    public ShopUnionAdapter(int layoutResId, @Nullable List<MarketListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MarketListBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.img_shop_header);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getEvent().getCover(), imageView);
        holder.setText(R.id.txt_shop_name, item.getEvent().getTitle());
        holder.setText(R.id.txt_shop_desc, item.getEvent().getIntro());
        // The status label is removed when its text is null or empty and shown with that text
        // otherwise. Both branches set visibility on every bind, so a recycled row never keeps the
        // previous row's state.
        if(TextUtils.isEmpty(item.getJoinStatusText())){
            holder.setGone(R.id.txt_join_status, false);
        }else {
            holder.setGone(R.id.txt_join_status, true);
            holder.setText(R.id.txt_join_status, item.getJoinStatusText());
        }

        holder.getView(R.id.ll_shop_union).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap is dropped when joinStatus is 2 or no listener is set. Any other status,
                // including 0, forwards the event.
                if(item.getJoinStatus() != 2
                        && onHandleListener != null){
                    onHandleListener.onHandle(item.getEvent());
                }
            }
        });
    }

    OnHandleListener onHandleListener;

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    public interface OnHandleListener{
        void onHandle(MarketListBean.ListBean.EventBean bean);
    }
}
