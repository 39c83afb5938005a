/*
 * Submits a merchant's company authentication and supports it with image upload, an auth status
 * check and a union list lookup, each through CompanyAuthHttp, which calls back into this
 * presenter. requestCode is shared between calls: uploadImage stores it, and setImgUrlData hands
 * it back with the uploaded URL, so the view can match the URL to the request that asked for it.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.contract.ICompanyAuthContract;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.bean.UnionListBean;
import net.melvelin.mall.model.http.CompanyAuthHttp;

import okhttp3.MultipartBody;

public class CompanyAuthPresenter extends ICompanyAuthContract.Presenter implements ICompanyAuthContract.Model {
    CompanyAuthHttp mCompanyAuthHttp = new CompanyAuthHttp();
    /**
     * Holds only the code of the latest uploadImage call; a second upload before the first reply
     * replaces it.
     */
    private int requestCode;

    @Override
    public void uploadImage(List<MultipartBody.Part> returnList, int requestCode) {
        this.requestCode = requestCode;
        mCompanyAuthHttp.setOnCallbackListener(this);
        mCompanyAuthHttp.uploadImage(getView(), this, returnList);
    }

    @Override
    public void getConfirmAuthData(String companyName, String toName, String iDNumber, String inviteCode, String unionId, String phoneNumber, String auditingStatus, final boolean isShowProgressDialog) {
        // Validation runs first and shows its own toast; when it fails, no request is sent and no
        // callback reaches the view.
        if (isTrueData(companyName, toName, iDNumber, phoneNumber)) {
            mCompanyAuthHttp.setOnCallbackListener(this);
            Map<String, String> param = new HashMap<>();
            param.put("name", companyName);
            param.put("legal_man_name", toName);
            param.put("id_card_num", iDNumber);
            // Exactly one of invite_code or invite_union_id is sent: a null or empty unionId falls
            // back to the invite code.
            if(unionId==null||unionId.equals("")){
                param.put("invite_code", inviteCode);
            }else{
                param.put("invite_union_id", unionId);
            }
            param.put("type", "2");
            // The phoneNumber and auditingStatus arguments go out under the cert_image and avatar
            // keys.
            param.put("cert_image", phoneNumber);
            param.put("avatar", auditingStatus);
            mCompanyAuthHttp.getConfirmAuthData(getView(), this, param,isShowProgressDialog);
        }

    }
    /**
     * Checks company name, legal person name and ID number in that order, with TextUtils treating
     * null and "" as empty. It stops at the first empty one, so only one toast prompt ever
     * appears.
     */
    private boolean isTrueData(String companyName, String toName, String iDNumber, String phoneNumber) {
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入商户名称");
            return false;
        }
        if (TextUtils.isEmpty(toName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(iDNumber)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入身份证");
            return false;
        }
        return true;
    }
    @Override
    public void getCheckAuthData() {
        mCompanyAuthHttp.setOnCallbackListener(this);
        mCompanyAuthHttp.getCheckAuthData(getView(), this);
    }

    @Override
    public void getInviteCode() {
        mCompanyAuthHttp.setOnCallbackListener(this);
        // The reply to this lookup arrives in setSelectUinonList.
        mCompanyAuthHttp.getSelectUnion(getView(), this);
    }


    @Override
    public void setImgUrlData(SingleImageBean imgUrlBean) {
            // For example, an upload started with requestCode 3 hands the view its URL together
            // with 3.
            getView().setImgUrlData(imgUrlBean.getUrl(), requestCode);
    }

    @Override
    public void setConfirmAuthData(CommonBean bean) {
            getView().setConfirmAuthData(bean);
    }



    @Override
    public void setCheckAuthData(ChainDetailBean bean) {
        getView().setCheckAuthData(bean.getChain());
    }

    @Override
    public void setSelectUinonList(UnionListBean bean) {
        getView().setSelectUinonList(bean);
    }
}
