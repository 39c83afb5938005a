/*
 * Shows the media attached to a product description as cover thumbnails, each with a delete
 * button. Nothing is removed here. The button reports the media id and the row's current adapter
 * position to the listener and leaves any change to the list to it.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ProductDescMediaBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ProductDescMediaAdapter extends BaseQuickAdapter<ProductDescMediaBean.MediasBean, BaseViewHolder> {

    /**
     * Receives delete taps and has to be set before any delete button is pressed.
     */
    OnItemHandlerListener onItemHandlerListener;

    public ProductDescMediaAdapter(int layoutResId, @Nullable List<ProductDescMediaBean.MediasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ProductDescMediaBean.MediasBean item) {
        ImageView imgMediaCover = helper.getView(R.id.img_media_cover);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getCover(), imgMediaCover);
        helper.getView(R.id.img_media_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind, so it stays right
                // after earlier rows have been removed.
                onItemHandlerListener.onDelete(item.getMediaId(), helper.getAdapterPosition());
            }
        });
    }

    public interface OnItemHandlerListener {
        void onDelete(int mediaId, int position);
    }

    public void setOnItemHandlerListener(OnItemHandlerListener onItemHandlerListener) {
        this.onItemHandlerListener = onItemHandlerListener;
    }
}
