/*
 * Handles union creation: images are uploaded as multipart parts, and a union is created from
 * String fields. The type given to uploadImage appears in the model's setImgUrlData and
 * setFailure, but not in the view's setImgUrlData.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

/**
 * 创建联盟
 */
public interface IUnionCreateContract {
    /**
     * setFailure takes an int type, unlike the parameterless setFailure declared in the other
     * contracts here.
     */
    interface Model extends BaseModel {
        //上传图片
        void setImgUrlData(SingleImageBean singleImageBean, int type);

        //创建联盟
        void createUnionSuccess();

        //失败
        void setFailure(int type);
    }

    interface View extends IBaseView {
        //上传图片
        void setImgUrlData(SingleImageBean singleImageBean);

        //创建联盟
        void createUnionSuccess();
    }

    /**
     * createUnion takes only Strings, so the logo goes in as a String rather than as multipart
     * parts.
     */
    abstract class Presenter extends BasePresenter<View> {
        //上传图片
        public abstract void uploadImage(List<MultipartBody.Part> parts, int type);

        //创建联盟
        public abstract void createUnion(String unican, String logo, String name, String desc);
    }

}
