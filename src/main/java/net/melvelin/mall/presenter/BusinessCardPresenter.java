/*
 * Loads a business card by id and turns the display of its video on or off. Each request goes
 * through BusinessCardHttp with this presenter as the callback. The card reply goes to the view as
 * is, and the toggle reply hides the progress shown at its start.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IBusinessCardContract;
import net.melvelin.mall.model.bean.BusinessCardBean;
import net.melvelin.mall.model.http.BusinessCardHttp;

public class BusinessCardPresenter extends IBusinessCardContract.Presenter implements IBusinessCardContract.Model {

    BusinessCardHttp mBusinessCardHttp = new BusinessCardHttp();

    @Override
    public void getBusinessCard(int cardId) {
        mBusinessCardHttp.setOnCallbackListener(this);
        mBusinessCardHttp.getBusinessCard(getView(), this, cardId);
    }

    @Override
    public void switchShowVideo(int card_id, int shop_id, int v_enable) {
        // Only the toggle shows progress; switchVideoEnableSuccess hides it.
        getView().showProgress();
        mBusinessCardHttp.setOnCallbackListener(this);
        // This method takes card_id first, while the HTTP call takes shop_id first.
        mBusinessCardHttp.switchShowVideo(getView(), this, shop_id, card_id, v_enable);
    }

    @Override
    public void setBusinessCardData(BusinessCardBean data) {
        getView().setBusinessCardData(data);
    }

    @Override
    public void switchVideoEnableSuccess() {
        getView().hideProgress();
        getView().switchVideoEnableSuccess();
    }
}
