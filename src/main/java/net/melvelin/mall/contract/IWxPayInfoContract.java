/*
 * Defines the MVP contract for a merchant payment application form. The presenter uploads images,
 * requests a verification code, and submits a new or changed application. Results come back
 * through the View and Model callbacks: an image url or failure, a success, and a countdown start.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

/**
 * 微信支付商户申请
 */
public interface IWxPayInfoContract {
    /**
     * The requestCode in the image callbacks mirrors the one given to Presenter.uploadImage, so a
     * screen with several image slots can tell the results apart.
     */
    interface View extends IBaseView {
        //上传图片
        void setImageUrlData(String url, int requestCode);

        //上传失败
        void setFailure(int requestCode);

        //添加、修改成功
        void onSuccess();

        //验证码倒计时
        void startTimer();
    }

    /**
     * The Model repeats the view's result methods, but setImgUrlData takes the whole
     * SingleImageBean rather than just a url string.
     */
    interface Model extends BaseModel {
        //上传图片
        void setImgUrlData(SingleImageBean bean, int requestCode);

        //上传失败
        void setFailure(int requestCode);

        //添加、修改成功
        void onSuccess();
    }

    /**
     * updateData takes the same nineteen fields as addData, in the same order, with itemId first
     * to name the application to change; getCode also receives a View argument directly.
     */
    abstract class Presenter extends BasePresenter<View> {
        //上传图片
        public abstract void uploadImage(List<MultipartBody.Part> parts, int requestCode);

        //获取验证码
        public abstract void getCode(View view, String phone);

        //添加商户申请
        public abstract void addData(String idCardFront, String idCardBack, String bankAccountNum,
                                     String bankName, String bankFullName, String bankRegionId,
                                     String storeName, String storePhotoIn, String storePhotoOut,
                                     String storeAddress, String storeRegionId, String vendorShortName,
                                     String vendorProductDesc, String vendorServiceContact, String certVendorName,
                                     String certImage, String managerPhone, String code, String managerMail);

        //修改商户申请
        public abstract void updateData(String itemId, String idCardFront, String idCardBack, String bankAccountNum,
                                        String bankName, String bankFullName, String bankRegionId,
                                        String storeName, String storePhotoIn, String storePhotoOut,
                                        String storeAddress, String storeRegionId, String vendorShortName,
                                        String vendorProductDesc, String vendorServiceContact, String certVendorName,
                                        String certImage, String managerPhone, String code, String managerMail);
    }
}
