/*
 * Sends a handle request for an id and type through SaleExamineHttp, with this presenter as
 * callback listener, and passes the returned CommonBean unchanged to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ISaleExamineContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.http.SaleExamineHttp;

public class SaleExaminePresenter extends ISaleExamineContract.Presenter implements ISaleExamineContract.Model {

    SaleExamineHttp mSaleExamineHttp = new SaleExamineHttp();

    @Override
    public void getHandle(int id, int type) {
        mSaleExamineHttp.setOnCallbackListener(this);
        mSaleExamineHttp.getHandle(getView(), this, id, type);
    }

    @Override
    public void setHandleSale(CommonBean bean) {
        getView().setHandleSale(bean);
    }
}
