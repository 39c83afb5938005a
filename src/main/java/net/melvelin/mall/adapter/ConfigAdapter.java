/*
 * Shows grouped configuration parameters, giving each group row its title and a nested list driven
 * by its own child adapter. When a child reports edited values, they are written into the matching
 * group of a separate list installed through setBeans, not into the adapter's displayed data, and
 * callers read the results back through getBeans.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.model.bean.ConfigBean;

public class ConfigAdapter extends BaseQuickAdapter<ConfigBean.GroupParamsBean, BaseViewHolder> {
    /**
     * Starts empty. It is indexed by adapter position, so the list given to setBeans must keep the
     * same group order as the displayed data.
     */
    private List<ConfigBean.GroupParamsBean> beans=new ArrayList<>();
    public ConfigAdapter(int layoutResId, @Nullable List<ConfigBean.GroupParamsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfigBean.GroupParamsBean item) {
        helper.setText(R.id.txt_group_name, item.getTitle());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView_child);
        // A new child adapter on each bind takes a fresh snapshot of the group's current values
        // into its own cache.
        ConfigChildAdapter childAdapter = new ConfigChildAdapter(R.layout.item_shop_product_config_child, item.getParams());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        childAdapter.setOnGetConfigListener(new ConfigChildAdapter.OnGetConfigListener() {
            @Override
            public void getConfigData(SparseArray<String> valueCache) {
                // Copies cache entry i onto param i of this row's group; for example, a cache
                // {0:"1", 1:"abc"} sets the first two params' values.
                for (int i = 0; i < valueCache.size(); i++) {
                    beans.get(helper.getAdapterPosition()).getParams().get(i).setValue(valueCache.get(i));
                }
            }
        });
        recyclerView.setAdapter(childAdapter);
    }

    public List<ConfigBean.GroupParamsBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ConfigBean.GroupParamsBean> beans) {
        this.beans = beans;
    }
}
