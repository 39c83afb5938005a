/*
 * Drives a stock detail screen: the presenter loads one SKU, submits a stock update and requests
 * product line data. isFinish and num given to getStockData reappear in the view's setStockData
 * beside the CommonBean. The model's setStockData receives only the CommonBean.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ProductSkuBean;

/**
 * 库存详情
 */
public interface IStockUpdateContract {
    interface Model extends BaseModel {
        //库存详情
        void setStockDetail(ProductSkuBean productSkuBean);

        //更新
        void setStockData(CommonBean commonBean);

        //产品线列表
        void setProLineData(CommonBean commonBean);
    }

    /**
     * The update callback carries isFinish and num along with the response, the same two values
     * passed into getStockData.
     */
    interface View extends IBaseView {
        //库存详情
        void setStockDetail(ProductSkuBean productSkuBean);

        //更新
        void setStockData(CommonBean commonBean, boolean isFinish, int num);

        //产品线列表
        void setProLineData(CommonBean commonBean);
    }

    /**
     * golds is passed as a String; getProLineData takes productId, skuId and a type.
     */
    abstract class Presenter extends BasePresenter<View> {
        //库存详情
        public abstract void getStockDetail(int skuId);

        //更新
        public abstract void getStockData(int shopId, String golds, boolean isFinish, int num);

        //产品线列表
        public abstract void getProLineData(int productId, int skuId, int type);
    }

}
