/*
 * Binds a set of choices, each an image plus a description, and reports the tapped choice's handle
 * type to an optional listener. The image comes either from a bundled drawable or from a URL,
 * depending on whether the item has a URL.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.BottomChooseBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class BottomChooseAdapter extends BaseQuickAdapter<BottomChooseBean, BaseViewHolder> {
    public BottomChooseAdapter(int layoutResId, @Nullable List<BottomChooseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BottomChooseBean item) {
        ImageView imgShow = holder.getView(R.id.img_show);
        // A null or empty URL means the item uses its drawable ID. Otherwise the image is loaded
        // from the URL, so each item needs one of the two.
        if (TextUtils.isEmpty(item.getUrl()))
            imgShow.setImageResource(item.getDrawableId());
        else
            RoundImageLoad.loadImageNormal(mContext, item.getUrl(), imgShow);

        holder.setText(R.id.txt_desc, item.getDesc());
        holder.getView(R.id.ll_handle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the integer handle type is passed on, so the listener tells choices apart
                // by that value alone. With no listener set, a tap does nothing.
                if (null != onHandleListener) onHandleListener.onHandle(item.getHandleType());
            }
        });
    }

    public void setOnHandleListener(OnHandleListener onHandleListener) {
        this.onHandleListener = onHandleListener;
    }

    OnHandleListener onHandleListener;

    public interface OnHandleListener {
        void onHandle(int handleType);
    }
}
