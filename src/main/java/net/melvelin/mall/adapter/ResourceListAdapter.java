/*
 * Renders each resource entry as a coupon row with the coupon name, its amount after a yuan sign,
 * and its expiry text. A tap on the delete control passes the entry's resource id to the listener
 * registered through setOnHandleListener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ResourceListBean;
import net.melvelin.mall.utils.CommonUtils;

public class ResourceListAdapter extends BaseQuickAdapter<ResourceListBean.ListBean, BaseViewHolder> {
    OnHandleListener onHandleListener;

    public ResourceListAdapter(int layoutResId, @Nullable List<ResourceListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResourceListBean.ListBean item) {
        helper.setText(R.id.txt_coupon_name, item.getCoupon().getName());
        // The raw amount string is formatted by CommonUtils.strToDecimalOrInt before the yuan sign
        // is put in front of it.
        helper.setText(R.id.txt_coupon_price, "¥" + CommonUtils.strToDecimalOrInt(item.getCoupon().getAmount()));
        helper.setText(R.id.txt_coupon_deadline, "有效期至：" + item.getCoupon().getExpireTimeText());

        // Reports the resource id of the entry, not an id from the coupon; a listener must be set
        // before this tap can happen.
        helper.getView(R.id.txt_coupon_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onHandleListener.onHandle(item.getResourceId());
            }
        });
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * resourceId is the id of the entry whose delete control was tapped.
     */
    public interface OnHandleListener {
        void onHandle(int resourceId);
    }
}
