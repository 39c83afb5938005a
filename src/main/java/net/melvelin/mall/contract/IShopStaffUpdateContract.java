/*
 * Contract for editing a staff member: one update by uid with roles packed into a single String,
 * and the CommonBean result passes from Model to View unchanged.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;

/**
 * 员工编辑
 */
public interface IShopStaffUpdateContract {
    abstract class Presenter extends BasePresenter<IShopStaffUpdateContract.View> {
        public abstract void getStaffUpdateData(int uid, String roles);

    }

    interface View extends IBaseView {
        void setStaffUpdateData(CommonBean data);
    }

    interface Model extends BaseModel {
        void setStaffUpdateData(CommonBean data);
    }
}
