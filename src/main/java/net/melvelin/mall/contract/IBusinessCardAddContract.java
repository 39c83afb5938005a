/*
 * MVP contract for creating a business card. Two lookups load the career (industry) and position
 * options; Model receives the raw beans and View receives them as SelectBean lists. An image
 * upload returns a SingleImageBean. getCardAdd then submits the industry_id and position_id chosen
 * from those lists with the card's text fields, sex and card_image, and completion is reported
 * through setCardSuccess.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CardCareersBean;
import net.melvelin.mall.model.bean.CardPositionBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.SingleImageBean;

import okhttp3.MultipartBody;

public interface IBusinessCardAddContract {
    interface Model extends BaseModel {
        void setCareersType(CardCareersBean data);

        void setPositionsType(CardPositionBean data);

        void setImgUrlData(SingleImageBean data);

        void setCardSuccess();
    }

    interface View extends IBaseView {
        void setCareersType(List<SelectBean> cardCareers);

        void setPositionsType(List<SelectBean> positions);

        void setImgUrlData(SingleImageBean data);

        void setCardSuccess();
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCareersType();

        public abstract void getPositionsType();

        public abstract void uploadImage(List<MultipartBody.Part> part, int type);

        /**
         * The industry_id and position_id come from the selections loaded by getCareersType and
         * getPositionsType, so those lookups run before submitting.
         */
        public abstract void getCardAdd(int industry_id, int position_id, String as, String company, String mobile, String wechat, String email, int sex, String card_image, String introduction);
    }
}
