/*
 * Requests the current authentication record through CompanyInfoHttp and, on reply, passes only
 * the chain object from the returned bean to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ICompanyInfoContract;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.http.CompanyInfoHttp;

public class CompanyInfoPresenter extends ICompanyInfoContract.Presenter implements ICompanyInfoContract.Model {
    CompanyInfoHttp mCompanyInfoHttp = new CompanyInfoHttp();

    @Override
    public void getCheckAuthData() {
        mCompanyInfoHttp.setOnCallbackListener(this);
        mCompanyInfoHttp.getCheckAuthData(getView(), this);
    }

    @Override
    public void setCheckAuthData(ChainDetailBean bean) {
        getView().setCheckAuthData(bean.getChain());
    }

}
