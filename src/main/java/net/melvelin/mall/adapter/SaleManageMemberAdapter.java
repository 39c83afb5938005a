/*
 * Shows one row per member-count entry with its title and count text. The tip view is removed on
 * the first row, and the divider is hidden on the last row.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SaleInfoBean;

public class SaleManageMemberAdapter extends BaseQuickAdapter<SaleInfoBean.InfoBean.MemberCountsBean, BaseViewHolder> {
    public SaleManageMemberAdapter(int layoutResId, @Nullable List<SaleInfoBean.InfoBean.MemberCountsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleInfoBean.InfoBean.MemberCountsBean bean) {
        helper.setText(R.id.txt_title, bean.getTitle());
        helper.setText(R.id.txt_count_text, bean.getCountText());

        // The tip view is gone at adapter position 0 and visible at every other position.
        helper.setGone(R.id.view_tip, helper.getAdapterPosition() == 0);

        // With 3 entries, the row at position 2 hides its divider, and rows 0 and 1 show it.
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
    }

}
