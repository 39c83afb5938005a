/*
 * Lists a card's videos, deletes one video, and turns video display on or off. Each call registers
 * this presenter with BusinessCardVideoManageHttp before sending. The replies go straight to the
 * view: the media list, a delete signal, or the int returned by the toggle.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IBusinessCardVideoManageContract;
import net.melvelin.mall.model.bean.BusinessCardVideoListBean;
import net.melvelin.mall.model.http.BusinessCardVideoManageHttp;

public class BusinessCardVideoManagePresenter extends IBusinessCardVideoManageContract.Presenter implements IBusinessCardVideoManageContract.Model {

    BusinessCardVideoManageHttp mBusinessCardVideoManageHttp = new BusinessCardVideoManageHttp();

    @Override
    public void getCardVideoList(int shop_id, int card_id) {
        mBusinessCardVideoManageHttp.setOnCallbackListener(this);
        mBusinessCardVideoManageHttp.getCardVideoList(getView(), this, shop_id, card_id);
    }

    @Override
    public void getDeleteMedia(int media_id, int shop_id) {
        mBusinessCardVideoManageHttp.setOnCallbackListener(this);
        // The media id is passed before the shop id; setDeleteMedia receives the reply.
        mBusinessCardVideoManageHttp.getDeleteMedia(getView(), this, media_id, shop_id);
    }

    @Override
    public void switchShowVideo(int card_id, int shop_id, int v_enable) {
        mBusinessCardVideoManageHttp.setOnCallbackListener(this);
        // card_id comes first in this method's parameters but second in the HTTP call.
        mBusinessCardVideoManageHttp.switchShowVideo(getView(), this, shop_id, card_id, v_enable);
    }

    @Override
    public void setCardVideoList(BusinessCardVideoListBean data) {
        getView().setCardVideoList(data.getMedias());
    }

    @Override
    public void setDeleteMedia() {
        getView().setDeleteSuccess();
    }

    @Override
    public void switchVideoEnableSuccess(int data) {
        // The int from the toggle reply is handed to the view unchanged.
        getView().switchVideoEnableSuccess(data);
    }
}
