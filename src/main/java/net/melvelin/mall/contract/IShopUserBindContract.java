/*
 * Splits binding staff users to a shop into model, view and presenter roles. The presenter loads
 * pages of staff and submits a bind. Model callbacks receive whole response beans, while the view
 * gets the staff ListBean entries plus refresh and load-more completion signals.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;

/**
 * 编辑用户绑定
 */
public interface IShopUserBindContract {
    /**
     * Callbacks take the full ShopStaffManageBean or CommonBean; setFailure has no parameter, so
     * no error detail passes through it.
     */
    interface Model extends BaseModel {
        //获取员工信息
        void setShopStaffManageData(ShopStaffManageBean shopStaffManageBean);

        //绑定
        void setUserBindData(CommonBean commonBean);

        //失败
        void setFailure();
    }

    /**
     * Unlike Model, the staff callback takes only the nested ListBean list, not the whole bean.
     */
    interface View extends IBaseView {
        //获取员工信息
        void setShopStaffManageData(List<ShopStaffManageBean.ListBean> bean);

        //绑定
        void setUserBindData(CommonBean commonBean);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * The bind call takes a whole list of ListBean entries with a single shop_id, and the staff
     * fetch adds a type int besides the shop id.
     */
    abstract class Presenter extends BasePresenter<View> {
        //获取员工信息
        public abstract void getShopStaffManageData(boolean isRefresh, int shopId,int type);

        //绑定
        public abstract void getUserBindData(List<ShopStaffManageBean.ListBean> bean, int shop_id);
    }
}
