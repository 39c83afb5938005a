/*
 * Fetches the introduction templates for a business card and passes the reply's template list to
 * the view. getIntroTpl registers this presenter before requesting, and setIntroTpl is the
 * matching callback.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IBusinessCardIntroduceContract;
import net.melvelin.mall.model.bean.CardIntroduceModelBean;
import net.melvelin.mall.model.http.BusinessCardIntroduceHttp;

public class BusinessCardIntroducePresenter extends IBusinessCardIntroduceContract.Presenter implements IBusinessCardIntroduceContract.Model {

    BusinessCardIntroduceHttp mBusinessCardIntroduceHttp = new BusinessCardIntroduceHttp();

    @Override
    public void getIntroTpl() {
        // Register first so setIntroTpl receives the reply.
        mBusinessCardIntroduceHttp.setOnCallbackListener(this);
        mBusinessCardIntroduceHttp.getIntroTpl(getView(), this);
    }

    @Override
    public void setIntroTpl(CardIntroduceModelBean data) {
        getView().setIntroTpl(data.getTpls());
    }
}
