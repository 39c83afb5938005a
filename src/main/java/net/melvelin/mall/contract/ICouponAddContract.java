/*
 * MVP contract for creating or editing a coupon, choosing its shop and binding it to other
 * resources. The Presenter sends requests, the Model receives CouponAddBean, ShopManageBean and
 * CommonBean results, and the View gets the saved coupon, the shop ListBean list, or a bare
 * bind-success signal.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CouponAddBean;
import net.melvelin.mall.model.bean.ShopManageBean;

public interface ICouponAddContract {

    interface View extends IBaseView {

        //设置添加/修改数据
        void setCouponAddData(CouponAddBean bean);

        // 设置所属店铺列表
        void setShopManage(List<ShopManageBean.ListBean> list);

        //设置绑定成功
        void setBindSuccess();

    }

    interface Model extends BaseModel {

        //设置添加/修改数据
        void setCouponAddData(CouponAddBean bean);

        // 设置所属店铺列表
        void setShopManage(ShopManageBean bean);

        // 设置绑定数据
        void setResourceAppend(CommonBean bean);
    }

    /**
     * getCouponAddData takes every field, including prices, times and stock, as a String, while
     * getResourceAppend takes int ids for coupon, license and employee.
     */
    abstract class Presenter extends BasePresenter<View> {

        //获取添加/修改数据
        public abstract void getCouponAddData(String coupon_id, String coupon_title, String coupon_price, String price_limit,
                                              String start_time, String end_time, String shop_id, String coupon_intro,
                                              String coupon_stock);

        // 获取所属店铺列表
        public abstract void getShopManage();

        // 获取绑定数据
        public abstract void getResourceAppend(int coupon_id, int license_id, int employee_id);
    }

}
