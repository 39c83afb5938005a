/*
 * MVP contract that loads the introduction templates for a business card. Model receives the
 * CardIntroduceModelBean, and View receives the templates as a list of strings.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CardIntroduceModelBean;

public interface IBusinessCardIntroduceContract {
    interface Model extends BaseModel {
        void setIntroTpl(CardIntroduceModelBean modelBean);

    }

    interface View extends IBaseView {
        void setIntroTpl(List<String> listModel);
    }

    abstract class Presenter extends BasePresenter<View> {
        public abstract void getIntroTpl();
    }
}
