/*
 * Validates and submits an application form: a name, an avatar, an enterprise name, the legal
 * person's name, the legal person's WeChat number and a business licence image. It also uploads
 * images for that form. A form is submitted only when every field is non-empty; otherwise a short
 * toast names the first missing field. Each upload records its type in a shared field, and the
 * returned URL is handed back to the view tagged with that type.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.contract.IWeChatApplyContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.WeChatApplyHttp;

import okhttp3.MultipartBody;

public class WeChatApplyPresenter extends IWeChatApplyContract.Presenter implements IWeChatApplyContract.Model {
    WeChatApplyHttp mWeChatApplyHttp = new WeChatApplyHttp();
    /**
     * Holds the type from the most recent uploadImage call; setImgUrlData reports every returned
     * URL with whatever value this field holds when the reply arrives.
     */
    private int requestCode;
    @Override
    public void getWeChatApplyData(String name, String chainName, String chainLegalManName, String description, String avatar, String chainCertImage,int itemId) {
        if (isTrueData(name, avatar,chainName, chainLegalManName, description, chainCertImage)) {
            mWeChatApplyHttp.setOnCallbackListener(this);
            Map<String,String> map = new HashMap<>();
            map.put("name",name);
            map.put("avatar",avatar);
            map.put("chain_name",chainName);
            map.put("chain_legal_man_name",chainLegalManName);
            // The description argument is sent as the wechat_num field, which matches the toast
            // asking for the legal person's WeChat number.
            map.put("wechat_num",description);
            map.put("chain_cert_image",chainCertImage);
            // A value of -1 means there is no existing item, so item_id is left out of the
            // request; any other value, for example 7, is sent as the string "7".
            if (itemId != -1){
                map.put("item_id",itemId+"");
            }
            mWeChatApplyHttp.getWeChatApplyData(getView(), this, map,itemId);
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first empty one, so each attempt shows
     * at most one toast; TextUtils.isEmpty treats null and an empty string the same way.
     */
    private boolean isTrueData(String name, String avatar, String chainName, String chainLegalManName, String description, String chainCertImage) {
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入小程序名称");
            return false;
        }
        if (TextUtils.isEmpty(avatar)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请上传小程序头像");
            return false;
        }
        if (TextUtils.isEmpty(chainName)) {
            ToastUtil.showShort(BaseApplication.getInstance(),"请输入企业(个体户)名称");
            return false;
        }
        if (TextUtils.isEmpty(chainLegalManName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入法人姓名");
            return false;
        }
        if (TextUtils.isEmpty(description)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入法人微信号");
            return false;
        }
        if (TextUtils.isEmpty(chainCertImage)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请上传营业执照照片");
            return false;
        }
        return true;
    }

    @Override
    public void uploadImage(List<MultipartBody.Part> parts,int type) {
        this.requestCode = type;
        mWeChatApplyHttp.setOnCallbackListener(this);
        mWeChatApplyHttp.uploadImage(getView(), this, parts);
    }

    @Override
    public void setImgUrlData(SingleImageBean datas) {
        getView().setImgUrlData(datas.getUrl(), requestCode);
    }

    @Override
    public void setWeChatApplyData(CommonBean datas) {
        getView().setWeChatApplyData();
    }
}
