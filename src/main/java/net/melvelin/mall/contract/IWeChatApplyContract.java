/*
 * Submits a WeChat real-name application: images are uploaded as multipart parts, then an
 * application is sent with identity fields, two ID image strings, an account and a payFlow int.
 * The model receives SingleImageBean and CommonBean, while the view gets a plain url with a type
 * and a parameterless completion callback.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

/**
 * 微信实名申请
 */
public interface IWeChatApplyContract {
    interface Model extends BaseModel {
        //上传
        void setImgUrlData(SingleImageBean singleImageBean);

        //申请微信实名
        void setWeChatApplyData(CommonBean commonBean);
    }

    /**
     * The view gets a url String and type, whereas the model's setImgUrlData has a SingleImageBean
     * and no type.
     */
    interface View extends IBaseView {
        //上传图片
        void setImgUrlData(String url, int type);

        //申请微信实名
        void setWeChatApplyData();
    }

    /**
     * IDImg1 and IDImg2 are passed as Strings, not as parts.
     */
    abstract class Presenter extends BasePresenter<View> {
        //上传
        public abstract void uploadImage(List<MultipartBody.Part> parts, int type);

        //申请微信实名
        public abstract void getWeChatApplyData(String name, String IDNumber, String WeChat,
                                                String IDImg1, String IDImg2, String Account,
                                                int payFlow);
    }

}
