/*
 * Renders the home menu as titled groups, each holding its own four-column grid driven by a
 * HomeInnerMenuAdapter over that group's menus. Taps on any entry travel from the inner adapter
 * through this adapter to its own OnHandlerListener.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.MenuListBean;

public class HomeMenuAdapter extends BaseQuickAdapter<MenuListBean.GroupMenusBean, BaseViewHolder> {

    OnHandlerListener onHandlerListener;

    /**
     * @param layoutResId Layout文件资源id
     * @param data        数据集合
     */
    public HomeMenuAdapter(int layoutResId, @Nullable List<MenuListBean.GroupMenusBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuListBean.GroupMenusBean item) {
        helper.setText(R.id.tv_grop_title, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.inner_menu_recyclerView);
        // A fresh inner adapter and layout manager are created on every bind, so a recycled group
        // row always shows the menus of the group now bound to it.
        HomeInnerMenuAdapter adapter = new HomeInnerMenuAdapter(R.layout.item_list_home_menu, item.getMenus());
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter.setOnHandlerListener(new HomeInnerMenuAdapter.OnHandlerListener() {
            @Override
            public void onMenuHandler(MenuListBean.GroupMenusBean.MenusBean item) {
                // The outer listener is read when the tap happens, so one set after binding still
                // receives it, and no call is made while it is null.
                if(onHandlerListener!=null){
                    onHandlerListener.onMenuHandler(item);
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }

    public void setOnHandlerListener(OnHandlerListener onHandlerListener) {
        this.onHandlerListener = onHandlerListener;
    }

    public interface OnHandlerListener {
        void onMenuHandler(MenuListBean.GroupMenusBean.MenusBean item);
    }
}
