/*
 * Shows a list of image sources, one per row, each loaded centred into img_show through
 * RoundImageLoad.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.utils.RoundImageLoad;

public class ProductContentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ProductContentAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imgShow = helper.getView(R.id.img_show);
        // The string itself is the image source; rows carry no other data.
        RoundImageLoad.loadImageCenter(mContext, item, imgShow);
    }
}
