/*
 * MVP contract for adding a video to a business card. Model receives an upload authorization bean
 * and a completion callback. View tracks the upload with show, progress and hide calls, where hide
 * reports success or failure. getCardVideo records the media by card_id, type and two storage
 * keys.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.MediasUploadBean;

public interface IBusinessCardVideoAddContract {
    interface Model extends BaseModel {

        void setCardOssAuth(MediasUploadBean data);

        void setCardMediaAddData();

    }

    interface View extends IBaseView {

        void setCardMediaAddData();

        void setProgressView(int progress);
        void showProgressView();
        void hideProgressView(boolean isSuccess);
    }

    abstract class Presenter extends BasePresenter<View> {

        /**
         * url_key and url_small_key are storage keys of the uploaded file and its smaller
         * companion, passed on as given.
         */
        public abstract void getCardVideo(int card_id, int type, String url_key, String url_small_key);
    }
}
