/*
 * Lists sales managers, showing the name, the phone number, a circular badge with the end of the
 * name, and the sale status. The status value 2 switches the badge background and the status
 * color, and it hides the tip icon. A row tap serializes the whole item to JSON with Gson and
 * passes that string to the listener, so the receiver can rebuild the item from text.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.SaleManageBean;

public class SaleManageAdapter extends BaseQuickAdapter<SaleManageBean.ListBean, BaseViewHolder> {
    OnHandlerListener onHandlerListener;

    public SaleManageAdapter(int layoutResId, @Nullable List<SaleManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SaleManageBean.ListBean item) {
        String managerName = item.getManager().getManagerName();
        helper.setText(R.id.txt_sale_name, managerName);
        helper.setText(R.id.txt_sale_phone, item.getManager().getPhoneNum());
        // The badge shows the last two characters of the name. For example, "ABCD" gives "CD",
        // while a name of two or fewer characters is shown whole.
        helper.setText(R.id.txt_sale_icon, managerName.length() > 2 ? managerName.substring(managerName.length() - 2, managerName.length()) : managerName);
        // Status 2 uses bg_circle_50a4ff and color_999999, and any other status uses
        // bg_circle_ff7779 and color_333333.
        helper.setBackgroundRes(R.id.txt_sale_icon, item.getSale().getStatus() == 2 ? R.drawable.bg_circle_50a4ff : R.drawable.bg_circle_ff7779);

        helper.setText(R.id.txt_sale_status, item.getSale().getStatusText());
        helper.setTextColor(R.id.txt_sale_status, item.getSale().getStatus() == 2 ? mContext.getResources().getColor(R.color.color_999999) : mContext.getResources().getColor(R.color.color_333333));
        helper.setVisible(R.id.img_tip, item.getSale().getStatus() != 2);
        // The team label is made invisible when the total member count is 0, although its text is
        // still set on the next line.
        helper.setVisible(R.id.txt_sale_next, item.getSale().getTotalMemberCount() != 0);
        helper.setText(R.id.txt_sale_next, "团队" + item.getSale().getTotalMemberCount() + "人");

        helper.getView(R.id.rl_sale).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new Gson instance serializes the bound item at tap time, so the string
                // reflects the item's fields as they are at that moment.
                onHandlerListener.onIntent(new Gson().toJson(item));
            }
        });

        // Hides the divider on the last row only. For example, with 5 items the row at adapter
        // position 4 hides it.
        helper.setVisible(R.id.view_line, helper.getAdapterPosition() != getData().size() - 1);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onIntent(String str);
    }

}
