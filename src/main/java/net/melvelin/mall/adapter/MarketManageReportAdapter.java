/*
 * Binds report indicator items, each showing its value text and its label, and toggles two divider
 * views by position so that the items read as pairs.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MarketReportBean;

public class MarketManageReportAdapter extends BaseQuickAdapter<MarketReportBean.ReportBean.IndicatorsBean, BaseViewHolder> {

    public MarketManageReportAdapter(int layoutResId, @Nullable List<MarketReportBean.ReportBean.IndicatorsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MarketReportBean.ReportBean.IndicatorsBean item) {
        // The vertical divider is shown only at even 0-based positions: position 2 gives (2 + 1) %
        // 2 == 1, so it shows, while position 3 gives 0, so it is hidden.
        baseViewHolder.setVisible(R.id.view_tip_vertical, (baseViewHolder.getAdapterPosition() + 1) % 2 == 1);
        // With an odd count the last item stands alone, so only it loses the horizontal divider. A
        // size of 5 hides it only at position 4 (5 - 4 = 1), while a size of 4 hides it at
        // positions 2 and 3.
        if (getData().size() % 2 == 0) {
            baseViewHolder.setVisible(R.id.view_tip_horizontal, !(getData().size() - baseViewHolder.getAdapterPosition() <= 2));
        } else {
            baseViewHolder.setVisible(R.id.view_tip_horizontal, !(getData().size() - baseViewHolder.getAdapterPosition() <= 1));
        }
        baseViewHolder.setText(R.id.txt_show, item.getValue());
        baseViewHolder.setText(R.id.txt_tip, item.getLabel());
    }
}
