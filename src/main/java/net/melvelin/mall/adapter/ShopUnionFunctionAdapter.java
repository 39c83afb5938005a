/*
 * Binds a menu of event functions into rows, each with a center-cropped icon and a title. A tapped
 * row's whole function bean goes to the listener, which decides what the entry does.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopUnionFunctionAdapter extends BaseQuickAdapter<EventFunctionBean.FunctionsBean, BaseViewHolder> {
    public ShopUnionFunctionAdapter(int layoutResId, @Nullable List<EventFunctionBean.FunctionsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final EventFunctionBean.FunctionsBean item) {
        ImageView imageView = holder.getView(R.id.img_menu);
        RoundImageLoad.loadImageCenterCrop(mContext, item.getIcon(), imageView);
        holder.setText(R.id.txt_menu, item.getTitle());

        // The click is attached to the ll_menu container, so the whole row is the tap target.
        holder.getView(R.id.ll_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setOnHandlerListener must be called before the
                // first tap.
                onHandlerListener.onHandler(item);
            }
        });
    }

    OnHandlerListener onHandlerListener;

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener{
        void onHandler(EventFunctionBean.FunctionsBean bean);
    }
}
