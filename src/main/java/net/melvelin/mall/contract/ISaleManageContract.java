/*
 * Contract for distribution management, with three Presenter requests: a paged list filtered by
 * status, one record's details by id, and the available shops. Model methods take full response
 * beans. The View takes the unpacked parts: ListBean rows with a page count, the nested InfoBean,
 * or the shop ListBean list.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SaleInfoBean;
import net.melvelin.mall.model.bean.SaleManageBean;
import net.melvelin.mall.model.bean.ShopManageBean;

/**
 * 分销管理
 */
public interface ISaleManageContract {
    abstract class Presenter extends BasePresenter<ISaleManageContract.View> {
        public abstract void getSaleManageData(boolean isRefresh, int status);

        public abstract void getSaleInfoData(int id);

        public abstract void getShopAvailable();
    }

    interface View extends IBaseView {
        void setSaleManageData(List<SaleManageBean.ListBean> data, int pages);

        void setSaleInfoData(SaleInfoBean.InfoBean infoBean);

        void setShopAvailable(List<ShopManageBean.ListBean> list);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setSaleManageData(SaleManageBean msg);

        void setSaleInfoData(SaleInfoBean msg);

        void setShopAvailable(ShopManageBean msg);

        /**
         * One argument-free failure method covers all three requests.
         */
        void setFailure();
    }
}
