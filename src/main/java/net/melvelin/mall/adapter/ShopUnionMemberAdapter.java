/*
 * Binds member entries into rows with avatar and name. Refuse, confirm and delete buttons are
 * shown according to per-item permission flags. Each button tap is reported to one listener as the
 * item's bindId plus an action code.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.EventVendorBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ShopUnionMemberAdapter extends BaseQuickAdapter<EventVendorBean.ChainsBean, BaseViewHolder> {
    public ShopUnionMemberAdapter(int layoutResId, @Nullable List<EventVendorBean.ChainsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final EventVendorBean.ChainsBean item) {
        ImageView imageView = holder.getView(R.id.img_menu);
        RoundImageLoad.loadImageNormal(mContext, item.getChain().getAvatar(), imageView);
        holder.setText(R.id.txt_name, item.getChain().getName());

        //拒绝按钮
        holder.setGone(R.id.txt_refuse, item.getCanRefuse() == 1);
        //同意按钮
        holder.setGone(R.id.txt_confirm, item.getCanPass() == 1);
        //踢出按钮
        holder.setGone(R.id.txt_delete, item.getCanDelete() == 1);

        // Each button above shows only when its flag equals 1 and is gone for any other value.
        // Action codes are 1 for confirm, 2 for refuse and 3 for delete; for example, confirming
        // an item whose bindId is b7 calls onHandler("b7", 1).
        holder.getView(R.id.txt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onHandler(item.getBindId(),1);
            }
        });
        holder.getView(R.id.txt_refuse).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onHandler(item.getBindId(),2);
            }
        });

        holder.getView(R.id.txt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHandlerListener.onHandler(item.getBindId(),3);
            }
        });
    }

    OnHandlerListener onHandlerListener;

    /**
     * Returns the registered listener, which is null until setOnHandlerListener runs.
     */
    public OnHandlerListener getOnHandlerListener() {
        return onHandlerListener;
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        /**
         * bindId is passed through from the item unchanged, and type is one of the three action
         * codes.
         */
        void onHandler(String bindId,int type);
    }
}
