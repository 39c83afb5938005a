/*
 * Binds each application entry to a list row with avatar, name, company and time text, a status
 * label coloured by status code, and action buttons shown only when the entry's flags allow them.
 * Taps and a long press all go through one OnHandlerListener with an integer code naming the
 * action, so the owning screen decides what each action does. The click handlers call the listener
 * without a null check, so setOnHandlerListener must be called before rows can be tapped.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.PreferencesUtils;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.WeChatApplyListBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class WeChatApplyListAdapter extends BaseQuickAdapter<WeChatApplyListBean.ListBean, BaseViewHolder> {

    OnHandlerListener onHandlerListener;

    public WeChatApplyListAdapter(int layoutResId, @Nullable List<WeChatApplyListBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Runs for every bound row, including recycled ones, so each view's state is set for both the
     * on and off case here.
     */
    @Override
    protected void convert(BaseViewHolder helper, WeChatApplyListBean.ListBean item) {
        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        RoundImageLoad.loadImage(mContext, item.getAvatar(), imgAvatar);
        TextView txtStatus = helper.getView(R.id.txt_apply_status);

        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_chain_name, "企业名称：" + item.getChainName());
        helper.setText(R.id.txt_apply_time, "申请时间：" + item.getCreateTime());
        helper.setText(R.id.txt_apply_status, item.getStatusText());

        // setGone shows the view when its flag is true and removes it from layout otherwise; each
        // button needs its own flag equal to 1.
        helper.setGone(R.id.txt_apply_edit, item.getCanEdit() == 1);
        helper.setGone(R.id.txt_apply_commit, item.getCanAudit() == 1);
        helper.setGone(R.id.txt_apply_edit_name, item.getCanModifyName() == 1);
        helper.setGone(R.id.txt_apply_reason, item.getStatus() == 1);
        // The reason text is filled only for status 1, the same case in which the line above makes
        // it visible.
        if (item.getStatus() == 1) helper.setText(R.id.txt_apply_reason, item.getCheckErrorMsg());
        // The tip and the button bar appear when at least one of the three action flags is 1, so a
        // row with no actions has no empty bar.
        helper.setGone(R.id.view_tip, item.getCanEdit() == 1 || item.getCanAudit() == 1 || item.getCanModifyName() == 1);
        helper.setGone(R.id.ll_handle, item.getCanEdit() == 1 || item.getCanAudit() == 1 || item.getCanModifyName() == 1);

        // Status 1 is red, 6 and 11 are green, and 3, 5, 10 and any other code fall to blue.
        switch (item.getStatus()) {
            case 1:
                txtStatus.setBackgroundResource(R.drawable.bg_f4333d_fffffff_3);
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.color_f4333d));
                break;
            case 3:
            case 5:
            case 10:
                txtStatus.setBackgroundResource(R.drawable.bg_4476f0_fffffff_3);
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.color_4476f0));
                break;
            case 6:
            case 11:
                txtStatus.setBackgroundResource(R.drawable.bg_00bfa3_fffffff_3);
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.color_00bfa3));
                break;
            default:
                txtStatus.setBackgroundResource(R.drawable.bg_4476f0_fffffff_3);
                txtStatus.setTextColor(mContext.getResources().getColor(R.color.color_4476f0));
                break;
        }

        // Listeners are rebuilt on each bind so they hold this row's current item; codes sent are
        // 1 for txt_apply_edit, 2 for txt_apply_commit, 3 for the long press and 4 for
        // txt_apply_edit_name.
        helper.getView(R.id.txt_apply_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onHandler(item, 1);
            }
        });
        helper.getView(R.id.txt_apply_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onHandler(item, 2);
            }
        });
        helper.getView(R.id.rl_wechat).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Acts only when the "isProd" preference is false (unset counts as true) and
                // canDelete is 1; returning true consumes the press, false lets it pass on.
                if (!PreferencesUtils.getBoolean(mContext, "isProd", true) && item.getCanDelete() == 1) {
                    onHandlerListener.onHandler(item, 3);
                    return true;
                } else
                    return false;
            }
        });
        helper.getView(R.id.txt_apply_edit_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onHandler(item, 4);
            }
        });
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onHandler(WeChatApplyListBean.ListBean listBean, int nType);
    }
}
