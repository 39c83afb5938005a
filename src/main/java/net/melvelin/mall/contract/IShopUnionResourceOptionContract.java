/*
 * Contract for the union's resource list: it loads options by id and unionId with a refresh flag,
 * and appends a resource to a union for a shop.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ResourceOptionBean;

/**
 * 联盟授权资源列表
 */
public interface IShopUnionResourceOptionContract {
    abstract class Presenter extends BasePresenter<IShopUnionResourceOptionContract.View> {
        public abstract void getResourceOption(int id, int unionId, boolean isRefresh);

        public abstract void getResourceAppend(int unionId, int shopId, int resourceId);
    }

    interface View extends IBaseView {
        /**
         * Takes only the rows; no page count or finish call is declared even though the request
         * takes isRefresh.
         */
        void setResourceOption(List<ResourceOptionBean.ListBean> data);

        /**
         * Takes no argument, while the Model's setResourceAppend gets a CommonBean.
         */
        void setResourceAppend();
    }

    interface Model extends BaseModel {
        void setResourceOption(ResourceOptionBean msg);

        void setResourceAppend(CommonBean msg);
    }
}
