/*
 * Loads the card introduction templates and forwards the CardIntroduceModelBean to the registered
 * contract Model through setIntroTpl. The request takes no arguments. setOnCallbackListener must
 * run first, since onSuccess dereferences mModel, and failures are left to ProgressObserver with
 * no model call.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBusinessCardIntroduceContract;
import net.melvelin.mall.model.bean.CardIntroduceModelBean;
import net.melvelin.mall.presenter.BusinessCardIntroducePresenter;

public class BusinessCardIntroduceHttp {
    IBusinessCardIntroduceContract.Model mModel;

    public void setOnCallbackListener(IBusinessCardIntroduceContract.Model model) {
        this.mModel = model;
    }

    //获取名片模板简介
    public void getIntroTpl(IBusinessCardIntroduceContract.View view, BusinessCardIntroducePresenter mPresenter) {
        RetrofitClient.getService()
                .getIntroTpl()
                .compose(RxSchedulers.<CardIntroduceModelBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CardIntroduceModelBean>(mPresenter) {
                    @Override
                    public void onSuccess(CardIntroduceModelBean data) {
                        mModel.setIntroTpl(data);
                    }
                });
    }




}
