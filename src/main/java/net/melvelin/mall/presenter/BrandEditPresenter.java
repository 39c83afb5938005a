/*
 * Saves brand edits: uploading an image, updating an existing brand by id, or adding a new brand.
 * Each call goes through BrandEditHttp with this presenter set as its callback. Update and add
 * show a progress indicator first. The callbacks hide the indicator and pass either the uploaded
 * image or a success signal to the view.
 */
package net.melvelin.mall.presenter;

import java.util.List;

import net.melvelin.mall.contract.IBrandEditContract;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.BrandEditHttp;

import okhttp3.MultipartBody;

public class BrandEditPresenter extends IBrandEditContract.Presenter implements IBrandEditContract.Model {

    BrandEditHttp mBrandEditHttp = new BrandEditHttp();

    @Override
    public void uploadImage(List<MultipartBody.Part> file, int position) {
        // Register before each request so the reply comes back to this presenter.
        mBrandEditHttp.setOnCallbackListener(this);
        mBrandEditHttp.uploadImage(getView(), this, file);
    }

    @Override
    public void updateData(String id, String brand, String eng_brand) {
        getView().showProgress();
        mBrandEditHttp.setOnCallbackListener(this);
        mBrandEditHttp.uppdateData(getView(), this, id, brand, eng_brand);
    }

    @Override
    public void addData(String brand, String eng_brand) {
        getView().showProgress();
        mBrandEditHttp.setOnCallbackListener(this);
        mBrandEditHttp.addData(getView(), this, brand, eng_brand);
    }

    @Override
    public void setImgUrlData(SingleImageBean data) {
        getView().setImgUrlData(data);
        getView().hideProgress();
    }

    @Override
    public void success() {
        // The view is told of success before the indicator is hidden.
        getView().success();
        getView().hideProgress();
    }

    @Override
    public void setFailure() {
        // Only the indicator is cleared; the view receives no failure signal.
        getView().hideProgress();
    }
}
