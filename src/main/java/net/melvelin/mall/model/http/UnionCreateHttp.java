/*
 * Uploads a union image and creates a union, reporting both outcomes to the contract Model set by
 * setOnCallbackListener. uploadImage passes the caller's position back with both success and
 * failure, so the Model can match a reply to the slot that started it. createUnion converts the
 * fee type to an int before sending and signals success with no payload.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IUnionCreateContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.UnionCreatePresenter;

import okhttp3.MultipartBody;

public class UnionCreateHttp {

    IUnionCreateContract.Model mModel;

    public void setOnCallbackListener(IUnionCreateContract.Model model) {
        mModel = model;
    }

    public void uploadImage(IUnionCreateContract.View view, UnionCreatePresenter presenter,
                            List<MultipartBody.Part> image, int position) {
        // Only the first multipart part is sent. An empty list throws IndexOutOfBoundsException
        // before any request is made.
        RetrofitClient.getService().uploadImage(image.get(0))
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<SingleImageBean>(presenter) {
                    @Override
                    public void onSuccess(SingleImageBean imageBean) {
                        mModel.setImgUrlData(imageBean, position);
                    }

                    // position is captured from the enclosing call, so each pending upload reports
                    // its own index even when several are in flight.
                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure(position);
                    }
                });
    }

    public void createUnion(IUnionCreateContract.View view, UnionCreatePresenter presenter,
                            String name, String description, String feeType, String logo) {

        // feeType must be a decimal integer string; for example, "2" becomes 2. Otherwise
        // Integer.parseInt throws NumberFormatException here and no request is sent.
        RetrofitClient.getService().creatUnion(name, description, Integer.parseInt(feeType), logo)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<CommonBean>(presenter) {
                    @Override
                    public void onSuccess(CommonBean unionCreateBean) {
                        mModel.createUnionSuccess();
                    }

                    // After the parent handler runs, failure is reported through the Model's
                    // setFailure(int) with the fixed argument 1.
                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure(1);
                    }
                });
    }

}
