/*
 * Uploads an image and creates a union through UnionCreateHttp, showing a progress indicator
 * before each request. The image reply and the failure path hide it again. index is carried into
 * the upload, but the reply handlers do not use it.
 */
package net.melvelin.mall.presenter;

import java.util.List;

import net.melvelin.mall.contract.IUnionCreateContract;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.UnionCreateHttp;

import okhttp3.MultipartBody;

public class UnionCreatePresenter extends IUnionCreateContract.Presenter implements IUnionCreateContract.Model {

    UnionCreateHttp mUnionCreateHttp = new UnionCreateHttp();

    @Override
    public void uploadImage(List<MultipartBody.Part> parts, int index) {
        getView().showProgress();
        mUnionCreateHttp.setOnCallbackListener(this);
        mUnionCreateHttp.uploadImage(getView(), this, parts, index);
    }

    @Override
    public void createUnion(String id, String name, String intro, String logo) {
        getView().showProgress();
        mUnionCreateHttp.setOnCallbackListener(this);
        mUnionCreateHttp.createUnion(getView(), this, id, name, intro, logo);
    }

    @Override
    public void setImgUrlData(SingleImageBean data, int index) {
        // The view receives the uploaded image data first; progress is hidden afterwards.
        getView().setImgUrlData(data);
        getView().hideProgress();
    }

    @Override
    public void setFailure(int index) {
        getView().hideProgress();
    }

    @Override
    public void createUnionSuccess() {
        getView().createUnionSuccess();
    }
}
