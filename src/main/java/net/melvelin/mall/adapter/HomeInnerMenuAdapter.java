/*
 * Fills one grid of menu entries, each with an icon loaded from its URL and a title, and forwards
 * a tap on an entry to the OnHandlerListener along with that entry.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MenuListBean;
import net.melvelin.mall.utils.RoundImageLoad;

public class HomeInnerMenuAdapter extends BaseQuickAdapter<MenuListBean.GroupMenusBean.MenusBean, BaseViewHolder> {

    OnHandlerListener onHandlerListener;

    /**
     * @param layoutResId Layout文件资源id
     * @param data        数据集合
     */
    public HomeInnerMenuAdapter(int layoutResId, @Nullable List<MenuListBean.GroupMenusBean.MenusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MenuListBean.GroupMenusBean.MenusBean item) {
        ImageView imgMenu = helper.getView(R.id.img_menu);
        RoundImageLoad.loadImageNormal(mContext,item.getIcon(), imgMenu);
        helper.setText(R.id.txt_menu, item.getTitle());
        helper.getView(R.id.rl_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so the listener must be set before rows can be
                // tapped, as HomeMenuAdapter does before attaching each inner adapter.
                onHandlerListener.onMenuHandler(item);
            }
        });
    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onMenuHandler(MenuListBean.GroupMenusBean.MenusBean item);
    }
}
