/*
 * MVP contract for a company authentication form: it uploads photos, loads a union organization
 * list, reloads details entered earlier and submits the form. The Model receives the raw beans
 * (SingleImageBean, ChainDetailBean), while the View gets a URL string and a ChainBean instead.
 */
package net.melvelin.mall.contract;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import java.util.List;

import net.melvelin.mall.model.bean.ChainBean;
import net.melvelin.mall.model.bean.ChainDetailBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.bean.UnionListBean;

import okhttp3.MultipartBody;

public interface ICompanyAuthContract {

    /**
     * setImgUrlData pairs each uploaded URL with a resourceId, and uploadImage takes an int type,
     * so one upload path can serve several images.
     */
    interface View extends IBaseView {

        // 上传身份证照片
        void setImgUrlData(String url, int resourceId);

        // 选择联盟组织机构列表
        void setSelectUinonList(UnionListBean bean);

        // 提交认证信息
        void setConfirmAuthData(CommonBean bean);

        // 设置已填认证信息
        void setCheckAuthData(ChainBean bean);
    }

    interface Model extends BaseModel {

        // 上传身份证照片
        void setImgUrlData(SingleImageBean bean);

        // 选择联盟组织机构列表
        void setSelectUinonList(UnionListBean bean);

        // 提交认证信息
        void setConfirmAuthData(CommonBean bean);

        // 设置已填认证信息
        void setCheckAuthData(ChainDetailBean bean);
    }

    /**
     * uploadImage takes ready-built multipart parts, so the caller builds the request body;
     * getConfirmAuthData sends every form field as a String, plus a groupId and a hasGroupCard
     * flag.
     */
    abstract class Presenter extends BasePresenter<View> {

        // 设置已填认证信息
        public abstract void getCheckAuthData();

        // 上传身份证照片
        public abstract void uploadImage(List<MultipartBody.Part> requestBody, int type);

        // 获取邀请码
        public abstract void getInviteCode();

        // 提交认证信息
        public abstract void getConfirmAuthData(String name, String code, String businessNo,
                                                String address, String idphonenumber, String createphonenumber,
                                                String groupId, boolean hasGroupCard);

    }

}
