/*
 * Backs the SKU editor. It loads the category property list and a product's current SKUs, submits
 * a price update, and uploads an SKU image. Each request registers this presenter on one
 * ProductSkuHttp, and each reply is forwarded to the view. Only the image upload keeps state, the
 * row position, between call and reply.
 */
package net.melvelin.mall.presenter;

import java.util.List;

import net.melvelin.mall.contract.IProductSkuContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.ProductSkuHttp;

import okhttp3.MultipartBody;

public class ProductSkuPresenter extends IProductSkuContract.Presenter implements IProductSkuContract.Model {
    ProductSkuHttp mProductSkuHttp = new ProductSkuHttp();
    /**
     * Row the pending image upload belongs to. A second upload started before the first reply
     * overwrites it, so both replies report the newer position.
     */
    int imgPosition = 0;


    @Override
    public void getCatListData() {
        mProductSkuHttp.setOnCallbackListener(this);
        mProductSkuHttp.getCatListData(getView(), this);
    }

    @Override
    public void getProSkuData(String productId) {
        mProductSkuHttp.setOnCallbackListener(this);
        mProductSkuHttp.getProSkuData(getView(), this, productId);
    }

    @Override
    public void getUpdateSku(String price, String productId) {
        mProductSkuHttp.setOnCallbackListener(this);
        mProductSkuHttp.getUpdateSku(getView(), this, price, productId);
    }

    @Override
    public void uploadImage(List<MultipartBody.Part> partList, int position) {
        imgPosition = position;
        mProductSkuHttp.setOnCallbackListener(this);
        mProductSkuHttp.uploadImage(getView(), this, partList);
    }

    @Override
    public void setCatListData(ProductSkuBean bean) {
        // Only the properties list is taken from the category reply, and it goes to showSkuData
        // rather than setProSkuData.
        getView().showSkuData(bean.getProperties());
    }

    @Override
    public void setProSkuData(ProductSkuBean bean) {
        getView().setProSkuData(bean);
    }

    @Override
    public void setUpdateSku(CommonBean commonBean) {
        getView().setUpdateSku(commonBean);
    }

    @Override
    public void setImgUrlData(SingleImageBean bean) {
        // Pairs the returned URL with the position stored by uploadImage.
        getView().setImageUrl(imgPosition, bean.getUrl());
    }

}
