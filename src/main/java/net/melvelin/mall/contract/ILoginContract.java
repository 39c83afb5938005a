/*
 * MVP contract for login: the Presenter loads zone rules and the zone list, requests a
 * verification code for a phone number and logs in with an openid and code, passing results
 * through Model callbacks to the View.
 */
package net.melvelin.mall.contract;

import android.content.Context;

import com.common.base.BaseModel;
import com.common.base.BasePresenter;
import com.common.base.IBaseView;

import net.melvelin.mall.model.bean.LoginBean;
import net.melvelin.mall.model.bean.ZoneInfoBean;

public interface ILoginContract {

    interface View extends IBaseView {

        // 设置区域规则
        void setZoneInfo(ZoneInfoBean bean);

        // 设置区域列表
        void setZoneList(ZoneInfoBean bean);

        // 设置登录信息
        void setLoginData(LoginBean bean);

        // 开启防抖
        void startTimer();

    }

    /**
     * The Model's login callback is named getLoginBean but, like the others, receives a result
     * bean.
     */
    interface Model extends BaseModel {

        // 设置区域规则
        void setZoneInfo(ZoneInfoBean bean);

        // 设置区域列表
        void setZoneList(ZoneInfoBean bean);

        // 设置登录信息
        void getLoginBean(LoginBean bean);

    }

    /**
     * getCode and getLogin take an Android Context as well as their data.
     */
    abstract class Presenter extends BasePresenter<View> {

        // 获取区域规则接口
        public abstract void getZoneInfo();

        // 获取区域列表接口
        public abstract void getZoneList();

        // 获取验证码
        public abstract void getCode(Context context, String phone);

        // 获取登录
        public abstract void getLogin(Context context, String openid, String code);

    }

}
