/*
 * Binds each entry to a list row by loading its avatar through RoundImageLoad and filling the
 * name, a company line built from getFirm and an application-time line, both behind fixed Chinese
 * label prefixes. Rows only show text and an image and have no click handling.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.WeChatMineListBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class WeChatMineListAdapter extends BaseQuickAdapter<WeChatMineListBean.ListBean, BaseViewHolder> {

    public WeChatMineListAdapter(int layoutResId, @Nullable List<WeChatMineListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeChatMineListBean.ListBean item) {
        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        RoundImageLoad.loadImage(mContext, item.getAvatar(), imgAvatar);

        helper.setText(R.id.txt_name, item.getName());
        helper.setText(R.id.txt_chain_name, "企业名称：" + item.getFirm());
        helper.setText(R.id.txt_apply_time, "申请时间：" + item.getCreateTime());
    }
}
