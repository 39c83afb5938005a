/*
 * Declares the MVP roles for editing a product's SKUs. The Presenter loads SKU data and category
 * data, uploads images and sends SKU updates. The Model receives whole beans. The View receives
 * the SKU bean, an image result reduced to a type and a URL, the update result, and a properties
 * list.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;
import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

public interface IProductSkuContract {
    interface View extends IBaseView {
        void setProSkuData(ProductSkuBean skuData);

        /**
         * The View gets an int type and a single String url, while the Model's setImgUrlData gets
         * a whole SingleImageBean.
         */
        void setImageUrl(int type, String url);

        void setUpdateSku(CommonBean skuBean);

        /**
         * Takes just the PropertiesBean list, and no Model method has the same name. setProSkuData
         * and setCatListData both receive a whole ProductSkuBean.
         */
        void showSkuData(List<ProductSkuBean.PropertiesBean> properties);
    }

    interface Model extends BaseModel {
        void setProSkuData(ProductSkuBean data);

        void setImgUrlData(SingleImageBean uploadImageBean);

        void setCatListData(ProductSkuBean data);

        void setUpdateSku(CommonBean skuBean);
    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getProSkuData(String productId);

        public abstract void uploadImage(List<MultipartBody.Part> files, int type);

        /**
         * Takes no arguments, but its Model receiver takes a ProductSkuBean, the same type as the
         * SKU load.
         */
        public abstract void getCatListData();

        /**
         * The SKU data travels as one String, skuJson, beside the productId.
         */
        public abstract void getUpdateSku(String productId,String skuJson);
    }
}
