/*
 * Binds toggleable choice chips: a selected item gets white text on one background, and an
 * unselected item gets grey text on another. A tap flips the item's own select flag, rebinds just
 * that row, and then notifies the listener. The listener can read the updated flags back from the
 * data list.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiChooseAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    OnItemSelectListener onItemSelectListener;

    public MultiChooseAdapter(int layoutResId, @Nullable List<ChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseBean item) {
        helper.setText(R.id.txt_desc, item.getTypeText());
        helper.setTextColor(R.id.txt_desc, item.isSelect() ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_666666));
        helper.setBackgroundRes(R.id.rl_multi, item.isSelect() ? R.drawable.bg_4476f0_15 : R.drawable.bg_e1e4ed_15);
        helper.getView(R.id.rl_multi).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, taps are ignored entirely, so the selection cannot change.
                if (onItemSelectListener == null) {
                    return;
                }
                item.setSelect(!item.isSelect());
                // Only this row is redrawn, because toggling one chip leaves the other items'
                // flags unchanged.
                notifyItemChanged(helper.getAdapterPosition());
                onItemSelectListener.onItemSelect();
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelect();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
