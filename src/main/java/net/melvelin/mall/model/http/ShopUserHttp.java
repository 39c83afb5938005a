/*
 * Requests one page of shop users and routes the result to the registered contract Model. On
 * success it calls setShopUserData; on failure it calls setFailure after ProgressObserver's own
 * failure handling. The Model must be registered through setOnCallbackListener before the reply
 * returns, because both callbacks call it directly.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopUserContract;
import net.melvelin.mall.model.bean.ShopUserBean;
import net.melvelin.mall.presenter.ShopUserPresenter;

public class ShopUserHttp {
    IShopUserContract.Model mModel;

    public void setOnCallbackListener(IShopUserContract.Model model) {
        mModel = model;
    }

    /**
     * page and pageSize pass to the service untouched, and the observer is built with false as its
     * second argument.
     */
    public void getShopUserData(IShopUserContract.View view, ShopUserPresenter presenter, int page, int pageSize) {
        RetrofitClient.getService().getShopUserData(page, pageSize)
                .compose(RxSchedulers.observableIO2Main(view)) //切换线程
                .subscribe(new ProgressObserver<ShopUserBean>(presenter, false) {
                    @Override
                    public void onSuccess(ShopUserBean userBean) {
                        mModel.setShopUserData(userBean);
                    }

                    @Override
                    public void onFailure(Throwable e, int code, String msg) {
                        super.onFailure(e, code, msg);
                        mModel.setFailure();
                    }
                });
    }
}
