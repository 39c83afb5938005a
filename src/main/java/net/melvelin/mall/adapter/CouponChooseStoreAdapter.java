/*
 * Shows the stores a coupon can be assigned to, each with a rounded avatar, name, address and a
 * select icon, and keeps the selection on the beans themselves. Tapping a row flips that bean's
 * flag and rebinds only that row, while checkAllState sets every bean at once and redraws the
 * whole list.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CouponChooseStoreBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class CouponChooseStoreAdapter extends BaseQuickAdapter<CouponChooseStoreBean.ListBean, BaseViewHolder> {


    public CouponChooseStoreAdapter(int layoutResId, @Nullable List<CouponChooseStoreBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CouponChooseStoreBean.ListBean item) {
        ImageView imgStoreIcon = helper.getView(R.id.img_store_icon);
        RoundImageLoad.loadImageCenterCrop(mContext,item.getAvatar(), imgStoreIcon);
        helper.setText(R.id.txt_store_name, item.getName());
        helper.setText(R.id.txt_store_address, item.getAddress());
        helper.setImageResource(R.id.img_select, item.isSelect()? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
        helper.getView(R.id.rl_store).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is toggled first so that the rebind triggered next reads the new value
                // and swaps the icon.
                item.setSelect(!item.isSelect());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }

    /**
     * 全选或者全不选
     * @param select
     */
    public void checkAllState(boolean select) {
        // Every bean in the current data may change, so a single full refresh is used instead of
        // per-row notifications.
        for (CouponChooseStoreBean.ListBean bean : getData()) {
            bean.setSelect(select);
        }
        notifyDataSetChanged();
    }
}
