/*
 * MVP contract for a single consumption confirmation: the Presenter sends a map of request fields,
 * the CommonBean result reaches the View with its type unchanged, and the Model also has a failure
 * callback.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.Map;

import net.melvelin.mall.model.bean.CommonBean;

public interface IConsumeDetailContract {

    interface View extends IBaseView {

        //设置消费确认
        void setCounsumeBean(CommonBean bean);
    }

    interface Model extends BaseModel {

        //设置消费确认
        void setCounsumeBean(CommonBean bean);

        // 设置请求失败
        void setFailure();

    }

    abstract class Presenter extends BasePresenter<View> {

        //设置消费确认
        public abstract void setCounsume(Map<String, Object> map);
    }

}
