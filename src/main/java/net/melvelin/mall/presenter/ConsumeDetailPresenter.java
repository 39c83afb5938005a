/*
 * Sends a consumption record, given as a ready-made parameter map, through ConsumeDetailHttp and
 * passes the server's CommonBean reply on to the view.
 */
package net.melvelin.mall.presenter;

import java.util.Map;

import net.melvelin.mall.contract.IConsumeDetailContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.http.ConsumeDetailHttp;

public class ConsumeDetailPresenter extends IConsumeDetailContract.Presenter implements IConsumeDetailContract.Model {
    ConsumeDetailHttp mConsumeDetailHttp = new ConsumeDetailHttp();
    @Override
    public void setCounsume(Map<String, Object> param) {
        mConsumeDetailHttp.setOnCallbackListener(this);
        mConsumeDetailHttp.setCounsume(getView(), this, param);
    }

    @Override
    public void setCounsumeBean(CommonBean commonBean) {
        getView().setCounsumeBean(commonBean);
    }



    /**
     * Nothing happens on failure, so the view gets no callback when the request fails.
     */
    @Override
    public void setFailure() {

    }
}
