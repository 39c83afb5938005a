/*
 * Declares the MVP roles for adding a sale with phone verification. getCode takes a phone number,
 * and getBindData sends phone, code and a start and end time. The bind result reaches both Model
 * and View as a CommonBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;

public interface ISaleAddContract {
    interface View extends IBaseView {
        void setBindData(CommonBean commonBean);

        /**
         * Has no Model counterpart, and getCode takes only the phone.
         */
        void startTimer();
    }

    interface Model extends BaseModel {
        void setBindData(CommonBean commonBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCode(String phone);

        /**
         * The start and end times are Strings, unlike the long times in IReportDetailContract.
         */
        public abstract void getBindData(String phone, String code,String startTime,String endTime);
    }
}
