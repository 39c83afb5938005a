/*
 * Forwards image upload, code request, and the add and update of payment info to a WxPayInfoHttp,
 * and returns its results to the view. Each request first registers this presenter as the http
 * object's listener, then passes the view and this presenter along with the arguments. The
 * callbacks setImgUrlData, setFailure and onSuccess hand results straight to getView().
 */
package net.melvelin.mall.presenter;

import java.util.List;

import net.melvelin.mall.contract.IWxPayInfoContract;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.WxPayInfoHttp;

import okhttp3.MultipartBody;

public class WxPayInfoPresenter extends IWxPayInfoContract.Presenter implements IWxPayInfoContract.Model {

    /**
     * One http object per presenter, shared by every request, so it holds whichever listener was
     * set last.
     */
    WxPayInfoHttp mWxPayInfoHttp = new WxPayInfoHttp();

    @Override
    public void uploadImage(List<MultipartBody.Part> parts, int requestCode) {
        mWxPayInfoHttp.setOnCallbackListener(this);
        mWxPayInfoHttp.uploadImage(getView(), this, parts, requestCode);
    }

    @Override
    public void getCode(IWxPayInfoContract.View view, String phone) {
        // The timer starts before the request whatever its result, and this method uses the view
        // it is given rather than getView().
        view.startTimer();
        mWxPayInfoHttp.setOnCallbackListener(this);
        mWxPayInfoHttp.getCode(view, this, phone);
    }

    @Override
    public void addData(String idCardFront, String idCardBack, String bankAccountNum,
                        String bankName, String bankFullName, String bankRegionId,
                        String storeName, String storePhotoIn, String storePhotoOut,
                        String storeAddress, String storeRegionId, String vendorShortName,
                        String vendorProductDesc, String vendorServiceContact, String certVendorName,
                        String certImage, String managerPhone, String code, String managerMail) {
        mWxPayInfoHttp.setOnCallbackListener(this);
        mWxPayInfoHttp.addData(getView(), this, idCardFront, idCardBack, bankAccountNum,
                bankName, bankFullName, bankRegionId,
                storeName, storePhotoIn, storePhotoOut,
                storeAddress, storeRegionId, vendorShortName,
                vendorProductDesc, vendorServiceContact, certVendorName,
                certImage, managerPhone, code, managerMail);
    }

    /**
     * Takes the same fields as addData, with itemId first, passed as a string.
     */
    @Override
    public void updateData(String itemId, String idCardFront, String idCardBack, String bankAccountNum,
                           String bankName, String bankFullName, String bankRegionId,
                           String storeName, String storePhotoIn, String storePhotoOut,
                           String storeAddress, String storeRegionId, String vendorShortName,
                           String vendorProductDesc, String vendorServiceContact, String certVendorName,
                           String certImage, String managerPhone, String code, String managerMail) {
        mWxPayInfoHttp.setOnCallbackListener(this);
        mWxPayInfoHttp.updateData(getView(), this, itemId, idCardFront, idCardBack, bankAccountNum,
                bankName, bankFullName, bankRegionId,
                storeName, storePhotoIn, storePhotoOut,
                storeAddress, storeRegionId, vendorShortName,
                vendorProductDesc, vendorServiceContact, certVendorName,
                certImage, managerPhone, code, managerMail);
    }

    @Override
    public void setImgUrlData(SingleImageBean bean, int requestCode) {
        // bean must not be null; only its url is passed on, with requestCode unchanged so the view
        // can match the result to its request.
        getView().setImageUrlData(bean.getUrl(), requestCode);
    }

    @Override
    public void setFailure(int requestCode) {
        getView().setFailure(requestCode);
    }

    @Override
    public void onSuccess() {
        getView().onSuccess();
    }
}
