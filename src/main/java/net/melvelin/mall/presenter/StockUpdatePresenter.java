/*
 * Handles stock work for one sku through StockUpdateHttp: reading its detail, confirming stock by
 * sku and barcode, and a product-line request. The confirm reply does not carry the two flags the
 * view needs, so getStockData stores isOnline and intentType in fields and setStockData hands them
 * back with the result.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IStockUpdateContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.http.StockUpdateHttp;

public class StockUpdatePresenter extends IStockUpdateContract.Presenter implements IStockUpdateContract.Model {

    StockUpdateHttp mStockUpdateHttp = new StockUpdateHttp();

    /**
     * These are kept only between a confirm request and its reply; a second confirm started before
     * the first returns overwrites them.
     */
    private boolean isOnline = false;
    private int intentType = 0;

    @Override
    public void getStockDetail(int sku) {
        mStockUpdateHttp.setOnCallbackListener(this);
        mStockUpdateHttp.getStockDetail(getView(), this, sku);
    }

    @Override
    public void getStockData(int sku, String barcode, boolean isOnline, int intentType) {

        this.isOnline = isOnline;
        this.intentType = intentType;

        mStockUpdateHttp.setOnCallbackListener(this);
        mStockUpdateHttp.getConfirmStock(getView(), this, sku, barcode);
    }

    @Override
    public void getProLineData(int id, int type, int status) {
        mStockUpdateHttp.setOnCallbackListener(this);
        // id, type and status are passed through unchanged; the reply is handed to the view whole.
        mStockUpdateHttp.getProLineData(getView(), this, id, type, status);
    }

    @Override
    public void setStockDetail(ProductSkuBean data) {
        getView().setStockDetail(data);
    }

    @Override
    public void setStockData(CommonBean data) {
        getView().setStockData(data, isOnline, intentType);
    }

    @Override
    public void setProLineData(CommonBean data) {
        getView().setProLineData(data);
    }
}
