/*
 * Adds a custom product property. getAddProperty checks that the name is non-empty, showing a
 * toast and stopping if it is not. It then sends the name, rootId and images. setAddProperty
 * passes the property from the reply to the view.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import net.melvelin.mall.contract.IProductCustomSkuContract;
import net.melvelin.mall.model.bean.ProductCustomSkuBean;
import net.melvelin.mall.model.http.ProductCustomSkuHttp;

public class ProductCustomSkuPresenter extends IProductCustomSkuContract.Presenter implements IProductCustomSkuContract.Model {
    ProductCustomSkuHttp mProductCustomSkuHttp = new ProductCustomSkuHttp();

    @Override
    public void getAddProperty(String name, String rootId, String images) {
        // Only the name is validated. rootId and images are sent as given, even when empty.
        if (isTrueData(name)) {
            mProductCustomSkuHttp.setOnCallbackListener(this);
            mProductCustomSkuHttp.getAddProperty(getView(), this, name, rootId, images);
        }
    }

    private boolean isTrueData(String name) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入自定义名称");
            return false;
        }
        return true;
    }

    @Override
    public void setAddProperty(ProductCustomSkuBean productCustomAddBean) {
        // The view receives only the property part of the reply.
        getView().setAddProperty(productCustomAddBean.getProperty());
    }
}
