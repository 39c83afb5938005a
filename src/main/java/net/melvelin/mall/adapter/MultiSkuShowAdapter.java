/*
 * Read-only list of chosen options: each row shows only the item's type text, with no selection
 * styling and no click handling.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiSkuShowAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    public MultiSkuShowAdapter(int layoutResId, @Nullable List<ChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseBean item) {
        helper.setText(R.id.txt_desc, item.getTypeText());
    }

}
