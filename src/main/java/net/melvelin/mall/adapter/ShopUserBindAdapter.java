/*
 * Lists shop staff with single selection. Tapping a row sets its bean's select flag, clears the
 * flag on the row picked before, and records the new row in layoutPosition. The selected row shows
 * a MultiRoleRecycleView for editing roles in place of the role text. Roles chosen there are
 * written back into that row's bean, so the data list carries both the selection and the edited
 * roles.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.view.widget.MultiRoleRecycleView;

public class ShopUserBindAdapter extends BaseQuickAdapter<ShopStaffManageBean.ListBean, BaseViewHolder> {

    /**
     * Adapter position of the selected row, or -1 while nothing has been picked.
     */
    private int layoutPosition = -1;


    public ShopUserBindAdapter(@LayoutRes int layoutResId, @Nullable List<ShopStaffManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopStaffManageBean.ListBean item) {
        String managerName = item.getManager().getManagerName();
        final MultiRoleRecycleView multiRoleRecycleView = helper.getView(R.id.recyclerView);
        // The avatar text is the last two characters of the name, so "ABCD" gives "CD". Names of
        // two characters or fewer are shown whole.
        helper.setText(R.id.txt_user_icon, managerName.length() > 2 ? managerName.substring(managerName.length() - 2, managerName.length()) : managerName)
                .setText(R.id.txt_user_name, managerName)
                .setText(R.id.txt_user_role, item.getRolesText())
                .setImageResource(R.id.img_select, item.isSelect() ? R.drawable.ic_com_select : R.drawable.ic_com_unselect);
        // INVISIBLE keeps the role list's space in the layout. The role text is hidden only when
        // the row is selected, so exactly one of the two shows.
        multiRoleRecycleView.setVisibility(item.isSelect() ? View.VISIBLE : View.INVISIBLE);
        helper.setVisible(R.id.txt_user_role, !item.isSelect());

        // Set again on every bind because holders are recycled, so chosen roles go into the bean
        // bound to this row now.
        multiRoleRecycleView.setOnShowResultListener(new MultiRoleRecycleView.OnShowResultListener() {
            @Override
            public void onShowResult() {
                item.setRoles(multiRoleRecycleView.getChooseData());
            }
        });

        multiRoleRecycleView.showMultiData(item.getRoles(), helper.getAdapterPosition());

        helper.getView(R.id.rl_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the first pick only this row changes, so a single item refresh is enough.
                if(layoutPosition == -1){
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyItemChanged(layoutPosition);
                } else if(layoutPosition != helper.getAdapterPosition()){
                    getData().get(layoutPosition).setSelect(false);
                    item.setSelect(true);
                    layoutPosition = helper.getAdapterPosition();
                    notifyDataSetChanged();
                }
            }
        });
    }
}
