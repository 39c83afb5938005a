/*
 * Fetches a filtered, paged product list through SaleProductHttp, along with the data behind its
 * filters: category and brand lists at a given level, a source list, and an account string for a
 * shop. It also sends favourite changes. Each call registers this presenter as the listener first.
 * List responses manage the start offset and the view's refresh and load-more state, and every
 * other response is passed straight to the view.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.ISaleProductContract;
import net.melvelin.mall.model.bean.BrandListBean;
import net.melvelin.mall.model.bean.CatListBean;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.bean.SourceListBean;
import net.melvelin.mall.model.http.SaleProductHttp;

public class SaleProductPresenter extends ISaleProductContract.Presenter implements ISaleProductContract.Model {

    SaleProductHttp mSaleProductHttp = new SaleProductHttp();

    /**
     * start is the next page offset and is kept between calls; size asks for 10 products per page.
     */
    private int start = 0;
    private int size = 10;

    @Override
    public void getSaleProductData(boolean isRefresh, int shopId, String cat, String brand, String sourceId, String keywords) {
        mSaleProductHttp.setOnCallbackListener(this);
        if (isRefresh) {
            start = 0;
        }
        mSaleProductHttp.setOnCallbackListener(this);
        mSaleProductHttp.getSaleProductData(getView(),this, start, size, shopId, cat, brand, sourceId, keywords);
    }

    @Override
    public void getCatsData(int level, String ids) {
        mSaleProductHttp.setOnCallbackListener(this);
        mSaleProductHttp.getCatsData(getView(),this, level, ids);
    }

    @Override
    public void getBrandsData(int level, String ids) {
        mSaleProductHttp.setOnCallbackListener(this);
        mSaleProductHttp.getBrandsData(getView(),this, level, ids);
    }

    @Override
    public void getServerNimid(int shopId) {
        mSaleProductHttp.setOnCallbackListener(this);
        mSaleProductHttp.getServerNimId(getView(),this, shopId);
    }

    @Override
    public void getSourceData(int id) {
        mSaleProductHttp.setOnCallbackListener(this);
        mSaleProductHttp.getSourceData(getView(),this, id);
    }

    @Override
    public void getHandlerFavourite(int cat_id, int product_id, int favourites, int has_favourite) {
        mSaleProductHttp.setOnCallbackListener(this);
        // All four values are forwarded unchanged; the result callback gets no bean, so the view
        // only learns that the call completed.
        mSaleProductHttp.getHandlerFavourite(getView(),this, cat_id, product_id, favourites, has_favourite);
    }

    @Override
    public void setHandlerFavourite() {
        getView().setHandlerFavourite();
    }

    @Override
    public void setSaleProductData(SaleProductBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested at; start then takes the next offset
        // from the response.
        getView().setSaleProductData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setSaleProductCatListData(CatListBean bean) {
        getView().setSaleProductCatListData(bean);
    }

    @Override
    public void setSaleProductBrandList(BrandListBean bean) {
        getView().setSaleProductBrandList(bean);
    }

    @Override
    public void setNimAccount(String nim_account) {
        getView().setNimAccount(nim_account);
    }

    @Override
    public void setSaleProductSourceList(SourceListBean bean) {
        getView().setSaleProductSourceList(bean);
    }


}
