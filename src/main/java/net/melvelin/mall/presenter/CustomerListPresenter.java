/*
 * Loads a paged customer list filtered by scene and an optional keyword, the scenes to filter by,
 * a customer's phone number, and adds customers. Each request registers this presenter as the
 * callback listener and delegates to CustomerListHttp, with the list parameters built here into a
 * map holding start and size. The start offset is reset on refresh and advanced from each list
 * response, while a scene response preselects its first scene so the view has a default filter.
 */
package net.melvelin.mall.presenter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.melvelin.mall.contract.ICustomerListContract;
import net.melvelin.mall.model.bean.ChooseBean;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.CustomerListBean;
import net.melvelin.mall.model.bean.CustomerPhoneBean;
import net.melvelin.mall.model.bean.CustomerSencesBean;
import net.melvelin.mall.model.http.CustomerListHttp;

/**
 * 顾客列表
 */

public class CustomerListPresenter extends ICustomerListContract.Presenter implements ICustomerListContract.Model {
    CustomerListHttp mCustomerListHttp = new CustomerListHttp();
    private int start = 0;
    private int size = 10;

    @Override
    public void getCustomerListData(String scene, String keyword, boolean isRefresh) {
        if (isRefresh) {
            this.start = 0;
        }
        mCustomerListHttp.setOnCallbackListener(this);

        // start and size are always sent; the two filters below are added only when non-empty, so
        // null or "" leaves the key out. Example: refresh with scene "" and keyword "a" gives
        // {start=0, size=10, keyword=a}.
        Map<String, Object> map = new HashMap<>();
        map.put("start", start);
        map.put("size", size);
        if (!TextUtils.isEmpty(scene)) {
            map.put("scene", scene);
        }

        if (!TextUtils.isEmpty(keyword)) {
            map.put("keyword", keyword);
        }
        mCustomerListHttp.getCustomerListData(getView(), this, map, isRefresh);
    }

    @Override
    public void getCustomerListData(String scene, boolean isRefresh) {
        if (isRefresh) {
            this.start = 0;
        }
        mCustomerListHttp.setOnCallbackListener(this);
        // Unlike the overload above, scene is always put in the map, even when it is null or
        // empty.
        Map<String, Object> map = new HashMap<>();
        map.put("start", start);
        map.put("size", size);
        map.put("scene", scene);
        mCustomerListHttp.getCustomerListData(getView(), this, map, isRefresh);
    }

    @Override
    public void getCustomerScenesData(String status) {
        mCustomerListHttp.setOnCallbackListener(this);
        mCustomerListHttp.getCustomerScenesData(getView(), this, status);
    }

    @Override
    public void getCustomerScenesData() {
        mCustomerListHttp.setOnCallbackListener(this);
        mCustomerListHttp.getCustomerScenesData(getView(), this, "");
    }

    @Override
    public void getCustomerPhone(int shop_customer_id) {
        mCustomerListHttp.setOnCallbackListener(this);
        mCustomerListHttp.getCustomerPhone(getView(), this, shop_customer_id);
    }

    @Override
    public void getCustomerAdd(Map<String, Object> hashMap) {
        mCustomerListHttp.setOnCallbackListener(this);
        mCustomerListHttp.getCustomerAdd(getView(), this, hashMap);
    }

    @Override
    public void setCustomerListData(CustomerListBean bean) {
        getView().finishRefresh();
        if (bean.getMore() == 0) {
            getView().finishLoadMore();
        }
        // The view gets the offset this page was requested at; start then takes the response's
        // value for the next load-more.
        getView().setCustomerListData(bean.getListBeans(), start);
        start = bean.getStart();
    }

    @Override
    public void setFailure() {
        // Leaves start as it was, so retrying asks for the same page.
        getView().finishRefresh();
    }

    @Override
    public void setCustomerScenesData(CustomerSencesBean bean) {
        List<ChooseBean> scenesBeans = bean.getScenes();
        // With at least one scene, the first is marked selected and its type passed as the current
        // filter; an empty list gets "" as the type.
        if (scenesBeans.size() > 0) {
            scenesBeans.get(0).setSelect(true);
            getView().setCustomerScenesData(scenesBeans, scenesBeans.get(0).getType());
        } else {
            getView().setCustomerScenesData(scenesBeans, "");
        }
    }

    @Override
    public void setCustomerPhone(CustomerPhoneBean bean) {
        getView().setCustomerPhone(bean.getPhone());
    }

    @Override
    public void setCustomerAdd(CommonBean bean) {
        // The response content is not read; the view is only told the add finished.
        getView().setCustomerAdd();
    }
}
