/*
 * Binds each consignment entry to a row. Cover, name and prices come from the nested product,
 * while stock, sales, views, online state and item id come from the entry itself. Two tap targets
 * report to the listener set through setOnHandlerListener, which is called directly and so must be
 * set before taps arrive.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopProductConsignmentAdapter extends BaseQuickAdapter<ShopProductManageBean.ListBean, BaseViewHolder> {

    OnHandlerListener onHandlerListener;

    public ShopProductConsignmentAdapter(int layoutResId, @Nullable List<ShopProductManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopProductManageBean.ListBean item) {
        ImageView imageView = helper.getView(R.id.img_product_icon);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getProduct().getCover(), imageView);
        helper.setText(R.id.txt_product_name, item.getProduct().getName());
        helper.setText(R.id.txt_product_price, item.getProduct().getPriceText());
        // Joins the three counts into one line, separated by runs of spaces; storage 8, sales 3
        // and visits 120 show as the stock, sales and views labels followed by 8, 3 and 120.
        helper.setText(R.id.txt_product_desc, "库存：" + item.getStorage() + "     " + "销量：" + item.getSaleCount() + "     " + "浏览量：" + item.getVisitCount());
        // When CommonUtils.isZeroStr reports a zero price, the label shows a no-price placeholder.
        // Otherwise it shows a currency sign and the amount formatted by CommonUtils.strToDecimal.
        // The next line applies the same rule to getJdPrice.
        helper.setText(R.id.txt_price_tmall, CommonUtils.isZeroStr(item.getProduct().getTmallPrice()) ? "天猫:暂无" : "天猫:\u00a5" + CommonUtils.strToDecimal(item.getProduct().getTmallPrice()));
        helper.setText(R.id.txt_price_jd, CommonUtils.isZeroStr(item.getProduct().getJdPrice()) ? "京东:暂无" : "京东:\u00a5" + CommonUtils.strToDecimal(item.getProduct().getJdPrice()));
        // setGone shows the view when the condition is true and removes it from layout otherwise,
        // so the offline marker appears for any nonzero offline value.
        helper.setGone(R.id.txt_product_line, item.getOffline() != 0);
        // The out-of-stock marker appears only for an online entry (offline 0) whose storage is 0;
        // an offline entry with zero stock shows only the offline marker.
        helper.setGone(R.id.txt_product_sku, item.getOffline() == 0 && item.getStorage() == 0);
        helper.getView(R.id.rl_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 is a tap on the row body and type 1 is the more button; both also pass
                // the entry's current offline flag.
                onHandlerListener.onHandle(item.getItemId(), 0, item.getProduct().getProductId(), item.getOffline());
            }
        });
        helper.getView(R.id.txt_product_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onHandle(item.getItemId(), 1, item.getProduct().getProductId(), item.getOffline());
            }
        });


    }

    public void setOnHandlerListener(OnHandlerListener listener) {
        onHandlerListener = listener;
    }

    public interface OnHandlerListener {
        void onHandle(int itemId, int type, int productId, int offline);
    }


}
