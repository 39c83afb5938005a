/*
 * Loads the shop's staff list and binds the one selected staff member, with their chosen roles, to
 * a target id. getUserBindData checks the list locally before any network call: it needs a
 * selected entry and a non-empty role string, and otherwise shows a toast and sends nothing.
 * Replies from ShopUserBindHttp come back through the set methods, which end the refresh and hand
 * the data to the view.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import com.common.base.BaseApplication;
import com.common.utils.ToastUtil;

import java.util.List;

import net.melvelin.mall.contract.IShopUserBindContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.model.http.ShopUserBindHttp;
import net.melvelin.mall.utils.CommonUtils;

public class ShopUserBindPresenter extends IShopUserBindContract.Presenter implements IShopUserBindContract.Model {

    ShopUserBindHttp mShopUserBindHttp = new ShopUserBindHttp();

    @Override
    public void getShopStaffManageData(boolean isRefresh, int start, int size) {
        mShopUserBindHttp.setOnCallbackListener(this);
        mShopUserBindHttp.getShopStaffManageData(getView(), this, start, size);
    }

    @Override
    public void getUserBindData(List<ShopStaffManageBean.ListBean> listBeen, int id) {

        ShopStaffManageBean.ListBean bean = null;
        // Only the first entry marked selected is taken; any later selected entries are ignored,
        // and an empty list leaves bean null.
        for (ShopStaffManageBean.ListBean been : listBeen) {
            if (been.isSelect()) {
                bean = been;
                break;
            }
        }

        if (bean != null) {
            String roles_str = CommonUtils.listToChooseStr(bean.getRoles());
            // An empty role string means no role was chosen, so a toast asks for a role and no
            // request is sent.
            if (TextUtils.isEmpty(roles_str)) {
                ToastUtil.showShort(BaseApplication.getInstance(), "请选择员工角色授权！");
            } else {
                // Concatenating with an empty string turns the numeric manager id into the text
                // form the request takes.
                String managerId = "" + bean.getManager().getManagerId();
                mShopUserBindHttp.setOnCallbackListener(this);
                mShopUserBindHttp.getUserBindData(getView(), this, managerId, id, roles_str);
            }
        } else {
            // Reached when no entry is selected; a toast asks the user to pick a staff member.
            ToastUtil.showShort(BaseApplication.getInstance(), "请选择员工！");
        }
    }

    @Override
    public void setShopStaffManageData(ShopStaffManageBean data) {
        getView().finishRefresh();
        getView().setShopStaffManageData(data.getListBeans());
    }

    @Override
    public void setFailure() {
        getView().finishRefresh();
    }

    @Override
    public void setUserBindData(CommonBean data) {
        getView().setUserBindData(data);
    }
}
