/*
 * Pages through a shop's users: the presenter fetches a page, the model receives the whole
 * ShopUserBean, and the view gets its ListBean entries with a total count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ShopUserBean;

/**
 * 用户列表
 */
public interface IShopUserContract {
    interface Model extends BaseModel {
        //用户列表
        void setShopUserData(ShopUserBean shopUserBean);

        //失败
        void setFailure();
    }

    /**
     * total is passed next to the page of entries, so the view knows the overall count beyond the
     * list it was given.
     */
    interface View extends IBaseView {
        //用户列表
        void setShopUserData(List<ShopUserBean.ListBean> bean, int total);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * isRefresh is the only argument, so no shop id is passed with this request.
     */
    abstract class Presenter extends BasePresenter<View> {
        //用户列表
        public abstract void getShopUserData(boolean isRefresh);
    }

}
