/*
 * Binds each registration record to a list row showing vendor name, status label, error tips, time
 * and up to three action buttons, and forwards button taps to an optional OnClickMenuListener. The
 * status label is red only for the REFUSED value of CommonUtils.WxPayRegisterStatus and blue
 * otherwise. Buttons are hidden by setBtnVisible collapsing their size rather than by changing
 * visibility, and the manage bar and divider appear when at least one button would show.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.WxPayRegisterListBean;
import net.melvelin.mall.utils.CommonUtils;

public class WxPayRegisterListAdapter extends BaseQuickAdapter<WxPayRegisterListBean.WxPayRegisterBean, BaseViewHolder> {

    OnClickMenuListener onClickMenuListener;

    public WxPayRegisterListAdapter(int layoutResId, @Nullable List<WxPayRegisterListBean.WxPayRegisterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WxPayRegisterListBean.WxPayRegisterBean item) {

        helper.setText(R.id.tv_title, item.getCertVendorName());
        helper.setText(R.id.tv_status, item.getStatusText());
        // An empty or null message leaves the tip INVISIBLE, which keeps its space in the row,
        // unlike the setGone calls below.
        if (TextUtils.isEmpty(item.getCheckErrorMsg())) {
            helper.setVisible(R.id.tv_err_tips, false);
        } else {
            helper.setVisible(R.id.tv_err_tips, true);
            helper.setText(R.id.tv_err_tips, item.getCheckErrorMsg());
        }

        if (item.getStatus() == CommonUtils.WxPayRegisterStatus.REFUSED.getValue()) {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_f4333d));
            helper.getView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_f4333c_5));
        } else {
            helper.setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_4476f0));
            helper.getView(R.id.tv_status).setBackground(mContext.getResources().getDrawable(R.drawable.bg_ffffff_4476f0_5));
        }
        // Edit and submit need their flags equal to 1; the code button needs a non-empty
        // signQrcode.
        setBtnVisible(helper.getView(R.id.tv_edit), item.getCanEdit() == 1);
        setBtnVisible(helper.getView(R.id.tv_submit), item.getCanAudit() == 1);
        setBtnVisible(helper.getView(R.id.tv_show_code), !TextUtils.isEmpty(item.getSignQrcode()));
        helper.setText(R.id.tv_time, "申请时间: " + item.getCreateTime());
        // The same three conditions joined by OR, so a row with no available button drops the bar
        // and divider entirely.
        helper.setGone(R.id.ll_manage, item.getCanEdit() == 1 || item.getCanAudit() == 1 || !TextUtils.isEmpty(item.getSignQrcode()));
        helper.setGone(R.id.divider, item.getCanEdit() == 1 || item.getCanAudit() == 1 || !TextUtils.isEmpty(item.getSignQrcode()));

        // Each handler checks the listener for null, so a tap before setOnClickMenuListener is
        // called does nothing.
        helper.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickMenuListener)
                    onClickMenuListener.onEdit(item);
            }
        });

        helper.getView(R.id.tv_show_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickMenuListener)
                    onClickMenuListener.onShowCode(item);
            }
        });

        helper.getView(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onClickMenuListener)
                    onClickMenuListener.onSubmit(item);
            }
        });
    }

    /**
     * Shows a button with wrap-content size, a dp_5 left margin and dp_5 horizontal by dp_2
     * vertical padding, or collapses it to 0 by 0. Both branches set params, which matters because
     * a recycled row may carry the other state. The params are LinearLayout params, so the buttons
     * are expected to sit directly in a LinearLayout.
     */
    private void setBtnVisible(View view, boolean z) {
        if (z) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(mContext.getResources().getDimensionPixelSize(R.dimen.dp_5), 0, 0, 0);
            view.setLayoutParams(layoutParams);
            view.setPadding(
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_5),
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_2),
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_5),
                    mContext.getResources().getDimensionPixelSize(R.dimen.dp_2)
            );
        } else {
            // Visibility is left unchanged; a zero-size view simply has no area to receive taps.
            view.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
        }
    }

    public void setOnClickMenuListener(OnClickMenuListener onClickMenuListener) {
        this.onClickMenuListener = onClickMenuListener;
    }

    /**
     * One callback per button, each receiving the bound record.
     */
    public interface OnClickMenuListener {
        void onEdit(WxPayRegisterListBean.WxPayRegisterBean bean);

        void onShowCode(WxPayRegisterListBean.WxPayRegisterBean bean);

        void onSubmit(WxPayRegisterListBean.WxPayRegisterBean bean);
    }
}
