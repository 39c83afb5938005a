/*
 * Binds each consumption record to a row that shows the user's avatar and nick plus the sign
 * entry's time, title, description and optional note. The first row shows a header in place of the
 * divider used by all later rows.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ConsumeRecordListBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ConsumeRecordListAdapter extends BaseQuickAdapter<ConsumeRecordListBean.ListBean, BaseViewHolder> {
    public ConsumeRecordListAdapter(int layoutResId, @Nullable List<ConsumeRecordListBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConsumeRecordListBean.ListBean item) {
        // Position 0 hides the divider and shows the header, and other rows do the reverse.
        helper.setGone(R.id.view_divider, helper.getPosition() != 0);
        helper.setGone(R.id.view_header, helper.getPosition() == 0);
        helper.setText(R.id.tv_uname, item.getUser().getNick());
        ImageView imageAvatar = helper.getView(R.id.img_avatar);
        RoundImageLoad.loadImage(mContext, item.getUser().getAvatar(), imageAvatar);
        helper.setText(R.id.tv_time, item.getSign().getCreateTime());
        helper.setText(R.id.tv_title, item.getSign().getTitle());
        helper.setText(R.id.tv_des, item.getSign().getDesc());
        // The note view collapses when the note is null or empty and shows its text otherwise.
        // Both branches set visibility, so a recycled row never keeps the previous record's note
        // state.
        if (TextUtils.isEmpty(item.getSign().getNote())) {
            helper.setGone(R.id.tv_note, false);
        } else {
            helper.setText(R.id.tv_note, item.getSign().getNote());
            helper.setGone(R.id.tv_note, true);
        }
    }
}
