/*
 * Binds article feed items into rows with a cover, title and read count. A row tap is handled
 * inside the adapter: it opens WebviewActivity with the article's title, link and ID. Only share
 * taps go out to the optional listener, which is null-checked, so the adapter works without one.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.FeedBean;
import net.melvelin.mall.utils.RoundImageLoad;
import net.melvelin.mall.view.activity.WebviewActivity;

public class ArticleMaterialAdapter extends BaseQuickAdapter<FeedBean, BaseViewHolder> {
    public ArticleMaterialAdapter(int layoutResId, @Nullable List<FeedBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FeedBean item) {
        RoundedImageView imageView = holder.getView(R.id.img_cover);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getContent().getCover(), imageView);
        holder.setText(R.id.tv_title, item.getContent().getTitle());
        //点击进入文章webview
        holder.getView(R.id.rl_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //文章跳转详情，在本地webview进行跳转
                WebviewActivity.startActivity(mContext,""+item.getContent().getTitle(),""+item.getContent().getLink(),""+item.getContent().getArticleId());

            }
        });
        holder.setText(R.id.txt_play_viewer, item.getReadCount() + "");
        //点击分享
        holder.getView(R.id.txt_design_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, a share tap does nothing.
                if (null != onHandlerListener) onHandlerListener.onShare(item);
            }
        });

    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    /**
     * Null until setOnHandlerListener is called. The share click reads it at tap time, so a
     * listener set after binding still takes effect.
     */
    OnHandlerListener onHandlerListener;

    public interface OnHandlerListener {

        void onShare(FeedBean bean);
    }
}
