/*
 * Declares the MVP roles for an operation-guide screen that also lists shops. Each of the
 * Presenter's three argument-free getters has a matching Model method that takes a whole response
 * bean and a View method that takes the list nested in it.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.OperationGuideBean;
import net.melvelin.mall.model.bean.ShopManageBean;

public interface IOperationGuideContract {
    interface View extends IBaseView {
        void setOperationGuide(List<OperationGuideBean.ItemsBean> datas);

        void setShopManage(List<ShopManageBean.ListBean> datas);

        /**
         * Uses the same ShopManageBean.ListBean element type as setShopManage, so both shop lists
         * share one row type.
         */
        void setShopAvailable(List<ShopManageBean.ListBean> datas);
    }

    interface Model extends BaseModel {
        void setOperationGuide(OperationGuideBean operationGuideBean);

        void setShopManage(ShopManageBean shopManageBean);

        /**
         * Takes a ShopManageBean, the same type as setShopManage, so the two shop results differ
         * only in which method receives them.
         */
        void setShopAvailable(ShopManageBean shopAvailableBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getOperationGuide();

        public abstract void getShopManage();

        public abstract void getShopAvailable();
    }
}
