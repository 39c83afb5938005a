/*
 * Saves category edits: uploading an image, updating an entry by id, or adding one. Each request
 * goes through CatEditHttp with this presenter as the callback. Every request shows progress
 * first, and setImgUrlData, success or setFailure hides it again.
 */
package net.melvelin.mall.presenter;

import java.util.List;

import net.melvelin.mall.contract.ICatEditContract;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.CatEditHttp;

import okhttp3.MultipartBody;

public class CatEditPresenter extends ICatEditContract.Presenter implements ICatEditContract.Model {

    CatEditHttp mCatEditHttp = new CatEditHttp();

    @Override
    public void uploadImage(List<MultipartBody.Part> file, int position) {
        // Unlike the other requests in these edit screens, the upload shows progress too, so the
        // hides in the callbacks balance it.
        getView().showProgress();
        mCatEditHttp.setOnCallbackListener(this);
        mCatEditHttp.uploadImage(getView(), this, file);
    }

    @Override
    public void updateData(String id, String brand, String eng_brand) {
        getView().showProgress();
        mCatEditHttp.setOnCallbackListener(this);
        mCatEditHttp.uppdateData(getView(), this, id, brand, eng_brand);
    }

    @Override
    public void addData(String brand, String eng_brand) {
        getView().showProgress();
        mCatEditHttp.setOnCallbackListener(this);
        mCatEditHttp.addData(getView(), this, brand, eng_brand);
    }

    @Override
    public void setImgUrlData(SingleImageBean data) {
        getView().setImgUrlData(data);
        getView().hideProgress();
    }

    @Override
    public void success() {
        // The success signal reaches the view before the indicator is cleared.
        getView().success();
        getView().hideProgress();
    }

    @Override
    public void setFailure() {
        // A failure only clears the indicator and sends no other signal.
        getView().hideProgress();
    }
}
