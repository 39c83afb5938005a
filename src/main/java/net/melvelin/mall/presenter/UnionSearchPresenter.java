/*
 * Searches unions by id and sends a request to join one, each through UnionSearchHttp with this
 * presenter as the callback. The search reply is reduced to its union list for the view, while the
 * add reply is passed whole.
 */
package net.melvelin.mall.presenter;

import net.melvelin.mall.contract.IUnionSearchContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.model.http.UnionSearchHttp;

public class UnionSearchPresenter extends IUnionSearchContract.Presenter implements IUnionSearchContract.Model {

    UnionSearchHttp mUnionSearchHttp = new UnionSearchHttp();

    @Override
    public void getUnionSearchData(String id) {
        mUnionSearchHttp.setOnCallbackListener(this);
        mUnionSearchHttp.getUnionSearchData(getView(), this, id);
    }

    @Override
    public void getUnionAddData(String union_id) {
        mUnionSearchHttp.setOnCallbackListener(this);
        mUnionSearchHttp.getUnionAddData(getView(), this, union_id);
    }

    @Override
    public void setUnionSearchData(UnionListBean data) {
        // Only getUnions() reaches the view; the other fields of the reply are dropped.
        getView().setUnionSearchData(data.getUnions());
    }

    @Override
    public void setUnionAddData(CommonBean data) {
        getView().setUnionAddData(data);
    }
}
