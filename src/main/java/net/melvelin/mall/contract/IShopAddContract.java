/*
 * Contract for the add-shop form. The Presenter uploads multipart image parts, submits shop fields
 * with coordinates and a category id, loads an existing shop's details, and records an image URL.
 * The Model here declares no failure method, unlike most contracts in this package.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ShopAddBean;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

/**
 * 添加店铺
 */
public interface IShopAddContract {
    abstract class Presenter extends BasePresenter<IShopAddContract.View> {
        /**
         * Parts are OkHttp multipart pieces, so the caller builds each file part before calling,
         * and type is passed alongside unchanged.
         */
        public abstract void uploadImage(List<MultipartBody.Part> parts, int type);

        /**
         * latitude and longitude are doubles, while every other field except categoryId is a
         * String.
         */
        public abstract void getConfirmInfo(String shopName, String shopOwner, String phoneNumber, double latitude, double longitude, int categoryId);

        public abstract void getShopDetail(int shopId);

        /**
         * The only Presenter method here with no matching result method on View or Model.
         */
        public abstract void setImageUrl(String url);
    }

    interface View extends IBaseView {
        void setImgUrlData(SingleImageBean imageBean);

        /**
         * The isImage flag goes through Model and View with the same signature, so it has to be
         * forwarded along with the bean.
         */
        void setConfirmInfo(ShopAddBean bean, boolean isImage);

        void setShopDetail(ShopDetailBean bean);
    }

    interface Model extends BaseModel {
        void setImgUrlData(SingleImageBean msg);

        void setConfirmInfo(ShopAddBean msg, boolean isImage);

        void setShopDetail(ShopDetailBean msg);
    }
}
