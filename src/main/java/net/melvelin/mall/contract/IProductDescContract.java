/*
 * Declares the MVP roles for editing a product's description and media. The Presenter loads detail
 * and media, saves the description, sets offline status, binds to a shop, uploads images, updates
 * and deletes media, and loads shops. Several View methods carry flags or ids that their Model
 * counterparts do not receive. Upload progress is shown through three View-only methods.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MediasUploadBean;
import net.melvelin.mall.model.bean.ProductDescMediaBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.ShopBindProBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.UploadImageBean;

import okhttp3.MultipartBody;

public interface IProductDescContract {
    interface View extends IBaseView {
        void setProDetailData(ProductDetailBean.ProductBean productData);

        /**
         * The View method takes an isPublic flag, but the Model's setUpDateDescData receives only
         * a CommonBean, so the flag given to getConfirmData does not reach the Model.
         */
        void setUpDateDescData(CommonBean commonBean, boolean isPublic);

        /**
         * Takes isPublic, while the Model's setAddSuccess takes nothing.
         */
        void setAddSuccess(boolean isPublic);

        /**
         * No Model method has this signature; the nearest is setShopManageData, which receives a
         * whole ShopManageBean.
         */
        void setShopUse(boolean isLoad, int shopId);

        void setOfflineData(CommonBean offlineData);

        void setBindProData(ShopBindProBean bindPro);

        /**
         * Takes an int id, while the Model's setProMediaDeleteData receives only a CommonBean.
         */
        void setProMediaDeleteSuccess(int mediaId);

        void setProVideoData(List<ProductDescMediaBean.MediasBean> proMediasData);

        void setImageUrl(List<UploadImageBean.ImagesBean> data, int type);

        /**
         * setProgressView takes an int progress, showProgressView and hideProgressView bracket it,
         * and hideProgressView carries a boolean. None of the three has a Model counterpart.
         */
        void setProgressView(int progress);

        void showProgressView();

        void hideProgressView(boolean isShow);
    }


    interface Model extends BaseModel {
        void setProDetailData(ProductDetailBean data);

        void setUpDateDescData(CommonBean commonBean);

        void setAddSuccess();

        void setOfflineData(CommonBean commonBean);

        void setBindProData(ShopBindProBean shopBindProBean);

        /**
         * Despite its get prefix, this Model receiver takes the whole ProductDescMediaBean, while
         * the View's setProVideoData gets its MediasBean list.
         */
        void getProVideoData(ProductDescMediaBean data);

        void setImgUrlData(UploadImageBean data);

        void setProMediaDeleteData(CommonBean data);

        /**
         * Receives a MediasUploadBean and has no View counterpart.
         */
        void setOssAuth(MediasUploadBean bean);

        void setShopManageData(ShopManageBean shopManageBean);

    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProDetailData(String productId);

        /**
         * isPublic is the third argument here and the flag that setUpDateDescData and
         * setAddSuccess carry on the View side.
         */
        public abstract void getConfirmData(String productId, String desc, boolean isPublic);

        public abstract void getOfflineData(String productId, int status);

        public abstract void getBindProData(int shopId, String refer);

        public abstract void getProVideoData(String productId);

        public abstract void uploadImage(List<MultipartBody.Part> files, int type);

        /**
         * Unlike getProDetailData and getOfflineData, which take a String productId, this method
         * takes productId as an int, plus an int attachId.
         */
        public abstract void getProMediaDeleteData(int productId, int attachId);

        /**
         * Sends fileName and name as Strings plus a boolean isDescPublic.
         */
        public abstract void getUpdateVideoData(String productId, String fileName, String name, boolean isDescPublic);

        public abstract void getShopManageData();
    }
}
