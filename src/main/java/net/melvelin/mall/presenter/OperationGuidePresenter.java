/*
 * Fetches three lists through one shared OperationGuideHttp: guide items, managed shops and
 * available shops. Each get method makes this presenter the listener before it sends its request.
 * The matching set method takes the list out of its bean and passes it to the view. Replies are
 * told apart by which callback method the HTTP layer calls, not by separate listeners.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IOperationGuideContract;
import net.melvelin.mall.model.bean.OperationGuideBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.http.OperationGuideHttp;

public class OperationGuidePresenter extends IOperationGuideContract.Presenter implements IOperationGuideContract.Model {
    OperationGuideHttp mOperationGuideHttp = new OperationGuideHttp();

    @Override
    public void getOperationGuide() {
        mOperationGuideHttp.setOnCallbackListener(this);
        mOperationGuideHttp.getOperationGuide(getView(), this);
    }

    @Override
    public void getShopManage() {
        mOperationGuideHttp.setOnCallbackListener(this);
        mOperationGuideHttp.getShopManage(getView(), this);
    }

    @Override
    public void getShopAvailable() {
        mOperationGuideHttp.setOnCallbackListener(this);
        mOperationGuideHttp.getShopAvailable(getView(), this);
    }

    @Override
    public void setOperationGuide(OperationGuideBean operationGuideBean) {
        // Only the items list reaches the view, not the whole bean.
        getView().setOperationGuide(operationGuideBean.getItems());
    }

    @Override
    public void setShopManage(ShopManageBean operationGuideBean) {
        // Both shop replies use ShopManageBean. They differ only in which view method receives
        // listBeans.
        getView().setShopManage(operationGuideBean.getListBeans());
    }

    @Override
    public void setShopAvailable(ShopManageBean operationGuideBean) {
        getView().setShopAvailable(operationGuideBean.getListBeans());
    }
}
