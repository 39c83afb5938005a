/*
 * Only holds the preview model callback set through setOnCallbackListener, and sends no requests.
 */
package net.melvelin.mall.model.http;

import net.melvelin.mall.contract.IProductPreviewContract;

public class ProductPreviewHttp {
    IProductPreviewContract.Model mModel;

    //初始化事件
    public void setOnCallbackListener(IProductPreviewContract.Model listener) {
        this.mModel = listener;
    }
}
