/*
 * Shows bound shop staff as a name avatar, the name and the role text. A tap on the delete control
 * forwards the row's bind id to a listener, which must be set through setOnHandleListener before
 * any delete tap.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ShopUserManageBean;

public class ShopUserManageAdapter extends BaseQuickAdapter<ShopUserManageBean.ListBean, BaseViewHolder> {

    /**
     * Receives delete taps. It is called without a null check.
     */
    OnHandleListener onHandleListener;


    public ShopUserManageAdapter(@LayoutRes int layoutResId, @Nullable List<ShopUserManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopUserManageBean.ListBean item) {
        final String managerName = item.getManager().getManagerName();
        // The avatar shows the last two characters of the name, so "ABCD" gives "CD". Shorter
        // names are shown whole.
        holder.setText(R.id.txt_user_icon, managerName.length() > 2 ? managerName.substring(managerName.length() - 2, managerName.length()) : managerName)
                .setText(R.id.txt_user_name, managerName)
                .setText(R.id.txt_user_role, item.getRolesText());
        holder.getView(R.id.txt_user_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandleListener.onHandle(item.getBindId());
            }
        });
    }

    /**
     * Callback that receives the bind id of the row whose delete control was tapped.
     */
    public interface OnHandleListener {
        void onHandle(int bindId);
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }
}
