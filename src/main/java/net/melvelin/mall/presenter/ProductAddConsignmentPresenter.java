/*
 * Lists products for consignment ten at a time, filtered by status, and binds a referrer by id and
 * keyword. A refresh resets start to 0. Each reply gives the view its list with the offset it was
 * fetched at, then moves start to the server's start value. A more value of 0 closes load-more,
 * and a failure only closes refresh. The bind reply is forwarded to the view unchanged.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IProductAddConsignmentContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductAddConsignmentBean;
import net.melvelin.mall.model.http.ProductAddConsignmentHttp;

public class ProductAddConsignmentPresenter extends IProductAddConsignmentContract.Presenter implements IProductAddConsignmentContract.Model {
    ProductAddConsignmentHttp mProductAddConsignmentHttp = new ProductAddConsignmentHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getProductAddConsignmentData(boolean isRefresh, int status) {
        if (isRefresh) {
            // The offset is reset before the listener is set and the request is sent, so a refresh
            // always asks for the first page.
            start = 0;
        }
        mProductAddConsignmentHttp.setOnCallbackListener(this);
        mProductAddConsignmentHttp.getProductAddConsignmentData(getView(), this, start, size, status);
    }

    @Override
    public void getBindRefer(int referId, String keyword) {
        mProductAddConsignmentHttp.setOnCallbackListener(this);
        // referId and keyword are passed through without any checks.
        mProductAddConsignmentHttp.getBindRefer(getView(), this, referId, keyword);
    }

    @Override
    public void setProductAddConsignmentData(ProductAddConsignmentBean productAddBean) {
        getView().finishRefresh();
        if (productAddBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested with. The next line then replaces it
        // with the server's value for the following request.
        getView().setProductAddConsignmentData(productAddBean.getListBeans(), start);
        start = productAddBean.getStart();
    }

    @Override
    public void setFailure() {
        // Only the refresh indicator is closed. start stays where it was, so the failed page is
        // asked for again next time.
        getView().finishRefresh();
    }

    @Override
    public void setBindRefer(CommonBean commonBean) {
        getView().setBindRefer(commonBean);
    }
}
