/*
 * Binds lottery entries into list rows, pairing the product's cover and name with the lottery's
 * title, three participant counts and price. Share taps go to a listener as the lottery id only.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopProductOneManageBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopProductOneManageAdapter extends BaseQuickAdapter<ShopProductOneManageBean.ListBean, BaseViewHolder> {
    public ShopProductOneManageAdapter(int layoutResId, @Nullable List<ShopProductOneManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopProductOneManageBean.ListBean item) {
        ImageView imageView = holder.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), imageView);
        holder.setText(R.id.txt_product_title, item.getLottery().getTitle());
        holder.setText(R.id.txt_product_name, item.getProduct().getName());
        // Each count comes from the lottery and is shown between a label and 人. For example, a
        // maxApply of 50 shows 最大参与人数：50人.
        holder.setText(R.id.txt_product_available, "可抽奖人数：" + item.getLottery().getApplyCount() + "人");
        holder.setText(R.id.txt_product_total, "最大参与人数：" + item.getLottery().getMaxApply() + "人");
        holder.setText(R.id.txt_product_person, "报名人数："+item.getLottery().getValidCount()+"人");
        // The price shown is the lottery's price, not the product's, passed through
        // CommonUtils.strToDecimal with no currency sign added.
        holder.setText(R.id.txt_product_price, CommonUtils.strToDecimal(item.getLottery().getPrice()));

        holder.getView(R.id.img_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener has no null check here, so setOnHandlerListener must be called
                // before the first share tap.
                onHandlerListener.proShare(item.getLottery().getLotteryId());
            }
        });

    }

    OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener{
        void proShare(int lotteryId);
    }
}
