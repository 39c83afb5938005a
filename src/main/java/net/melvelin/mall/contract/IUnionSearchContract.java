/*
 * Searches unions by keyword and applies to join one. The model gets the full UnionListBean while
 * the view gets only its UnionsBean list. A join request returns a CommonBean to both.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.UnionListBean;

/**
 * 搜索联盟
 */
public interface IUnionSearchContract {
    interface Model extends BaseModel {
        //搜索联盟
        void setUnionSearchData(UnionListBean unionListBean);

        //申请加入
        void setUnionAddData(CommonBean commonBean);
    }

    interface View extends IBaseView {
        //搜索联盟
        void setUnionSearchData(List<UnionListBean.UnionsBean> bean);

        //申请加入
        void setUnionAddData(CommonBean commonBean);
    }

    /**
     * The union is identified by a String unionID, and neither call has a refresh flag or a
     * matching finishRefresh callback.
     */
    abstract class Presenter extends BasePresenter<View> {
        //搜索联盟
        public abstract void getUnionSearchData(String keywords);

        //申请加入
        public abstract void getUnionAddData(String unionID);

    }

}
