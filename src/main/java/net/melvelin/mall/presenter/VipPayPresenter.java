/*
 * Loads paged VIP payment records and VIP info through VipPayHttp, showing progress after each
 * request is sent. The paged list keeps its offset in start, which is reset to zero on refresh and
 * advanced from each reply. The list reply and the failure path both end the refresh and hide
 * progress, while the info reply passes its data straight to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IVipPayContract;
import net.melvelin.mall.model.bean.PayBean;
import net.melvelin.mall.model.http.VipPayHttp;

public class VipPayPresenter extends IVipPayContract.Presenter implements IVipPayContract.Model {

    VipPayHttp mVipPayHttp = new VipPayHttp();

    private int start = 0;
    private int size = 10;

    @Override
    public void getVipPayData(boolean isRefresh) {
        if (isRefresh == true) {
            start = 0;
        }
        mVipPayHttp.setOnCallbackListener(this);
        mVipPayHttp.getVipPayData(getView(), this, start, size);
        getView().showProgress();
    }

    @Override
    public void getVipInfo() {
        mVipPayHttp.setOnCallbackListener(this);
        mVipPayHttp.getVipInfo(getView(), this);
        getView().showProgress();
    }

    @Override
    public void setVipPayData(PayBean data) {
        getView().finishRefresh();
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the whole PayBean with the offset it was fetched at; start then moves to
        // the reply's value.
        getView().setVipPayData(data, start);
        start = data.getStart();
        getView().hideProgress();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
        getView().hideProgress();
    }

    @Override
    public void setVipInfo(PayBean data) {
        getView().setVipInfo(data);
    }
}
