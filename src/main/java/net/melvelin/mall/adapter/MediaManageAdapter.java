/*
 * Binds media rows showing a cover, play count, length text and title, and routes two kinds of tap
 * to the OnHandlerListener. The share button passes the media id. A tap on the row opens the
 * detail only when the item's status is 5; any other status shows a toast saying the video is
 * still under review. The listener must be set before any tap, because neither click handler
 * checks it for null.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MediaManageBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class MediaManageAdapter extends BaseQuickAdapter<MediaManageBean.ListBean, BaseViewHolder> {

    /**
     * Package-private, and null until setOnHandlerListener runs.
     */
    OnHandlerListener onHandlerListener;

    public MediaManageAdapter(int layoutResId, @Nullable List<MediaManageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final MediaManageBean.ListBean item) {
        RoundedImageView view = baseViewHolder.getView(R.id.img_design_show);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getCover(), view);
        baseViewHolder.setText(R.id.txt_play_viewer, item.getPlayCount());
        baseViewHolder.setText(R.id.txt_play_time, item.getLengthText());
        baseViewHolder.setText(R.id.txt_design_name, item.getTitle());
        baseViewHolder.getView(R.id.txt_design_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onShare(item.getMediaId());
            }
        });
        baseViewHolder.getView(R.id.rl_design).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 5 is the only value that opens the detail; every other status, including
                // unknown ones, gets the toast instead.
                if (item.getStatus() == 5) {
                    onHandlerListener.onDetail(item);
                } else {
                    ToastUtil.showShort(BaseApplication.getInstance(), "视频审核中，请稍后再播放");
                }
            }
        });
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onDetail(MediaManageBean.ListBean bean);

        void onShare(String mediaId);
    }
}
