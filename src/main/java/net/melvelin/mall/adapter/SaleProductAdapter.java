/*
 * Renders sale products with the cover, name, share text, revenue, price, third-party prices, a
 * favourite star and a stock label. Three taps go to one OnHandlerListener: a row tap passes the
 * whole item, a star tap passes the tapped view and the item, and a share tap passes only the item
 * id. Every handler checks that the listener is non-null, so taps made before setOnHandlerListener
 * is called do nothing. The listener field is protected, so subclasses can use it.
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

public class SaleProductAdapter extends BaseQuickAdapter<SaleProductBean.ListBean, BaseViewHolder> {
    protected OnHandlerListener onHandlerListener;

    public SaleProductAdapter(int layoutResId, @Nullable List<SaleProductBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SaleProductBean.ListBean item) {
        ImageView img_icon = helper.getView(R.id.img_product_icon);

        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), img_icon);

        helper.setText(R.id.txt_product_name, item.getProduct().getName());
        helper.setText(R.id.txt_product_share, item.getShareText());

        // The revenue string is parsed as a float, and a non-numeric value makes parseFloat throw
        // NumberFormatException. A value of zero makes both the revenue tip and the amount
        // invisible.
        float revenue = Float.parseFloat(item.getRevenue());
        helper.setVisible(R.id.txt_tip1, revenue != 0);
        // The string is parsed a second time here, and the result matches the revenue variable
        // above.
        helper.setVisible(R.id.txt_product_revenue, Float.parseFloat(item.getRevenue()) != 0);
        // The text is set even when the amount is hidden, so it is correct if the row becomes
        // visible again.
        helper.setText(R.id.txt_product_revenue, "¥ " + CommonUtils.strToDecimal(item.getRevenue()));

        helper.setText(R.id.txt_product_price, CommonUtils.strToDecimal(item.getProduct().getPrice()));
        // Each third-party price label is visible only when CommonUtils.isZeroStr rejects its
        // price. The container is gone only when both prices count as zero. For example, a Tmall
        // price of "0" and a JD price of "59" hide the Tmall label, show the JD label and keep the
        // container.
        helper.setVisible(R.id.txt_price_tmall, !CommonUtils.isZeroStr(item.getProduct().getTmallPrice()));
        helper.setVisible(R.id.txt_price_jd, !CommonUtils.isZeroStr(item.getProduct().getJdPrice()));
        helper.setGone(R.id.ll_price_third, !CommonUtils.isZeroStr(item.getProduct().getTmallPrice()) || !CommonUtils.isZeroStr(item.getProduct().getJdPrice()));
        helper.setText(R.id.txt_price_tmall, "天猫:¥" + CommonUtils.strToDecimal(item.getProduct().getTmallPrice()));
        helper.setText(R.id.txt_price_jd, "京东:¥" + CommonUtils.strToDecimal(item.getProduct().getJdPrice()));
        // A favourite value of 0 shows the grey star, and any other value shows the yellow star.
        helper.setBackgroundRes(R.id.img_favourite, item.getFavourite() == 0 ? R.drawable.ic_star_grey : R.drawable.ic_star_yellow);
        // The stock label is shown only when offline and storage are both 0, and it is removed
        // from the layout in any other case.
        helper.setGone(R.id.txt_product_sku, (item.getOffline() == 0 && item.getStorage() == 0));
        helper.getView(R.id.rl_sale_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHandlerListener != null)
                    onHandlerListener.onIntent(item);
            }
        });
        // The tapped star view is passed along with the item, so the receiver has the view whose
        // background was set above.
        helper.getView(R.id.img_favourite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHandlerListener != null)
                    onHandlerListener.onFavouriteChange(view, item);
            }
        });
        helper.getView(R.id.txt_product_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHandlerListener != null)
                    onHandlerListener.onShare(item.getItemId());
            }
        });
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }


    /**
     * onIntent receives the whole row item, onFavouriteChange receives the tapped star view and
     * the item, and onShare receives only the item id.
     */
    public interface OnHandlerListener {
        void onIntent(SaleProductBean.ListBean listBean);

        void onFavouriteChange(View view, SaleProductBean.ListBean listBean);

        void onShare(int itemId);
    }
}
