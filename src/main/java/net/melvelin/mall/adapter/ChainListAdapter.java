/*
 * Binds chains that all share one status, fixed when the adapter is constructed, showing each
 * chain's name and avatar. A row tap passes the whole ChainInfoBean to an optional listener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ChainListBean;
import net.melvelin.mall.utils.CommonUtils;
import net.melvelin.mall.utils.RoundImageLoad;

public class ChainListAdapter extends BaseQuickAdapter<ChainListBean.ChainInfoBean, BaseViewHolder> {
    public ChainListAdapter(int layoutResId, @Nullable List<ChainListBean.ChainInfoBean> data, CommonUtils.ChainStatus type) {
        super(layoutResId, data);
        this.type = type;
    }

    //链管理
    public OnClickItemListener listener;
    /**
     * Set only in the constructor. It is the same for every row, so the status label appears on
     * all rows or on none.
     */
    CommonUtils.ChainStatus type;

    @Override
    protected void convert(BaseViewHolder helper, ChainListBean.ChainInfoBean item) {
        //链名称
        helper.setText(R.id.tv_title,item.getChain().getName());
        //链头像
        ImageView imgIcon = helper.getView(R.id.img_icon);
        RoundImageLoad.loadImageCenterCrop(mContext,item.getChain().getAvatar(),imgIcon);
        // The label is visible only when the adapter was built with ChainStatus.AUTHING.
        helper.setVisible(R.id.tv_status,type== CommonUtils.ChainStatus.AUTHING?true:false);
        helper.getView(R.id.container).setOnClickListener(v->{
            // The whole info bean is passed on, unlike the choose list, which passes only the
            // chain.
            if(null!=listener) listener.onClick(item);
        });
    }


    public void setListener(OnClickItemListener listener){
        this.listener = listener;
    }

    public interface OnClickItemListener{
        void onClick(ChainListBean.ChainInfoBean chainInfo);
    }
}
