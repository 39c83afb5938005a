/*
 * MVP contract for a paged list screen plus a shop list: the Presenter sends requests, the Model
 * receives whole response beans, and the View gets the full ColectionListBean but just the
 * ShopsBean list taken out of a UnionShopBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ColectionListBean;
import net.melvelin.mall.model.bean.UnionShopBean;

public interface IColectionListContract {

    interface View extends IBaseView {

        // 设置归集页列表
        void setColectionListData(ColectionListBean colectionListBean, int type);

        // 设置归集页门店列表
        void setUnionShopData(List<UnionShopBean.ShopsBean> shopsBeans);

        // 刷新完成
        void finishRefresh();

        // 加载完成
        void finishLoadMore();

    }

    interface Model extends BaseModel {

        // 设置归集页列表
        void setColectionListData(ColectionListBean bean);

        // 设置归集页门店列表
        void setUnionShopData(UnionShopBean bean);

        // 设置请求失败
        void setFailure();

    }

    /**
     * The caller supplies page_index and page_size directly, and both requests share a status
     * argument.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取归集页列表
        public abstract void getColectionListData(boolean is_load, int page_index, int page_size, int status);

        //获取归集页门店列表
        public abstract void getUnionShopData(int status);

    }

}
