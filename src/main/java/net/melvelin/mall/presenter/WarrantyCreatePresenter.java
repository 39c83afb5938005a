/*
 * Looks up a product sku or a customer by bar code through WarrantyCreateHttp, showing progress
 * before each lookup. Both requests register this presenter as the callback, so replies arrive in
 * setSkuData and setUserInfoData, which pass the bean on to the view unchanged.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IWarrantyCreateContract;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.http.WarrantyCreateHttp;

public class WarrantyCreatePresenter extends IWarrantyCreateContract.Presenter implements IWarrantyCreateContract.Model {

    WarrantyCreateHttp mWarrantyCreateHttp = new WarrantyCreateHttp();
    
    @Override
    public void getSkuData(String barCode) {
        getView().showProgress();
        mWarrantyCreateHttp.setOnCallbackListener(this);
        mWarrantyCreateHttp.getSkuData(getView(), this, barCode);
    }

    @Override
    public void getUserInfoByCode(String barCode) {
        getView().showProgress();
        mWarrantyCreateHttp.setOnCallbackListener(this);
        mWarrantyCreateHttp.getUserInfoByCode(getView(), this, barCode);
    }

    @Override
    public void setSkuData(ProductSkuBean data) {
        getView().setSkuData(data);
    }

    @Override
    public void setUserInfoData(CustomerListBean.ListBean data) {
        getView().setUserInfoData(data);
    }
}
