/*
 * Edits the manager's profile. uploadImage sends an avatar, and its reply sets imageUrl and also
 * saves it in preferences under "userAvatar". updateInfoData sends that URL with the nickname,
 * real name and intro, but only once they pass validation. imageUrl is read from preferences when
 * the presenter is created, so an avatar uploaded earlier counts without uploading again.
 * getUserInfo loads the current profile into the view.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.PreferencesUtils;
import com.common.utils.ToastUtil;

import java.util.List;

import net.melvelin.mall.contract.IPersonalInfoContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ManagerInfoBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.PersonalInfoHttp;

import okhttp3.MultipartBody;

public class PersonalInfoPresenter extends IPersonalInfoContract.Presenter implements IPersonalInfoContract.Model {
    PersonalInfoHttp mPersonalInfoHttp = new PersonalInfoHttp();
    /**
     * Read once when the presenter is constructed. It defaults to an empty string when nothing is
     * stored, and an empty value makes updateInfoData refuse to send.
     */
    private String imageUrl = PreferencesUtils.getString(BaseApplication.getInstance(), "userAvatar", "");

    @Override
    public void uploadImage(List<MultipartBody.Part> partList, int requestCode) {
        mPersonalInfoHttp.setOnCallbackListener(this);
        mPersonalInfoHttp.uploadImage(getView(), this, partList);
    }

    @Override
    public void updateInfoData(String nickName, String realName, String intro) {
        // The listener is set and the request is sent only after validation passes. Invalid input
        // shows a toast and sends nothing.
        if (isTrueData(nickName, realName)) {
            mPersonalInfoHttp.setOnCallbackListener(this);
            mPersonalInfoHttp.updateInfoData(getView(), this, imageUrl, nickName, realName, intro);
        }
    }

    /**
     * Checks the avatar first, then the nickname, then the real name, and toasts only the first
     * one that is empty. The intro is not checked and may be empty or null.
     */
    private boolean isTrueData(String nickName, String realName) {
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请上传头像");
            return false;
        }
        if (TextUtils.isEmpty(nickName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请填写昵称");
            return false;
        }
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请填写姓名");
            return false;
        }
        return true;
    }

    @Override
    public void getUserInfo() {
        mPersonalInfoHttp.setOnCallbackListener(this);
        mPersonalInfoHttp.getUserInfo(getView(), this);
    }

    @Override
    public void setImgUrlData(SingleImageBean singleImageBean) {
        // The URL is updated in memory for the next updateInfoData call. It is also persisted so
        // that a new presenter instance starts with it.
        imageUrl = singleImageBean.getUrl();
        PreferencesUtils.putString(BaseApplication.getInstance(), "userAvatar", imageUrl);
        getView().setImgUrlData(singleImageBean);
    }

    @Override
    public void updateSuccess(CommonBean baseBean) {
        getView().updateSuccess(baseBean);
    }

    @Override
    public void setUserInfo(ManagerInfoBean managerInfoBean) {
        getView().setUserInfo(managerInfoBean);
    }
}
