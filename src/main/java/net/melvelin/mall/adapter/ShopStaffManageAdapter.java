/*
 * Binds shop staff into list rows with a short name badge, the full name and the role text. A
 * tapped row's whole item is handed to the listener as a Gson JSON string.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopStaffManageBean;

public class ShopStaffManageAdapter extends BaseQuickAdapter<ShopStaffManageBean.ListBean, BaseViewHolder> {
    public ShopStaffManageAdapter(int layoutResId, @Nullable List<ShopStaffManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopStaffManageBean.ListBean item) {
        String managerName = item.getManager().getManagerName();
        // The badge shows the last two characters of the name: a five-character name abcde shows
        // de. A name of two or fewer characters is shown whole.
        holder.setText(R.id.txt_staff_icon, managerName.length() > 2 ? (managerName.substring(managerName.length() - 2,managerName.length())) : managerName);
        holder.setText(R.id.txt_staff_name,  managerName);
        holder.setText(R.id.txt_staff_role, item.getRolesText());

        holder.getView(R.id.rl_staff).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is serialised on each tap with a new Gson instance, so the listener
                // receives a string rather than the object.
                onHandlerListener.onIntent(new Gson().toJson(item));
            }
        });
    }

    OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener{
        void onIntent(String json);
    }
}
