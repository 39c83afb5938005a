/*
 * Renders selectable coupon resources as rows with the coupon name, its yuan amount and its expiry
 * text. A tap on the use control forwards the item's type and target id to the listener registered
 * through setOnHandleListener. Taps made while no listener is set are ignored.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ResourceOptionBean;
import net.melvelin.mall.utils.CommonUtils;

public class ResourceOptionAdapter extends BaseQuickAdapter<ResourceOptionBean.ListBean, BaseViewHolder> {
    OnHandleListener onHandleListener;

    public ResourceOptionAdapter(int layoutResId, @Nullable List<ResourceOptionBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ResourceOptionBean.ListBean item) {
        helper.setText(R.id.txt_coupon_name, item.getCoupon().getName());
        // The amount is formatted by CommonUtils.strToDecimalOrInt and shown after a yuan sign, so
        // it matches the delete list's rows.
        helper.setText(R.id.txt_coupon_price, "¥" + CommonUtils.strToDecimalOrInt(item.getCoupon().getAmount()));
        helper.setText(R.id.txt_coupon_deadline, "有效期至：" + item.getCoupon().getExpireTimeText());

        // Both values come from the list entry rather than from its coupon, and they are passed on
        // unchanged for the receiver to interpret.
        helper.getView(R.id.txt_coupon_use).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onHandleListener != null)
                    onHandleListener.onHandle(item.getType(), item.getTargetId());
            }
        });
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    /**
     * type and targetId are copied as they stand from the tapped entry.
     */
    public interface OnHandleListener {
        void onHandle(int type, int targetId);
    }
}
