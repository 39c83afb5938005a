/*
 * Contract for the review action: the Presenter sends one handle request keyed by an id and an int
 * type, and the resulting CommonBean goes to the Model and then to the View with the same type.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;

/**
 * 审核
 */
public interface ISaleExamineContract {
    abstract class Presenter extends BasePresenter<ISaleExamineContract.View> {
        public abstract void getHandle(int id, int type);
    }

    interface View extends IBaseView {
        void setHandleSale(CommonBean bean);
    }

    interface Model extends BaseModel {
        void setHandleSale(CommonBean msg);
    }
}
