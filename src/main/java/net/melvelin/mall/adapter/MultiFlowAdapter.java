/*
 * Binds tag chips in one of two modes fixed at construction. With isShow true, a tap toggles the
 * item's selected value between 0 and 1. Selecting a new tag is refused with a limit toast while
 * setItemClickInvalid(false) is in effect, but deselecting is always allowed. With isShow false, a
 * tap removes the item from the list and reports its type through onCancelSelect.
 */
package net.melvelin.mall.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.ToastUtil;

import io.reactivex.annotations.Nullable;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiFlowAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    OnItemSelectListener onItemSelectListener;

    boolean isShow = true;
    /**
     * True lets unselected tags be selected. The adapter keeps no count of selections itself;
     * whoever calls setItemClickInvalid decides when new selections are blocked.
     */
    boolean invalid = true;

    public MultiFlowAdapter(int layoutResId, @Nullable List<ChooseBean> data, boolean isShow) {
        super(layoutResId, data);
        this.isShow = isShow;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseBean item) {
        helper.setText(R.id.txt_desc, item.getTypeText());
        helper.setBackgroundRes(R.id.rl_desc, item.getSelected() == 1 ? R.drawable.bg_484b55_15 : R.drawable.bg_ffffff_bbbbbb_15);
        helper.setTextColor(R.id.txt_desc, item.getSelected() == 1 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.color_999999));
        helper.getView(R.id.rl_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener == null) {
                    return;
                }
                if (isShow) {
                    // Only a selection attempt (selected == 0) is blocked; a tag that is already
                    // selected can still be cleared.
                    if (item.getSelected() == 0 && !invalid) {
                        ToastUtil.showShort(mContext, "最多可选3个标签！");
                    } else {
                        item.setSelected(item.getSelected() == 1 ? 0 : 1);
                        notifyDataSetChanged();
                        onItemSelectListener.onItemSelect();
                    }
                } else {
                    int position = helper.getAdapterPosition();
                    // The holder can lack a position while the list is being laid out again, and
                    // removing at -1 would throw, so the tap is dropped.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    getData().remove(position);
                    notifyDataSetChanged();
                    // The type comes from the captured item, so the entry reports correctly even
                    // though it has already been removed from the list.
                    onItemSelectListener.onCancelSelect(item.getType());
                }
            }
        });
    }

    public interface OnItemSelectListener {
        void onItemSelect();

        void onCancelSelect(String type);
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void setItemClickInvalid(boolean invalid) {
        this.invalid = invalid;
    }
}
