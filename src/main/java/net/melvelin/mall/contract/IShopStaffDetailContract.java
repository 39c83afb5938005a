/*
 * Contract for staff detail: one delete request by id, whose CommonBean result passes from Model
 * to View with the same type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;

/**
 * 店员详情
 */
public interface IShopStaffDetailContract {
    abstract class Presenter extends BasePresenter<IShopStaffDetailContract.View> {
        public abstract void getDeleteStaffData(int id);

    }

    interface View extends IBaseView {
        void setDeleteStaffData(CommonBean bean);
    }

    interface Model extends BaseModel {
        void setDeleteStaffData(CommonBean msg);
    }
}
