/*
 * Loads the charge/payment list and the balance through ChargePayHttp, showing a progress
 * indicator for each request. Both success callbacks and setFailure end the refresh and hide that
 * indicator again, so every request that shows progress ends with it hidden.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IChargePayContract;
import net.melvelin.mall.model.bean.BalanceBean;
import net.melvelin.mall.model.bean.PayBean;
import net.melvelin.mall.model.http.ChargePayHttp;

public class ChargePayPresenter extends IChargePayContract.Presenter implements IChargePayContract.Model {
    ChargePayHttp mChargePayHttp = new ChargePayHttp();
    @Override
    public void getChargePayListData(boolean refresh) {
        mChargePayHttp.setOnCallbackListener(this);
        mChargePayHttp.getChargePayListData(getView(), this);
        // Progress is shown after the request is issued, and the matching hide comes in
        // setChargePayListData or setFailure.
        getView().showProgress();
    }

    @Override
    public void getChargePayData(boolean refresh) {
        mChargePayHttp.setOnCallbackListener(this);
        mChargePayHttp.getChargePayData(getView(), this);
        getView().showProgress();
    }

    @Override
    public void setChargePayListData(PayBean bean) {
        getView().finishRefresh();
        // A more value of 0 stops further load-more, and the whole bean, not just a list, goes to
        // the view.
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        getView().setChargePayListData(bean);
        getView().hideProgress();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
        getView().hideProgress();
    }

    @Override
    public void setChargePayData(BalanceBean bean) {
        getView().finishRefresh();
        getView().setChargePayData(bean);
        getView().hideProgress();
    }

}
