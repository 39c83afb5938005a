/*
 * Drives the business card form: it loads the position and career choices, uploads the avatar
 * image, and checks and submits the card. Every request goes through BusinessCardAddHttp with this
 * presenter as the callback. Replies come back through setPositionsType, setCareersType,
 * setImgUrlData and setCardSuccess, which forward the results to the view. Submission happens only
 * after isTrueData passes; the first empty field stops it with a toast.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.contract.IBusinessCardAddContract;
import net.melvelin.mall.model.bean.CardCareersBean;
import net.melvelin.mall.model.bean.CardPositionBean;
import net.melvelin.mall.model.bean.SelectBean;
import net.melvelin.mall.model.bean.SingleImageBean;
import net.melvelin.mall.model.http.BusinessCardAddHttp;

import okhttp3.MultipartBody;

public class BusinessCardAddPresenter extends IBusinessCardAddContract.Presenter implements IBusinessCardAddContract.Model {

    BusinessCardAddHttp mBusinessCardAddHttp = new BusinessCardAddHttp();

    @Override
    public void getPositionsType() {
        mBusinessCardAddHttp.setOnCallbackListener(this);
        mBusinessCardAddHttp.getPositionsType(getView(), this);
    }

    @Override
    public void getCareersType() {
        mBusinessCardAddHttp.setOnCallbackListener(this);
        mBusinessCardAddHttp.getCareersType(getView(), this);
    }

    @Override
    public void uploadImage(List<MultipartBody.Part> file, int position) {
        mBusinessCardAddHttp.setOnCallbackListener(this);
        mBusinessCardAddHttp.uploadImage(getView(), this, file);
    }

    @Override
    public void getCardAdd(int type,int shop_id, String avatar, String name, String contact, String wecahtnum, String position, int career, String tags, String intro) {
        //判断数据
        if (isTrueData(avatar, name, contact, wecahtnum, position, career, tags, intro)) {
            // The map holds both ints and Strings, so its values are typed as Object.
            Map<String, Object> data = new HashMap<>();
            if(type!=-1){
                data.put("card_id", type);
            }
            data.put("shop_id", shop_id);
            data.put("avatar", avatar);
            data.put("name", name);
            data.put("contact", contact);
            data.put("wechat_num", wecahtnum);//微信号
            data.put("position", position);//职务
            data.put("career", career);//行业经验
            data.put("tags", tags);//选择标签
            data.put("intro", intro);//自我介绍
            mBusinessCardAddHttp.setOnCallbackListener(this);
            mBusinessCardAddHttp.getCardAdd(getView(), this, data,type);
        }
    }

    /**
     * 判断数据
     */
    private boolean isTrueData(String avatar, String name, String contact, String wecahtnum,
                               String position, int career, String tags, String intro) {
        if (TextUtils.isEmpty(avatar)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请添加职业形象照");
            return false;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入姓名");
            return false;
        }
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入手机号");
            return false;
        }
        if (TextUtils.isEmpty(wecahtnum)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请输入微信号");
            return false;
        }
        if (TextUtils.isEmpty(avatar)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请添加职业形象照");
            return false;
        }
        if (TextUtils.isEmpty(position)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择职业");
            return false;
        }
        if (career == -1) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择行业经验");
            return false;
        }
        if (TextUtils.isEmpty(tags)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择标签");
            return false;
        }
        if (TextUtils.isEmpty(intro)) {
            ToastUtil.showShort(BaseApplication.getInstance(), "请填写自我介绍");
            return false;
        }
        return true;
    }

    @Override
    public void setPositionsType(CardPositionBean data) {
        // Each position string is wrapped in a SelectBean, in server order, so the view gets
        // selectable items.
        List<SelectBean> list = new ArrayList<>();
        for (String str : data.getPositions()) {
            list.add(new SelectBean(str));
        }
        getView().setPositionsType(list);
    }

    @Override
    public void setCareersType(CardCareersBean data) {
        // Career choices go to the view unchanged.
        getView().setCareersType(data.getCareers());
    }

    @Override
    public void setImgUrlData(SingleImageBean data) {
        getView().setImgUrlData(data);
    }

    @Override
    public void setCardSuccess() {
        getView().setCardSuccess();
    }
}
