/*
 * Binds a list of chains the user can choose from, showing each chain's name and avatar, its
 * union's name, the user's role and a status label for the selected entry. A row tap hands the
 * chain itself, not the wrapping item, to an optional listener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainChooseItemBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class ChainChooseListAdapter extends BaseQuickAdapter<ChainChooseItemBean, BaseViewHolder> {
    public ChainChooseListAdapter(int layoutResId, @Nullable List<ChainChooseItemBean> data) {
        super(layoutResId, data);
    }
    //链管理
    public OnClickItemListener listener;
    @Override
    protected void convert(BaseViewHolder helper, ChainChooseItemBean item) {
        // Any exception while binding, such as a null chain or union, is printed and the row's
        // texts and click listener are cleared.
        try{
            //链名称
            helper.setText(R.id.tv_title,item.getChain().getName());
            //链头像
            ImageView imgIcon = helper.getView(R.id.img_icon);
            RoundImageLoad.loadImageCenterCrop(mContext,item.getChain().getAvatar(),imgIcon);
            // The "" prefix shows a null union name as the text "null". A null union throws, and
            // the catch below handles that.
            helper.setText(R.id.tv_union, "" + item.getUnion().getName());
            helper.setText(R.id.tv_des,item.getRole());
            // The status label is visible only when selected equals 1. Any other value, including
            // 0, hides it.
            helper.setVisible(R.id.tv_status,item.getSelected()==1);
            helper.getView(R.id.container).setOnClickListener(v->{
                // The listener is read at tap time, so one set after binding is still used.
                if(null!=listener) listener.onClick(item.getChain());
            });
        }catch(Exception e){
            e.printStackTrace();
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_union, "");
            helper.setText(R.id.tv_des, "");
            // Clearing the click listener stops a recycled row from keeping the handler of the
            // item it showed before.
            helper.getView(R.id.container).setOnClickListener(null);
        }
    }


    public void setListener(OnClickItemListener listener){
        this.listener = listener;
    }

    public interface OnClickItemListener{
        void onClick(ChainBean chain);
    }
}
