/*
 * Loads the brand list and deletes single brands, reporting each result to the registered contract
 * Model. Both requests subscribe a ProgressObserver built with a false flag. On failure, each runs
 * the superclass handling before mModel.setFailure. On a successful delete, the model receives the
 * id that was passed in, not anything read from the response.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBrandManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.presenter.BrandManagePresenter;

public class BrandManageHttp {


    /**
     * Shared by both requests and set through setOnCallbackListener, which must run before either
     * request returns.
     */
    IBrandManageContract.Model mModel;

    public void setOnCallbackListener(IBrandManageContract.Model model) {
        this.mModel = model;
    }

    //获取品牌列表
    public void getBrandManageData(IBrandManageContract.View view, BrandManagePresenter mPresenter, int page, int pageSize) {
        RetrofitClient.getService()
                .getBrandData()
                .compose(RxSchedulers.<ProductBrandBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ProductBrandBean>(mPresenter, false) {
                    @Override
                    public void onSuccess(ProductBrandBean bean) {
                        mModel.setBrandManageData(bean);
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String msg) {
                        super.onFailure(t, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void deleteBrand(IBrandManageContract.View view, BrandManagePresenter mPresenter, String id) {
        RetrofitClient.getService()
                .deleteBrand(id)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter, false) {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // id is the method parameter captured by the anonymous observer. The
                        // CommonBean response is not read, so removal follows from the request
                        // succeeding alone.
                        mModel.removeBrand(id);
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String msg) {
                        super.onFailure(t, code, msg);
                        mModel.setFailure();
                    }
                });
    }


}
