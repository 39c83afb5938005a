/*
 * Declares a list adapter for shop user rows whose convert binds nothing. Each row therefore shows
 * its layout as inflated, whatever its ShopUserBean.ListBean holds.
 */
package net.melvelin.mall.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import net.melvelin.mall.model.bean.ShopUserBean;

public class ShopUserAdapter extends BaseQuickAdapter<ShopUserBean.ListBean, BaseViewHolder> {
    public ShopUserAdapter(int layoutResId, @Nullable List<ShopUserBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ShopUserBean.ListBean bean) {

    }
}
