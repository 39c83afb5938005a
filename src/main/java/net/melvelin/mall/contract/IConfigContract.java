/*
 * MVP contract for reading and changing system parameters: getConfig fetches a ConfigBean whose
 * GroupParamsBean list goes to the View, and getUpdateConfig writes one value.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ConfigBean;

public interface IConfigContract {

    interface View extends IBaseView {

        // 设置系统参数
        void setConfig(List<ConfigBean.GroupParamsBean> list);

        // 设置更新参数
        void setUpdateConfig();

    }

    interface Model extends BaseModel {

        // 设置系统参数
        void setConfig(ConfigBean bean);

        // 设置更新参数
        void setUpdateConfig(CommonBean bean);

    }

    /**
     * getConfig is scoped by type_id, shop_id and group_id; getUpdateConfig sets one param_id to
     * an int value, and the View's setUpdateConfig carries no data.
     */
    abstract class Presenter extends BasePresenter<View> {

        // 获取系统参数
        public abstract void getConfig(int type_id, int shop_id, int group_id);

        // 设置更新参数
        public abstract void getUpdateConfig(int type_id, String param_id, int param_value);

    }

}
