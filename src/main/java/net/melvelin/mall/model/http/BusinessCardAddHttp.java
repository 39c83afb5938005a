/*
 * Loads position and career type lists, uploads a card image, and submits a card as a create or an
 * update. Each method subscribes a single-argument ProgressObserver and forwards only success to
 * the registered contract Model. None overrides onFailure, so failures stay with
 * ProgressObserver's own handling and no model method runs. setOnCallbackListener must be called
 * first because every onSuccess dereferences mModel.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.List;
import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IBusinessCardAddContract;
import net.melvelin.mall.model.bean.CardCareersBean;
import net.melvelin.mall.model.bean.CardPositionBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.presenter.BusinessCardAddPresenter;

import okhttp3.MultipartBody;

public class BusinessCardAddHttp {
    IBusinessCardAddContract.Model mModel;

    public void setOnCallbackListener(IBusinessCardAddContract.Model model) {
        this.mModel = model;
    }

    //获取名片职位类型
    public void getPositionsType(IBusinessCardAddContract.View view, BusinessCardAddPresenter mPresenter) {
        RetrofitClient.getService()
                .getPositionsType()
                .compose(RxSchedulers.<CardPositionBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CardPositionBean>(mPresenter) {
                    @Override
                    public void onSuccess(CardPositionBean data) {
                        mModel.setPositionsType(data);
                    }
                });
    }

    //获取名片行业类型
    public void getCareersType(IBusinessCardAddContract.View view, BusinessCardAddPresenter mPresenter) {
        RetrofitClient.getService()
                .getCareersType()
                .compose(RxSchedulers.<CardCareersBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CardCareersBean>(mPresenter) {
                    @Override
                    public void onSuccess(CardCareersBean data) {
                        mModel.setCareersType(data);
                    }
                });
    }

    //上传图片
    public void uploadImage(IBusinessCardAddContract.View view, BusinessCardAddPresenter mPresenter, List<MultipartBody.Part> list) {
        // Sends only list.get(0); an empty list throws IndexOutOfBoundsException before the
        // request is built, and extra parts are never uploaded.
        RetrofitClient.getService()
                .uploadImage(list.get(0))
                .compose(RxSchedulers.<SingleImageBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<SingleImageBean>(mPresenter) {
                    @Override
                    public void onSuccess(SingleImageBean data) {
                        mModel.setImgUrlData(data);
                    }
                });
    }

    //添加，编辑名片
    public void getCardAdd(IBusinessCardAddContract.View view, BusinessCardAddPresenter mPresenter, Map<String, Object> map, int cardId) {
        (cardId == -1 ? RetrofitClient.getService().getCardCreate(map) : RetrofitClient.getService().getCardUpdate(map))
                .compose(RxSchedulers.<CommonBean>observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean data) {
                        // Reached from either endpoint: a cardId of -1 picks getCardCreate(map),
                        // and any other value, such as 12, picks getCardUpdate(map). Both emit
                        // CommonBean, so the model cannot tell which one ran. cardId only chooses
                        // the endpoint and is not written into map here.
                        mModel.setCardSuccess();
                    }
                });
    }



}
