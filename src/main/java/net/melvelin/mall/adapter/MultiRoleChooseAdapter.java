/*
 * Binds role options, each with a select or unselect icon. Items whose type is "001" show no icon
 * and ignore taps, so their select flag is never changed here. Any other item flips its flag on
 * tap, the whole list is redrawn, and the listener is notified.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChooseBean;

public class MultiRoleChooseAdapter extends BaseQuickAdapter<ChooseBean, BaseViewHolder> {

    OnItemSelectListener onItemSelectListener;

    public MultiRoleChooseAdapter(int layoutResId, @Nullable List<ChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ChooseBean item) {
        helper.setText(R.id.txt_desc, item.getTypeText());
        // The icon is shown (VISIBLE) for every type except "001", where it is GONE.
        helper.setGone(R.id.img_select, !"001".equals(item.getType()));
        helper.setImageResource(R.id.img_select, item.isSelect() ? R.drawable.ic_role_select : R.drawable.ic_role_unselect);
        helper.getView(R.id.rl_desc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, a tap does nothing and the flag stays as it was.
                if (onItemSelectListener == null) {
                    return;
                }
                if ("001".equals(item.getType())) {
                    return;
                }
                item.setSelect(!item.isSelect());
                notifyDataSetChanged();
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
