/*
 * Fetches card tags with a caller-built map of integer values and forwards the CardTagsBean to the
 * registered contract Model through setCardTags.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBusinessCardTagsContract;
import net.melvelin.mall.model.bean.CardTagsBean;
import net.melvelin.mall.presenter.BusinessCardTagsPresenter;

public class BusinessCardTagsHttp {
    IBusinessCardTagsContract.Model mModel;

    public void setOnCallbackListener(IBusinessCardTagsContract.Model model) {
        this.mModel = model;
    }

    //获取名片标签
    public void getCardTags(IBusinessCardTagsContract.View view, BusinessCardTagsPresenter mPresenter, Map<String, Integer> map) {
        // The map goes to the service as given, so its keys must be the ones getCardTags expects;
        // nothing is added or checked here, and a failure reaches only ProgressObserver.
        RetrofitClient.getService()
                .getCardTags(map)
                .compose(RxSchedulers.<CardTagsBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CardTagsBean>(mPresenter) {
                    @Override
                    public void onSuccess(CardTagsBean data) {
                        mModel.setCardTags(data);
                    }
                });
    }




}
