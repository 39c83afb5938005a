/*
 * Reads and writes configuration for one of four scopes chosen by a type code, and passes the
 * config or the update response to the model set through setOnCallbackListener. Both methods map
 * the type to a service endpoint in a switch. The chosen call then runs through the
 * observableIO2Main transformer bound to the view and a ProgressObserver tied to the presenter.
 * Types 1 and 3 also send the shop id, while types 2 and 4 do not. Neither method reports failures
 * to the model.
 */
package net.melvelin.mall.model.http;

import com.common.https.observers_extension.ProgressObserver;
import com.common.https.scheduler.RxSchedulers;

import io.reactivex.Observable;

import net.melvelin.mall.api.RetrofitClient;
import net.melvelin.mall.contract.IConfigContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ConfigBean;
import net.melvelin.mall.presenter.ConfigPresenter;

public class ConfigHttp {
    IConfigContract.Model mModel;

    public void setOnCallbackListener(IConfigContract.Model mModel) {
        this.mModel = mModel;
    }

    /**
     * 请求
     * @param mView
     * @param mPresenter
     * @param shopId
     * @param type
     * @param id
     */
    public void getConfig(IConfigContract.View mView, ConfigPresenter mPresenter, int shopId, int type, int id) {

        Observable observable = null;
        // The type picks the endpoint. 1 is getShopProductConfig with shopId and id, 2 is
        // getShopManagerConfig with id only, 3 is getShopUnionConfig with shopId and id, and 4 is
        // getChainConfig with id only. For example, shopId 5, type 2 and id 7 calls
        // getShopManagerConfig(7), and 5 is not sent.
        switch (type) {
            case 1:
                observable = RetrofitClient.getService().getShopProductConfig(shopId, id);
                break;
            case 2:
                observable = RetrofitClient.getService().getShopManagerConfig(id);
                break;
            case 3:
                observable = RetrofitClient.getService().getShopUnionConfig(shopId, id);
                break;
            case 4:
                observable = RetrofitClient.getService().getChainConfig(id);
                break;
        }
        observable.compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<ConfigBean>(mPresenter) {
                    @Override
                    public void onSuccess(ConfigBean baseBean) {
                        mModel.setConfig(baseBean);
                    }


                });
    }

    /**
     * 更新配置
     * @param mView
     * @param mPresenter
     * @param shopId
     * @param configs
     * @param type
     */
    public void getUpdateConfig(IConfigContract.View mView, ConfigPresenter mPresenter, int shopId, String configs, int type) {

        Observable observable = null;
        // Uses the same type codes as getConfig. Type 4 calls the getChainConfig overload that
        // takes the configs string instead of an id. configs is passed on as given.
        switch (type) {
            case 1:
                observable = RetrofitClient.getService().getUpdateConfig(shopId, configs);
                break;
            case 2:
                observable = RetrofitClient.getService().getUpdateManagerConfig(configs);
                break;
            case 3:
                observable = RetrofitClient.getService().getUpdateUnionConfig(shopId, configs);
                break;
            case 4:
                observable = RetrofitClient.getService().getChainConfig(configs);
                break;
        }
        observable.compose(RxSchedulers.observableIO2Main(mView))
                .subscribe(new ProgressObserver<CommonBean>(mPresenter) {
                    @Override
                    public void onSuccess(CommonBean baseBean) {
                        mModel.setUpdateConfig(baseBean);
                    }


                });
    }
}
