/*
 * MVP contract that loads authentication details entered earlier for display; the Model receives a
 * ChainDetailBean while the View is given a ChainBean, so the View gets a different type than the
 * Model.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainDetailBean;

public interface ICompanyInfoContract {

    interface View extends IBaseView {

        // 设置已填认证信息
        void setCheckAuthData(ChainBean bean);

    }

    interface Model extends BaseModel {

        // 设置已填认证信息
        void setCheckAuthData(ChainDetailBean bean);

    }

    abstract class Presenter extends BasePresenter<View> {

        // 获取已填认证信息
        public abstract void getCheckAuthData();

    }

}
