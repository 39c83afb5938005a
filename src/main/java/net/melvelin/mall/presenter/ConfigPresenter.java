/*
 * Reads and updates configuration entries through ConfigHttp, with this presenter as its callback
 * listener. getConfig results reach the view as the bean's group params. A successful update only
 * notifies the view, and the returned CommonBean is not passed on.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IConfigContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ConfigBean;
import net.melvelin.mall.model.http.ConfigHttp;

public class ConfigPresenter extends IConfigContract.Presenter implements IConfigContract.Model {
    ConfigHttp mConfigHttp = new ConfigHttp();

    @Override
    public void getConfig(int type, int groupId, int id) {
        mConfigHttp.setOnCallbackListener(this);
        mConfigHttp.getConfig(getView(), this, type, groupId, id);
    }

    @Override
    public void getUpdateConfig(int type, String title, int groupId) {
        mConfigHttp.setOnCallbackListener(this);
        mConfigHttp.getUpdateConfig(getView(), this, type, title, groupId);
    }

    @Override
    public void setConfig(ConfigBean configBean) {
        ((IConfigContract.View) getView()).setConfig(configBean.getGroupParams());
    }


    @Override
    public void setUpdateConfig(CommonBean commonBean) {
        getView().setUpdateConfig();
    }
}
