/*
 * Pages through the product brand list and deletes brands. getBrandManageData sends the current
 * offset and size; the reply reaches setBrandManageData, which ends the refresh animation, hands
 * the data to the view and stores the next offset. deleteBrand's reply arrives in removeBrand with
 * the id to drop.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IBrandManageContract;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.model.http.BrandManageHttp;

public class BrandManagePresenter extends IBrandManageContract.Presenter implements IBrandManageContract.Model {

    BrandManageHttp mBrandManageHttp = new BrandManageHttp();

    /**
     * Offset of the next page. It is reset on refresh and replaced by each reply's start value.
     */
    private int start = 0;
    /**
     * Sent as the size with every request; this class holds it at 0 and never changes it.
     */
    private int size = 0;

    @Override
    public void getBrandManageData(boolean isRefresh) {
        mBrandManageHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mBrandManageHttp.setOnCallbackListener(this);
        mBrandManageHttp.getBrandManageData(getView(), this, start, size);
    }

    @Override
    public void deleteBrand(String bid) {
        mBrandManageHttp.setOnCallbackListener(this);
        mBrandManageHttp.deleteBrand(getView(), this, bid);
    }

    @Override
    public void setBrandManageData(ProductBrandBean data) {
        //去掉动画
        getView().finishRefresh();
        // A more value of 0 means no further pages, so load-more stops.
        if (data.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The whole bean goes to the view with the offset it was requested from.
        getView().setBrandManageData(data, start);
        start = data.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
        getView().hideProgress();
    }

    @Override
    public void removeBrand(String data) {
        getView().removeBrand(data);
        getView().hideProgress();
    }


}
