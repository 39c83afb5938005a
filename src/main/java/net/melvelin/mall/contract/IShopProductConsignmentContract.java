/*
 * Contract for consignment products: a paged list filtered by promotionType and status, delete by
 * id, and a line change. The delete and line results come back as CommonBean through Model and
 * View with the same type. The list reaches the View as rows with a page count.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;

/**
 * 寄售商品
 */
public interface IShopProductConsignmentContract {
    abstract class Presenter extends BasePresenter<IShopProductConsignmentContract.View> {
        public abstract void getShopProductManageData(boolean isRefresh, int promotionType, int status);

        public abstract void getDeleteData(int id);

        /**
         * Takes the same promotionType and status pair as the list request and no product id,
         * unlike the line call in IShopProductManageContract.
         */
        public abstract void getProLineData(int promotionType, int status);
    }

    interface View extends IBaseView {
        void setShopProductManageData(List<ShopProductManageBean.ListBean> data, int pages);

        void setDeleteData(CommonBean bean);

        void setProLineData(CommonBean data);

        void finishRefresh();

        void finishLoadMore();
    }

    interface Model extends BaseModel {
        void setShopProductManageData(ShopProductManageBean msg);

        void setDeleteData(CommonBean msg);

        void setProLineData(CommonBean msg);

        void setFailure();
    }
}
