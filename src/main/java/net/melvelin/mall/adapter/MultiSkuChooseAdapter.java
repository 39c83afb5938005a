/*
 * Binds SKU option chips in which type "001" acts as a custom-entry button rather than a choice.
 * That item always uses its own outlined background, accent text colour and the img_custom icon,
 * and a tap on it calls onItemCustom without touching its flag. Every other item toggles its
 * select flag on tap, redraws the list and calls onItemSelect.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiSkuChooseAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    OnItemSelectListener onItemSelectListener;

    public MultiSkuChooseAdapter(int layoutResId, @Nullable List<ChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseBean item) {
        helper.setText(R.id.txt_desc, item.getTypeText());
        // The "001" check comes first, so that item's look never depends on its select flag.
        helper.setBackgroundRes(R.id.rl_desc, "001".equals(item.getType()) ? R.drawable.bg_ffffff_4476f0_15 : (item.isSelect() ? R.drawable.bg_4476f0_15 : R.drawable.bg_e1e4ed_15));
        helper.setTextColor(R.id.txt_desc, "001".equals(item.getType()) ? mContext.getResources().getColor(R.color.color_4476f0) : (item.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_666666)));
        // The custom icon is shown only for type "001".
        helper.setGone(R.id.img_custom, "001".equals(item.getType()));
        helper.getView(R.id.rl_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set.
                if (onItemSelectListener == null) {
                    return;
                }
                if ("001".equals(item.getType())) {
                    onItemSelectListener.onItemCustom();
                } else {
                    item.setSelect(!item.isSelect());
                    notifyDataSetChanged();
                    onItemSelectListener.onItemSelect();
                }
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelect();

        void onItemCustom();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
