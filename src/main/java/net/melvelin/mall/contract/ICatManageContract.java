/*
 * MVP contract for the category list. The presenter pages categories by refresh or load-more and
 * deletes one by categoryId. Model receives the raw ProductCatBean, while View receives SelectBean
 * entries with a max_id and, after deletion, the removed id.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.model.bean.SelectBean;

public interface ICatManageContract {
    interface Model extends BaseModel {
        void setFailure();

        void setCatManageData(ProductCatBean bean);

        void removeCat(String id);

    }

    interface View extends IBaseView {
        void finishRefresh();
        void finishLoadMore();
        void setCatManageData(List<SelectBean> listBeans, int max_id);

        void removeCat(String id);

    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void getCatManageData(boolean isRefresh);

        public abstract void deleteCat(String categoryId);
    }
}
