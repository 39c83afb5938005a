/*
 * Fills one cell of a vendor's two-column figures grid with a value and its label, and decides
 * whether the divider line in the cell shows.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MarketReportBean;

public class MarketManageBusinessSonAdapter extends BaseQuickAdapter<MarketReportBean.ReportBean.VendorItemsBean.ItemsBean, BaseViewHolder> {

    public MarketManageBusinessSonAdapter(int layoutResId, @Nullable List<MarketReportBean.ReportBean.VendorItemsBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketReportBean.ReportBean.VendorItemsBean.ItemsBean item) {
        helper.setText(R.id.txt_show, item.getValue());
        helper.setText(R.id.txt_tip, item.getLabel());
        // two columns: the divider shows on every row except the last one
        if (getData().size() % 2 == 0) {
            // Even count: the last two positions form the final row, so size 4 shows the line at
            // positions 0 and 1 only; odd count: only the lone last cell is in the final row, so
            // size 5 hides it at position 4 alone. setVisible uses INVISIBLE, so cell heights stay
            // equal.
            helper.setVisible(R.id.view_tip_horizontal, (getData().size() - helper.getAdapterPosition()) > 2);
        } else {
            helper.setVisible(R.id.view_tip_horizontal, (getData().size() - helper.getAdapterPosition()) > 1);
        }
    }
}
