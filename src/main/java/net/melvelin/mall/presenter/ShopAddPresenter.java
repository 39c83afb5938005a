/*
 * Creates or edits a shop: it uploads a photo, loads an existing shop's details and submits the
 * form through ShopAddHttp. The photo URL is held in imageUrl, set by a finished upload or by
 * setImageUrl. Submitting is refused until the photo, name, phone and address are all non-empty. A
 * shopId of -1 means a new shop; any other value adds shop_id and marks the request as an edit.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.contract.IShopAddContract;
import net.melvelin.mall.model.bean.ShopAddBean;
import net.melvelin.mall.model.bean.ShopDetailBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.ShopAddHttp;

import okhttp3.MultipartBody;

public class ShopAddPresenter extends IShopAddContract.Presenter implements IShopAddContract.Model {

    ShopAddHttp mShopAddHttp = new ShopAddHttp();

    /**
     * Photo URL sent as avatar; it stays empty until an upload result or setImageUrl fills it, and
     * validation blocks submitting while it is empty.
     */
    public String imageUrl = "";

    @Override
    public void uploadImage(List<MultipartBody.Part> parts, int id) {
        mShopAddHttp.setOnCallbackListener(this);
        mShopAddHttp.uploadImage(getView(), this, parts);
    }

    @Override
    public void getConfirmInfo(String shopName, String shopPhone, String shopAddress,double lat,double lng, int shopId) {
        if (isTrueData(shopName, shopPhone, shopAddress)) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", shopName);
            // avatar takes whatever imageUrl holds at submit time, so the photo must be set before
            // confirming.
            map.put("avatar", imageUrl);
            map.put("contact", shopPhone);
            map.put("address", shopAddress);
            map.put("lat", lat);
            map.put("lng", lng);
            // For example, shopId 12 adds shop_id=12 and passes true as the edit flag, while
            // shopId -1 leaves the key out and passes false.
            if (shopId != -1) {
                map.put("shop_id", shopId);
            }
            mShopAddHttp.setOnCallbackListener(this);
            mShopAddHttp.getConfirmInfo(getView(), this, map, shopId != -1);
        }
    }

    @Override
    public void getShopDetail(int shopId) {
        mShopAddHttp.setOnCallbackListener(this);
        mShopAddHttp.getShopDetail(getView(), this, shopId);
    }

    /**
     * Checks address, name, phone and photo in that order and toasts only the first empty one; lat
     * and lng are not checked.
     */
    private boolean isTrueData(String shopName, String shopPhone, String shopAddress) {

        if (TextUtils.isEmpty(shopAddress)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择店铺位置");
            return false;
        } else if (TextUtils.isEmpty(shopName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入店铺名称");
            return false;
        } else if (TextUtils.isEmpty(shopPhone)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入联系电话");
            return false;
        } else if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请上传店铺照片");
            return false;
        }
        return true;
    }

    @Override
    public void setImgUrlData(SingleImageBean bean) {
        // The URL is stored before the view is told, so any submit that follows already sees it.
        imageUrl = bean.getUrl();
        getView().setImgUrlData(bean);
    }

    @Override
    public void setShopDetail(ShopDetailBean bean) {
        getView().setShopDetail(bean);
    }

    @Override
    public void setConfirmInfo(ShopAddBean bean,boolean is_edit) {
        getView().setConfirmInfo(bean,is_edit);
    }

    @Override
    public void setImageUrl(String fileString) {
        imageUrl = fileString;
    }
}
