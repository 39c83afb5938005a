/*
 * MVP contract for viewing a business card. It loads the card by cardId and switches whether a
 * video is shown, using cardId, signCardId and a status value. Model and View both receive the
 * whole BusinessCardBean and a success callback for the switch.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.BusinessCardBean;

public interface IBusinessCardContract {
    interface Model extends BaseModel {
        void setBusinessCardData(BusinessCardBean businessCardBean);

        void switchVideoEnableSuccess();
    }

    interface View extends IBaseView {
        void setBusinessCardData(BusinessCardBean businessCardBean);

        void switchVideoEnableSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getBusinessCard(int cardId);
        public abstract void switchShowVideo(int cardId, int signCardId, int status);
    }
}
