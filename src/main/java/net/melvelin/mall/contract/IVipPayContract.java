/*
 * Covers the VIP upgrade: the presenter loads VIP details and starts a payment, and both results
 * arrive as PayBean. The view's payment callback also takes a payFlow int that the model callback
 * lacks.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.PayBean;

/**
 * 升级VIP
 */
public interface IVipPayContract {
    interface Model extends BaseModel {
        //VIP详情
        void setVipInfo(PayBean payBean);

        //升级VIP
        void setVipPayData(PayBean payBean);

        //失败
        void setFailure();
    }

    interface View extends IBaseView {
        //VIP详情
        void setVipInfo(PayBean payBean);

        //升级VIP
        void setVipPayData(PayBean payBean, int payFlow);

        //结束刷新状态
        void finishRefresh();

        //结束加载状态
        void finishLoadMore();
    }

    /**
     * getVipPayData takes only a boolean isWechat, with no amount or plan id.
     */
    abstract class Presenter extends BasePresenter<View> {
        //VIP详情
        public abstract void getVipInfo();

        //升级VIP
        public abstract void getVipPayData(boolean isWechat);
    }

}
