/*
 * Single-choice list of ChooseBean options. Each row is drawn from its bean's select flag. A tap
 * on another option moves the flag from the previous option to the tapped one, redraws the list
 * and then notifies the listener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChooseBean;

public class SingleChooseAdapter extends BaseQuickAdapter<ChooseBean,BaseViewHolder> {
    /**
     * Position of the current choice. Because it starts at 0, the first item counts as chosen
     * until another is tapped, and that first tap clears item 0's flag.
     */
    private int layoutPosition = 0;
    OnItemSelectListener onItemSelectListener;

    public SingleChooseAdapter(@LayoutRes int layoutResId, @Nullable List<ChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseBean item) {
        // A selected option gets the filled background and white text. Any other option gets the
        // white background and dark text.
        helper.setText(R.id.txt_desc, item.getTypeText())
                .setBackgroundRes(R.id.rl_desc, item.isSelect() ? R.drawable.bg_227bff_15 : R.drawable.bg_ffffff_15)
                .setTextColor(R.id.txt_desc, mContext.getResources().getColor(item.isSelect() ? R.color.white : R.color.color_333333));

        helper.getView(R.id.rl_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the option that is already chosen changes nothing and fires no callback.
                if (layoutPosition != helper.getAdapterPosition()) {
                    getData().get(layoutPosition).setSelect(false);
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                    // The listener runs after the flags and the view are updated, so it sees the
                    // new choice.
                    onItemSelectListener.onItemSelect(item);
                }
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelect(ChooseBean chooseBean);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

}
