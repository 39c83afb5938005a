/*
 * Requests promoted sale products through PromotionProductHttp using the start and size fields,
 * which begin at 0 and 5, plus the given type. The list goes to the view after the refresh
 * indicator stops, and a failure only stops the indicator.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IPromotionProductContract;
import net.melvelin.mall.model.bean.SaleProductBean;
import net.melvelin.mall.model.http.PromotionProductHttp;

public class PromotionProductPresenter extends IPromotionProductContract.Presenter implements IPromotionProductContract.Model {
    PromotionProductHttp mPromotionProductHttp = new PromotionProductHttp();
    int start = 0;
    int size = 5;

    @Override
    public void getPromotionMoneyData(boolean isFresh, int type) {
        mPromotionProductHttp.setOnCallbackListener(this);
        mPromotionProductHttp.getPromotionMoneyData(getView(), this, start, size, type);
    }

    @Override
    public void setPromotionMoneyData(SaleProductBean bean) {
        getView().finishRefresh();
        getView().setPromotionMoneyData(bean.getListBeans());
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

}
