package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.utils.PhoneJudgeUtils;

import java.util.HashMap;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.CustomerRecordBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class CustomerRecordAdapter extends BaseQuickAdapter<CustomerRecordBean.ListBean, BaseViewHolder> {

    /**
     * timeKeys maps a visit id to its day. showKeys records whether that row shows the day header.
     * Both are recomputed from the current list on every bind.
     */
    HashMap<Integer, String> timeKeys = new HashMap<>();
    HashMap<Integer, Boolean> showKeys = new HashMap<>();

    /**
     * @param layoutResId Layout文件资源id
     * @param data        数据集合
     */
    public CustomerRecordAdapter(int layoutResId, @Nullable List<CustomerRecordBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, final CustomerRecordBean.ListBean item) {
        // tv_time is always removed. Only tv_time_top carries the day.
        helper.setGone(R.id.tv_time, false);
        if (needShowTitle(item.getVisit().getVisitId(), item.getVisit().getLogTimeDay())) {
            helper.setGone(R.id.tv_time_top, true);
            helper.setText(R.id.tv_time_top, item.getVisit().getLogTimeDay());
        } else {
            helper.setGone(R.id.tv_time_top, false);
        }
        ImageView imgAvatar = helper.getView(R.id.img_avatar);
        RoundImageLoad.loadImage(mContext,item.getUser().getAvatar(), imgAvatar);
        helper.setText(R.id.tv_uname, item.getUser().getNick());
        helper.setText(R.id.tv_intro, item.getVisit().getLogTime() + " " + item.getVisit().getLogTypeText());
        helper.setText(R.id.tv_contract, TextUtils.isEmpty(item.getPhone()) ? "电话:暂无" : "电话" + item.getPhone());
        helper.setTextColor(R.id.tv_contract, mContext.getResources().getColor(TextUtils.isEmpty(item.getPhone()) ? R.color.color_999999 : R.color.color_333333));
        helper.setGone(R.id.img_contract,!TextUtils.isEmpty(item.getPhone()));
        helper.getView(R.id.img_contract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(item.getPhone())) {
                    PhoneJudgeUtils.dialPhone(mContext, item.getPhone());
                }
            }
        });
    }

    /**
     * The first visit id in the current list for a given logTimeDay gets true, and later ids with
     * the same day get false. Example: ids 7 and 8 share a day. If 7 comes first in the list, 7
     * gets the header and 8 does not, even after scrolling back.
     */
    private boolean needShowTitle(int key, String logTimeDay) {
        boolean show = true;
        for (CustomerRecordBean.ListBean bean : getData()) {
            if (TextUtils.equals(bean.getVisit().getLogTimeDay(), logTimeDay)) {
                show = bean.getVisit().getVisitId() == key;
                break;
            }
        }
        timeKeys.put(key, logTimeDay);
        showKeys.put(key, show);
        return show;

    }
}
