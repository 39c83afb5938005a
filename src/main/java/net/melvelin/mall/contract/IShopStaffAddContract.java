/*
 * Contract for adding a staff member: the Presenter submits name, phone, code and roles, all as
 * Strings, and requests a code for a phone number.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;

/**
 * 店员添加
 */
public interface IShopStaffAddContract {
    abstract class Presenter extends BasePresenter<IShopStaffAddContract.View> {
        public abstract void getStaffAddData(String userName, String phone, String authenCode, String roles);

        public abstract void getCode(String phone);
    }

    interface View extends IBaseView {
        void setStaffAddData(CommonBean data);

        /**
         * A View-only step with no Model counterpart and no argument.
         */
        void startTimer();
    }

    interface Model extends BaseModel {
        void setStaffAddData(CommonBean data);
    }
}
