/*
 * Declares the MVP roles for viewing and editing the personal profile. The Presenter loads info,
 * saves name, phone and avatar, and uploads images. Each result has a same-named Model and View
 * method: ManagerInfoBean, CommonBean and SingleImageBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

public interface IPersonalInfoContract {
    interface View extends IBaseView {
        void setUserInfo(ManagerInfoBean list);

        void updateSuccess(CommonBean commonBean);

        void setImgUrlData(SingleImageBean commonBean);
    }

    interface Model extends BaseModel {
        void setUserInfo(ManagerInfoBean list);

        void updateSuccess(CommonBean commonBean);

        void setImgUrlData(SingleImageBean uploadImageBean);

    }


    abstract class Presenter extends BasePresenter<View> {
        public abstract void getUserInfo();

        /**
         * Takes the avatar as a String, while uploadImage takes multipart parts, so uploading an
         * image and saving the profile are two separate calls.
         */
        public abstract void updateInfoData(String name, String phone, String avatar);

        /**
         * Sends OkHttp multipart parts with an int type; the result arrives as a SingleImageBean
         * through setImgUrlData.
         */
        public abstract void uploadImage(List<MultipartBody.Part> parts,int type);

    }
}
