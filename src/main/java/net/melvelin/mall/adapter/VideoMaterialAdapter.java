/*
 * Shows video feed items as a cover image with read count, length text and title. A tap on the
 * card asks the listener for the detail view, and a tap on share asks it to share. Both calls pass
 * the item's FeedBean.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class VideoMaterialAdapter extends BaseQuickAdapter<FeedBean, BaseViewHolder> {

    OnHandlerListener onHandlerListener;

    public VideoMaterialAdapter(@LayoutRes int layoutResId, @Nullable List<FeedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final FeedBean item) {
        RoundedImageView roundedImageView = (RoundedImageView) holder.getView(R.id.img_design_show);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getContent().getCover(), roundedImageView);
        // Concatenating with "" gives setText a String whatever type the getters return.
        holder.setText(R.id.txt_play_viewer, item.getReadCount() + "")
                .setText(R.id.txt_play_time, item.getContent().getLengthText() + "")
                .setText(R.id.txt_design_name, item.getContent().getTitle() + "");

        holder.getView(R.id.rl_design).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This call has no null check, unlike the share tap, so the listener must be set
                // before a card is tapped.
                onHandlerListener.onDetail(item);
            }
        });

        // The share tap is ignored when no listener is set.
        holder.getView(R.id.txt_design_share).setOnClickListener(v -> {
                if(onHandlerListener != null){
                    onHandlerListener.onShare(item);
                }
        });
    }

    /**
     * One callback for a card tap and one for a share tap.
     */
    public interface OnHandlerListener {
        void onDetail(FeedBean feedBean);
        void onShare(FeedBean feedBean);
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

}
