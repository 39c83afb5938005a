/*
 * Loads the category list and deletes single categories, mirroring the brand management class.
 * Both requests use a ProgressObserver with a false flag and forward success to the registered
 * contract Model. On failure, each runs the superclass handling before mModel.setFailure.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.ICatManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.presenter.CatManagePresenter;

public class CatManageHttp {


    /**
     * Set through setOnCallbackListener, which must run before either request returns.
     */
    ICatManageContract.Model mModel;

    public void setOnCallbackListener(ICatManageContract.Model model) {
        this.mModel = model;
    }

    public void getCatManageData(ICatManageContract.View view, CatManagePresenter mPresenter, int page, int pageSize) {
        // getCatData receives the constant 2 on every call.
        RetrofitClient.getService()
                .getCatData(2)
                .compose(RxSchedulers.<ProductCatBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<ProductCatBean>(mPresenter, false) {
                    @Override
                    public void onSuccess(ProductCatBean bean) {
                        mModel.setCatManageData(bean);
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String msg) {
                        super.onFailure(t, code, msg);
                        mModel.setFailure();
                    }
                });
    }

    public void deleteCat(ICatManageContract.View view, CatManagePresenter mPresenter, String id) {
        RetrofitClient.getService()
                .deleteCat(id)
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter, false) {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // The model gets the id passed to deleteCat, captured by the observer; the
                        // CommonBean response is not read.
                        mModel.removeCat(id);
                    }

                    @Override
                    public void onFailure(Throwable t, int code, String msg) {
                        super.onFailure(t, code, msg);
                        mModel.setFailure();
                    }
                });
    }


}
