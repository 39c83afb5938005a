/*
 * Shows a list of image addresses, loading each string into the row's img_show view with center
 * cropping through RoundImageLoad.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.utils.RoundImageLoad;

public class HonRecycleImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HonRecycleImageAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img_show = helper.getView(R.id.img_show);
        // The item string goes straight to the loader, so each list entry must be something the
        // loader can fetch.
        RoundImageLoad.loadImageCenterCrop(mContext,item,img_show);
    }
}
