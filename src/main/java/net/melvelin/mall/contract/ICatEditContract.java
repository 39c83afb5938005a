/*
 * MVP contract for creating or editing a product category. uploadImage returns a SingleImageBean
 * to Model and View. updateData changes a category by categoryId and addData creates one without
 * an id. Both report through success().
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

public interface ICatEditContract {
    interface Model extends BaseModel {
        void setFailure();

        void setImgUrlData(SingleImageBean imageBean);

        void success();

    }

    interface View extends IBaseView {
        void setImgUrlData(SingleImageBean imageBean);

        void success();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void uploadImage(List<MultipartBody.Part> part, int type);

        public abstract void updateData(String categoryId, String name, String logoMediaId);

        public abstract void addData(String name,String logoMediaId);
    }
}
