/*
 * Backs a product editing screen. It uploads images, loads categories, brands, product detail and
 * an auth check, and submits the product. uploadImage stores its requestCode in imageSelectType,
 * so setImgUrlData can tell the view which picker the returned images belong to. getConfirmData
 * checks name, cover and price, builds a field map and sends it along with the images string.
 * Every request goes through one ProductAddHttp and first makes this presenter its listener.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.contract.IProductAddContract;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.ProductAddBean;
import net.melvelin.mall.model.bean.ProductBrandBean;
import net.melvelin.mall.model.bean.ProductCatBean;
import net.melvelin.mall.model.bean.ProductDetailBean;
import net.melvelin.mall.model.bean.UploadImageBean;
import net.melvelin.mall.model.http.ProductAddHttp;

import okhttp3.MultipartBody;

public class ProductAddPresenter extends IProductAddContract.Presenter implements IProductAddContract.Model {
    ProductAddHttp mProductAddHttp = new ProductAddHttp();
    /**
     * Holds only the requestCode of the latest upload. A reply is tagged with whatever value is
     * stored when it arrives.
     */
    private int imageSelectType = 0;

    @Override
    public void uploadImage(List<MultipartBody.Part> partList, int requestCode) {
        // Stored before the request is sent, so the value is in place by the time setImgUrlData
        // reads it.
        imageSelectType = requestCode;
        mProductAddHttp.setOnCallbackListener(this);
        mProductAddHttp.uploadImage(getView(), this, partList);
    }

    @Override
    public void getCatData(int id) {
        mProductAddHttp.setOnCallbackListener(this);
        mProductAddHttp.getCatData(getView(), this, id);
    }

    /**
     * Fields go to the server under its own key names. stock is sent as text under "force_sale",
     * e.g. 5 becomes "5", type under "group_purchase", detail under "freight", and images is
     * passed separately from the map.
     */
    @Override
    public void getConfirmData(String name, String image, String price, String child, String brand, String images, int type, String detail, int stock) {
        // Nothing is sent unless name, cover image and price are all non-empty. A failed check
        // shows a toast instead.
        if (isTrueData(name, image, price)) {
            mProductAddHttp.setOnCallbackListener(this);
            Map<String, String> infoMap = new HashMap<>();
            infoMap.put("name", name);
            infoMap.put("cover", image);
            infoMap.put("origin_price", price);
            // child and brand go in as given. HashMap accepts null values, so a null here stays in
            // the map passed to getConfirmData.
            infoMap.put("sub_cat_id", child);
            infoMap.put("brand_id", brand);
            infoMap.put("force_sale", "" + stock);
            infoMap.put("group_purchase", "" + type);
            infoMap.put("freight", detail);
            mProductAddHttp.getConfirmData(getView(), this, infoMap, images);
        }
    }

    @Override
    public void getProDetailData(String id) {
        mProductAddHttp.setOnCallbackListener(this);
        mProductAddHttp.getProDetailData(getView(), this, id);
    }

    @Override
    public void getCheckAuthData() {
        mProductAddHttp.setOnCallbackListener(this);
        mProductAddHttp.getCheckAuthData(getView(), this);
    }

    @Override
    public void getBrandData() {
        mProductAddHttp.setOnCallbackListener(this);
        mProductAddHttp.getBrandData(getView(), this);
    }

    /**
     * Checks the name first, then the image, then the price, and toasts only the first empty one.
     * The price is checked for emptiness only, not for being a number.
     */
    private boolean isTrueData(String name, String image, String price) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入商品名称");
            return false;
        }
        if (TextUtils.isEmpty(image)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请上传商品图片");
            return false;
        }
        if (TextUtils.isEmpty(price)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入划线价");
            return false;
        }
        return true;
    }

    @Override
    public void setImgUrlData(UploadImageBean uploadImageBean) {
        // The images are passed with the stored requestCode, so the view can place them in the
        // slot that asked for them.
        getView().setImageUrl(uploadImageBean.getImages(), imageSelectType);
    }

    @Override
    public void setCatData(ProductCatBean productCatBean) {
        getView().setCatData(productCatBean);
    }

    @Override
    public void setConfirmData(ProductAddBean productAddBean) {
        getView().setConfirmData(productAddBean);
    }

    @Override
    public void setProDetailData(ProductDetailBean productDetailBean) {
        // Only the product part of the detail reply reaches the view.
        getView().setProDetailData(productDetailBean.getProduct());
    }

    @Override
    public void setCheckAuthData(ChainDetailBean chainDetailBean) {
        // The view gets just the chain's type from the auth reply, not the whole bean.
        getView().setCheckAuthData(chainDetailBean.getChain().getType());
    }

    @Override
    public void setBrandData(ProductBrandBean productBrandBean) {
        // The brand reply is forwarded whole, without unwrapping.
        getView().setBrandData(productBrandBean);
    }
}
