/*
 * Lists customers for picking, each with an avatar, a nickname and a check mark shown when the
 * bean's isSelect is true. Taps on a row go to the optional ItemHandlerListener with that row's
 * bean.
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
import net.melvelin.mall.utils.RoundImageLoad;

public class CustomerSelectAdapter extends BaseQuickAdapter<CustomerListBean.ListBean, BaseViewHolder> {

    ItemHandlerListener itemHandlerListener;

    public CustomerSelectAdapter(int layoutResId, @Nullable List<CustomerListBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CustomerListBean.ListBean item) {
        ImageView imgHeader = helper.getView(R.id.img_customer_header);
        RoundImageLoad.loadImageHeader(mContext, item.getUser().getAvatar(), imgHeader);
        helper.setText(R.id.txt_customer_name, item.getUser().getNick());
        // setVisible only hides the check mark and keeps its space, so rows do not shift when
        // selection changes.
        helper.setVisible(R.id.img_checked, item.isSelect());
        helper.getView(R.id.ll_customer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter never changes isSelect itself; the check mark changes only after the
                // listener updates the bean and the list is refreshed.
                if (itemHandlerListener != null) {
                    itemHandlerListener.onSelect(item);
                }
            }
        });

    }

    public void setItemHandlerListener(ItemHandlerListener itemHandlerListener) {
        this.itemHandlerListener = itemHandlerListener;
    }

    public interface ItemHandlerListener {
        void onSelect(CustomerListBean.ListBean listBean);
    }
}
