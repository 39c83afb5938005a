/*
 * Lists staff roles, each with a select icon. Tapping a row toggles that role's selected flag on
 * its own bean, so the chosen roles are read back from the adapter's data list.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopStaffRoleBean;

public class ShopStaffRoleAdapter extends BaseQuickAdapter<ShopStaffRoleBean.ListBean, BaseViewHolder> {
    public ShopStaffRoleAdapter(int layoutResId, @Nullable List<ShopStaffRoleBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ShopStaffRoleBean.ListBean item) {
        helper.setText(R.id.txt_role_name, item.getRoleName());
        helper.setImageResource(R.id.img_select, item.isSelect() ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
        helper.getView(R.id.rl_role).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped on the bean first. notifyItemChanged then rebinds the row at
                // its current position, and convert redraws the icon from the new value.
                item.setSelect(!item.isSelect());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });
    }
}
