/*
 * MVP contract that loads the tags of a business card by cardId and id. Model receives the
 * CardTagsBean, and View receives only its TagsBean list.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CardTagsBean;

public interface IBusinessCardTagsContract {
    interface Model extends BaseModel {
        void setCardTags(CardTagsBean tagsBean);

    }

    interface View extends IBaseView {
        void setCardTags(List<CardTagsBean.TagsBean> list);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getCardTags(int cardId, int id);
    }
}
