/*
 * MVP contract for adding a video with a name and description, showing upload progress and
 * reporting success; the Model also receives a MediasUploadBean for upload authorization.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.MediasUploadBean;

public interface IMediaAddContract {

    interface View extends IBaseView {

        //新增视频成功
        void setAddSuccess();

        //显示上传进度
        void showProgressView();

        //隐藏上传进度
        void hideProgressView(boolean success);

        //设置上传进度
        void setProgressView(int path);

    }

    interface Model extends BaseModel {

        //新增视频成功
        void setAddSuccess();

        //获取上传密钥
        void setOssAuth(MediasUploadBean bean);

    }

    /**
     * isTrueData returns a boolean for the name and description, so the input can be checked
     * before getReleaseData is called.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取新增视频
        public abstract void getReleaseData(String name, String des);

        //判断输入内容是否正确
        public abstract boolean isTrueData(String name, String des);

    }

}
