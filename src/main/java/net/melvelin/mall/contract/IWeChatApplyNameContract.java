/*
 * Renames an application record: getModifyName sends an int applyId and the new name, the model
 * gets a CommonBean, and the view gets a parameterless completion callback.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;

/**
 * 申请记录名称更改
 */
public interface IWeChatApplyNameContract {
    interface Model extends BaseModel {
        //名称更改
        void setModifyName(CommonBean commonBean);
    }

    interface View extends IBaseView {
        //名称更改
        void setModifyName();
    }

    abstract class Presenter extends BasePresenter<View> {
        //名称更改
        public abstract void getModifyName(int applyId, String name);
    }

}
