/*
 * Binds album feed items into list rows that show a rounded, center-cropped cover, a title and a
 * read count. Row taps and share taps are passed to a listener set by the host through
 * setOnHandlerListener. The click lambdas call that listener without a null check, so it must be
 * set before any row can be tapped.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class AlbumMaterialAdatper extends BaseQuickAdapter<FeedBean, BaseViewHolder> {
    public AlbumMaterialAdatper(int layoutResId, @Nullable List<FeedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedBean item) {
        RoundedImageView imgcover = holder.getView(R.id.img_cover);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getContent().getCover(), imgcover);
        //点击item事件
        holder.getView(R.id.rl_container).setOnClickListener(view -> onHandlerListener.onClickItem(item));
        holder.setText(R.id.tv_title, item.getContent().getTitle());
        //分享
        holder.getView(R.id.txt_share).setOnClickListener(view -> onHandlerListener.onShare(item));
        // Concatenating the count with "" turns it into text, so the CharSequence overload of
        // setText is used and not an int one.
        holder.setText(R.id.txt_play_viewer, item.getReadCount() + "");
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Receives row and share taps. It is package-private and stays null until setOnHandlerListener
     * is called.
     */
    OnHandlerListener onHandlerListener;

    public interface OnHandlerListener{
        void onClickItem(FeedBean bean);
        void onShare(FeedBean bean);
    }
}
