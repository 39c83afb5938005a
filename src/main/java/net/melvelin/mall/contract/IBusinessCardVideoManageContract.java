/*
 * MVP contract for managing a business card's videos. The presenter lists the videos by cardId and
 * id, switches whether one is shown, and deletes one by card_id and id. View receives the
 * MediasBean list, the id whose switch succeeded, and a delete-success callback.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.BusinessCardVideoListBean;

public interface IBusinessCardVideoManageContract {

    interface Model extends BaseModel {
        void setCardVideoList(BusinessCardVideoListBean data);

        void switchVideoEnableSuccess(int id);

        void setDeleteMedia();
    }

    interface View extends IBaseView {
        void setCardVideoList(List<BusinessCardVideoListBean.MediasBean> mediasBeanList);

        /**
         * Carries the id of the video whose status changed, so the View can update only that
         * entry.
         */
        void switchVideoEnableSuccess(int id);

        void setDeleteSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCardVideoList(int cardId, int id);

        public abstract void switchShowVideo(int cardId, int status, int id);

        public abstract void getDeleteMedia(int card_id, int id);
    }
}
