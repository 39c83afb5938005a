/*
 * Binds sale product rows showing a cover image, name, share text, revenue, own price, two
 * optional third-party prices, a favourite star and a stock label. Revenue is hidden when it is
 * zero, and the third-party price row is removed when both of those prices are zero. A tap on the
 * share text goes to the registered OnHandlerListener with the item id; with no listener set, the
 * tap does nothing.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class MarketProductAdapter extends BaseQuickAdapter<SaleProductBean.ListBean, BaseViewHolder> {

    /**
     * Protected, so subclasses can read it. It stays null until setOnHandlerListener is called,
     * and the share click checks for that.
     */
    protected OnHandlerListener onHandlerListener;

    /**
     * Defaults to true; only the three-argument constructor can turn the favourite star off.
     */
    boolean showFavourite = true;

    public MarketProductAdapter(int layoutResId, @Nullable List<SaleProductBean.ListBean> data) {
        super(layoutResId, data);
    }

    public MarketProductAdapter(int layoutResId, @Nullable List<SaleProductBean.ListBean> data, boolean showFavourite) {
        super(layoutResId, data);
        this.showFavourite = showFavourite;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final SaleProductBean.ListBean item) {
        // setGone makes the view VISIBLE when the flag is true and GONE otherwise, so the top tip
        // appears only on the first row.
        baseViewHolder.setGone(R.id.tv_top_tips,baseViewHolder.getPosition()==0);
        ImageView view = baseViewHolder.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), view);
        baseViewHolder.setText(R.id.txt_product_name, item.getProduct().getName());
        baseViewHolder.setText(R.id.txt_product_share, item.getShareText());
        //当收益为0的时候隐藏收益相关数据
        baseViewHolder.setVisible(R.id.txt_tip1, Float.parseFloat(item.getRevenue()) != 0);
        // setVisible uses INVISIBLE rather than GONE, so zero revenue keeps its space in the
        // layout. The revenue must parse as a float: a non-numeric string makes parseFloat throw,
        // which aborts the bind. The revenue text below is set even when it is hidden.
        baseViewHolder.setVisible(R.id.txt_product_revenue, Float.parseFloat(item.getRevenue()) != 0);
        baseViewHolder.setText(R.id.txt_product_revenue, "¥ " + CommonUtils.strToDecimal(item.getRevenue()));
        //价格
        baseViewHolder.setText(R.id.txt_product_price, CommonUtils.strToDecimal(item.getProduct().getPrice()));
        //其他平台价格
        baseViewHolder.setVisible(R.id.txt_price_tmall, !CommonUtils.isZeroStr(item.getProduct().getTmallPrice()));
        baseViewHolder.setVisible(R.id.txt_price_jd, !CommonUtils.isZeroStr(item.getProduct().getJdPrice()));
        // The container row is shown when at least one of the two prices is non-zero, and removed
        // entirely when both are zero.
        baseViewHolder.setGone(R.id.ll_price_third, !CommonUtils.isZeroStr(item.getProduct().getTmallPrice()) || !CommonUtils.isZeroStr(item.getProduct().getJdPrice()));
        baseViewHolder.setText(R.id.txt_price_tmall, "天猫:¥" + CommonUtils.strToDecimal(item.getProduct().getTmallPrice()));
        baseViewHolder.setText(R.id.txt_price_jd, "京东:¥" + CommonUtils.strToDecimal(item.getProduct().getJdPrice()));
        baseViewHolder.setBackgroundRes(R.id.img_favourite, item.getFavourite() == 0 ? R.drawable.ic_star_grey : R.drawable.ic_star_yellow);
        // The star is shown only when showFavourite is true.
        baseViewHolder.setGone(R.id.img_favourite, showFavourite);
        // The stock label is shown only when both offline and storage are 0.
        baseViewHolder.setGone(R.id.txt_product_sku, item.getOffline() == 0 && item.getStorage() == 0);
        baseViewHolder.getView(R.id.txt_product_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onHandlerListener != null) {
                    onHandlerListener.onShare(item.getItemId());
                }
            }
        });
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onShare(int itemId);
    }
}
