/*
 * Manages a shop's product list: paging by check status, toggling shelf state, deleting, and
 * setting stock. Every request goes through one ShopProductManageHttp object after this presenter
 * registers as its listener, and results are passed to the view. A stock update takes two steps:
 * getStockData stores the count and product id in fields and requests detail data, and
 * setProSkuData later uses those fields to build the stock payload.
 */
package net.melvelin.mall.presenter;

import android.util.Log;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.contract.IShopProductManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.ShopProductManageBean;
import net.melvelin.mall.model.bean.StockUpdateBean;
import net.melvelin.mall.model.http.ShopProductManageHttp;

public class ShopProductManagePresenter extends IShopProductManageContract.Presenter implements IShopProductManageContract.Model {
    @Override
    public void getShopProductManageData(boolean isRefresh, int checkStatus, int vendorShopId) {
        // A refresh goes back to offset 0. Load-more keeps the start from the last page.
        if (isRefresh) {
            start = 0;
        }
        mShopProductManageHttp.setOnCallbackListener(this);
        mShopProductManageHttp.getShopProductManageData(getView(), this, start, size, checkStatus, vendorShopId);
    }

    @Override
    public void getProLineData(int productId, int shelfStatus) {
        mShopProductManageHttp.setOnCallbackListener(this);
        // Sends the opposite shelf state: 0 sends 1, and anything else sends 0.
        mShopProductManageHttp.getProLineData(getView(), this, productId, shelfStatus == 0 ? 1 : 0);
    }

    @Override
    public void getStockData(int productId, String count, int vendorShopId) {
        // These fields are what setProSkuData reads later. If setProSkuData runs before any
        // getStockData call, it falls back to the defaults "0" and 0.
        this.storage = count;
        this.item_id = productId;
        mShopProductManageHttp.setOnCallbackListener(this);
        // The shop id is sent as a string by concatenating it with "".
        mShopProductManageHttp.getStockDetail(getView(), this, vendorShopId + "");
    }

    @Override
    public void getDeleteData(int productId) {
        mShopProductManageHttp.setOnCallbackListener(this);
        mShopProductManageHttp.getDeleteData(getView(), this, productId);
    }

    ShopProductManageHttp mShopProductManageHttp = new ShopProductManageHttp();

    @Override
    public void setShopProductManageData(ShopProductManageBean dataBean) {
        getView().finishRefresh();
        if (dataBean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // Start is handed over before it is replaced, so the view knows which offset this page
        // came from.
        getView().setShopProductManageData(dataBean.getListBeans(), start);
        start = dataBean.getStart();
    }


    @Override
    public void setProLineData(CommonBean commonBean) {
        getView().setProLineData(commonBean);
    }

    @Override
    public void setProSkuData(ProductSkuBean productSkuBean) {

        List<StockUpdateBean> list = new ArrayList<>();
        // A product with no SKUs sends no stock request and only gets a toast.
        if (productSkuBean.getSku().size() > 0) {
            for (ProductSkuBean.SkuBean skuBean : productSkuBean.getSku()) {
                // Every SKU gets the same count. For example, with 3 SKUs and count "5", three
                // entries each carry storage "5".
                StockUpdateBean stockUpdateBean = new StockUpdateBean(skuBean.getProperties(), storage);
                list.add(stockUpdateBean);

            }
            // The list is serialised by Gson into a JSON array, one object per SKU, and sent as a
            // single string parameter.
            String update = new Gson().toJson(list);
            Log.e("stocks值：",update);
            // Uses the product id saved by getStockData, not an id taken from the SKU response.
            mShopProductManageHttp.getStockData(getView(), this, item_id, update);
        } else ToastUtil.showShort(BaseApplication.getInstance(), "还未设置商品规格，请先设置");
    }

    @Override
    public void setStockData(CommonBean commonBean) {
        getView().setStockData(commonBean);
    }

    @Override
    public void setDeleteData(CommonBean commonBean) {
        getView().setDeleteData(commonBean);
    }

    @Override
    public void setFailure() {
        // Only the refresh indicator stops. The paging offset is kept.
        getView().finishRefresh();
    }

    private int start = 0;
    private int size = 10;
    /**
     * The count and product id waiting for the stock step, set by getStockData.
     */
    private String storage = "0";
    private int item_id = 0;
}
