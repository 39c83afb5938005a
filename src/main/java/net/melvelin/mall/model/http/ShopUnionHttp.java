/*
 * Lists unions page by page, submits a join request and loads the conditions for joining, handing
 * each reply to the model set through setOnCallbackListener. All three apply
 * RxSchedulers.observableIO2Main(view) and a ProgressObserver built from the presenter. Only the
 * list load reports failure to the model, and mModel must be set before any reply arrives.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import java.util.Map;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IShopUnionContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.MarketListBean;
import net.melvelin.mall.model.bean.ShopUnionJoinConfigBean;
import net.melvelin.mall.presenter.ShopUnionPresenter;

public class ShopUnionHttp {

    IShopUnionContract.Model mModel;

    public void setOnCallbackListener(IShopUnionContract.Model model) {
        mModel = model;
    }

    /**
     * 商盟列表
     *
     * @param view
     * @param shopUnionPresenter
     */
    public void getShopUnionData(IShopUnionContract.View view, ShopUnionPresenter shopUnionPresenter, int pageNum, int pageSize, int data, boolean isShowDialog) {

        // pageNum, pageSize and data go to getMarketListData in this order; the reply is a
        // MarketListBean passed to setShopUnionData.
        RetrofitClient.getService().getMarketListData(pageNum, pageSize, data)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<MarketListBean>(shopUnionPresenter, isShowDialog) {
                    @Override
                    public void onSuccess(MarketListBean response) {
                        mModel.setShopUnionData(response);
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String msg) {
                        super.onFailure(e, errorCode, msg);
                        mModel.setFailure();
                    }
                });

    }

    /**
     * 加入商盟
     *
     * @param view
     * @param shopUnionPresenter
     */
    public void getJoinUnion(IShopUnionContract.View view, ShopUnionPresenter shopUnionPresenter, Map<String, Object> map) {

        // The caller's map is sent as is, so the caller owns its keys and values; nothing is added
        // or checked here.
        RetrofitClient.getService().getJoinUnion(map)
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<CommonBean>(shopUnionPresenter) {
                    @Override
                    public void onSuccess(CommonBean response) {
                        mModel.setJoinUnion(response);
                    }
                });

    }

    /**
     * 商盟加入条件配置
     *
     * @param view
     * @param shopUnionPresenter
     */
    public void getUnionConfigData(IShopUnionContract.View view, ShopUnionPresenter shopUnionPresenter) {

        // Takes no input; the join conditions come back as a ShopUnionJoinConfigBean.
        RetrofitClient.getService().getUnionConfigData()
                .compose(RxSchedulers.observableIO2Main(view))
                .subscribe(new ProgressObserver<ShopUnionJoinConfigBean>(shopUnionPresenter) {
                    @Override
                    public void onSuccess(ShopUnionJoinConfigBean response) {
                        mModel.setUnionConfigData(response);
                    }
                });

    }

}
