/*
 * Declares the MVP roles for a product add or edit form. The Presenter loads categories, brands
 * and existing product detail, uploads images, checks authorization and submits the product. Most
 * results reach the Model as a whole bean and the View as the same bean or a nested part. Image
 * and auth results change shape between the two.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.ProductAddBean;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.UploadImageBean;

import okhttp3.MultipartBody;

public interface IProductAddContract {
    interface View extends IBaseView {
        void setCatData(ProductCatBean catData);

        /**
         * Brand data reaches the View as the whole ProductBrandBean, the same type the Model
         * receives.
         */
        void setBrandData(ProductBrandBean brandData);

        void setConfirmData(ProductAddBean confirmData);

        /**
         * Receives the ImagesBean list with an int type, matching the type parameter of
         * uploadImage; the Model's setImgUrlData gets the whole UploadImageBean.
         */
        void setImageUrl(List<UploadImageBean.ImagesBean> data, int type);

        void setProDetailData(ProductDetailBean.ProductBean productData);

        /**
         * The Model's setCheckAuthData receives a ChainDetailBean, but this View method receives
         * just an int.
         */
        void setCheckAuthData(int type);
    }


    interface Model extends BaseModel {
        void setCatData(ProductCatBean catData);

        void setBrandData(ProductBrandBean brandData);

        void setConfirmData(ProductAddBean confirmData);

        void setImgUrlData(UploadImageBean data);

        void setProDetailData(ProductDetailBean data);

        void setCheckAuthData(ChainDetailBean chainDetailBean);
    }

    abstract class Presenter extends BasePresenter<View> {
        /**
         * Category data is fetched by page, while getBrandData takes no arguments.
         */
        public abstract void getCatData(int page);

        public abstract void getBrandData();

        /**
         * cover and image are Strings, not multipart parts, so image upload is a separate step
         * through uploadImage. status and is_point are the only int parameters.
         */
        public abstract void getConfirmData(String productId, String brandId, String catId, String name,
                                            String cover, String image, int status, String desc, int is_point);

        public abstract void uploadImage(List<MultipartBody.Part> files, int type);

        public abstract void getProDetailData(String productId);

        /**
         * Takes no arguments; its result reaches the Model as a ChainDetailBean.
         */
        public abstract void getCheckAuthData();
    }
}
