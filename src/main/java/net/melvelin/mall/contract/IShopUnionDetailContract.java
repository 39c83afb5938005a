/*
 * Contract for union details. The Presenter loads the detail, functions and members by int id, and
 * deletes by a String identifier. It also makes a vendor exit and handles an application by String
 * id and status. The View gets the nested FunctionsBean and ChainsBean lists instead of the
 * wrapper beans the Model receives.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.EventFunctionBean;
import net.melvelin.mall.model.bean.EventVendorBean;
import net.melvelin.mall.model.bean.ShopUnionDetailBean;

/**
 * 联盟详情
 */
public interface IShopUnionDetailContract {
    abstract class Presenter extends BasePresenter<IShopUnionDetailContract.View> {
        public abstract void getUnionDetail(int id);

        public abstract void getShopUnionFunction(int id);

        public abstract void getShopUnionMember(int id);

        /**
         * Takes a String identifier, while the detail requests use int ids.
         */
        public abstract void getDelete(String identifier);

        public abstract void getVendorExit(int id);

        /**
         * The id is a String here, unlike getVendorExit's int id.
         */
        public abstract void getApplyHandle(String id, int status);
    }

    interface View extends IBaseView {
        void setUnionDetail(ShopUnionDetailBean bean);

        void setShopUnionFunction(List<EventFunctionBean.FunctionsBean> bean);

        void setShopUnionMember(List<EventVendorBean.ChainsBean> bean);

        void setVendorExit();

        /**
         * Takes no argument; the Model's setApplyHandle gets a CommonBean.
         */
        void handleSuccess();
    }

    interface Model extends BaseModel {
        void setUnionDetail(ShopUnionDetailBean msg);

        void setShopUnionFunction(EventFunctionBean msg);

        void setShopUnionMember(EventVendorBean msg);

        /**
         * No View method here shares this name or takes a matching CommonBean.
         */
        void setVendorDelete(CommonBean msg);

        void setVendorExit(CommonBean msg);

        void setApplyHandle(CommonBean msg);
    }
}
