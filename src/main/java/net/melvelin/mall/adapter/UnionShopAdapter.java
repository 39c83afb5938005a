/*
 * Shows shop avatars and names. A bean's select flag scales its shop block to 1.3 times, shows the
 * circle background and switches the name colour. Taps go to an optional listener with the bean,
 * its position and the tapped view. The adapter never changes selection flags itself, so the
 * listener must update them and refresh the list.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.UnionShopBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class UnionShopAdapter extends BaseQuickAdapter<UnionShopBean.ShopsBean, BaseViewHolder> {

    OnHandlerListener onHandlerListener;

    public UnionShopAdapter(@LayoutRes int layoutResId, @Nullable List<UnionShopBean.ShopsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UnionShopBean.ShopsBean item) {
        ImageView imgIcon = helper.getView(R.id.img_shop_header);
        RoundImageLoad.loadImage(mContext, item.getAvatar(), imgIcon);
        helper.setText(R.id.txt_shop_name, item.getName());
        // Both axes are set on every bind, including back to 1, because a recycled view keeps its
        // previous scale.
        helper.getView(R.id.ll_shop).setScaleX(item.isSelect() ? 1.3f : 1f);
        helper.getView(R.id.ll_shop).setScaleY(item.isSelect() ? 1.3f : 1f);
        // setGone shows the view for true and removes it from layout for false, so the circle
        // appears only behind the selected shop.
        helper.setGone(R.id.bg_circle, item.isSelect());
        helper.setTextColor(R.id.txt_shop_name, mContext.getResources().getColor(item.isSelect() ? R.color.color_4476f0 : R.color.color_333333));

        helper.getView(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onHandlerListener != null){
                    // The layout position is read at tap time, so it reflects the current list
                    // rather than the position at bind time.
                    onHandlerListener.onHandler(item,helper.getLayoutPosition(),v);
                }
            }
        });
    }

    /**
     * Receives the tapped bean, its layout position and the view that was tapped.
     */
    public interface OnHandlerListener {
        void onHandler(UnionShopBean.ShopsBean item, int pos,View view);
    }


    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }
}
