/*
 * Loads the signed-in manager's info. getUserInfo registers this presenter with MineHttp and sends
 * the request, and setUserInfo passes only the manager part of the reply to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IMineContract;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.http.MineHttp;

public class MinePresenter extends IMineContract.Presenter implements IMineContract.Model {
    MineHttp mMineHttp = new MineHttp();

    @Override
    public void getUserInfo() {
        mMineHttp.setOnCallbackListener(this);
        mMineHttp.getUserInfo(getView(), this);
    }

    @Override
    public void setUserInfo(ManagerInfoBean managerInfoBean) {
        getView().setUserInfo(managerInfoBean.getManager());
    }
}
