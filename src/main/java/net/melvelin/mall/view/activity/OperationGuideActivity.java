/*
 * Lists the operation-guide steps fetched through the presenter and opens the screen for the step
 * the user acts on. initView builds the list around the beans list, and initData and onResume both
 * request the guide, which setOperationGuide puts into the adapter. Three step keys open a screen
 * directly. The other two first ask the presenter for a shop list; setShopManage and
 * setShopAvailable then receive that list, pick a shop id, and start the matching screen.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.OperationGuideAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IOperationGuideContract;
import net.melvelin.mall.model.bean.OperationGuideBean;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.OperationGuidePresenter;
import net.melvelin.mall.utils.CommonUtils;

@CreatePresenterAnnotation(OperationGuidePresenter.class)
public class OperationGuideActivity extends CommonMvpActivity<IOperationGuideContract.View, IOperationGuideContract.Presenter> implements IOperationGuideContract.View, OperationGuideAdapter.OnHandleListener {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.txt_desc)
    TextView mTxtDesc;
    @BindView(R.id.recycleView)
    RecyclerView mRecycleView;
    OperationGuideAdapter adapter;
    /**
     * Handed to the adapter at construction; later data goes in through setNewData instead.
     */
    List<OperationGuideBean.ItemsBean> beans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("操作指引");
        initRecycleView();
    }

    private void initRecycleView() {
        adapter = new OperationGuideAdapter(R.layout.item_list_operation_guide, beans);
        adapter.setOnHandleListener(this);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getOperationGuide();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_operation_guide;
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void setOperationGuide(List<OperationGuideBean.ItemsBean> data) {
        // The step count is put in front of a fixed label, so four items show 4 followed by the
        // label.
        mTxtDesc.setText(data.size() + "步玩转");
        // The whole adapter list is replaced by the received steps.
        adapter.setNewData(data);
    }

    @Override
    public void setShopManage(List<ShopManageBean.ListBean> data) {
        // A shop id saved under shopHandleId is reused only while it is still in the received
        // list; -1 means none was saved.
        int shopId = PreferencesUtils.getInt(BaseApplication.getInstance(), "shopHandleId", -1);
        if (shopId != -1 && CommonUtils.includeShop(shopId, data)) {
            startActivity(new Intent(this, ShopDetailActivity.class).putExtra("shopId", shopId).putExtra("isMore", data.size()).putExtra("currentItem", 1));
        } else {
            // Otherwise the first shop in the list is used, or -1 when the list is empty. isMore
            // carries the list size, not a flag, and currentItem is 1 in both branches.
            startActivity(new Intent(this, ShopDetailActivity.class).putExtra("shopId", data.size() > 0 ? data.get(0).getShopId() : -1).putExtra("isMore", data.size()).putExtra("currentItem", 1));
        }
    }

    @Override
    public void setShopAvailable(List<ShopManageBean.ListBean> data) {
        // Works like setShopManage but reads the shopSaleId key and opens SaleManageActivity.
        int shopId = PreferencesUtils.getInt(BaseApplication.getInstance(), "shopSaleId", -1);
        // The saved name goes out only together with the saved id, in the first branch.
        String shopName = PreferencesUtils.getString(BaseApplication.getInstance(), "shopSaleName");
        if (shopId != -1 && CommonUtils.includeShop(shopId, data)) {
            startActivity(new Intent(this, SaleManageActivity.class).putExtra("shopId", shopId).putExtra("isMore", data.size()).putExtra("shopName", shopName));
        } else {
            // The fallback takes the first shop's id and name, or -1 and a fixed default name when
            // the list is empty.
            startActivity(new Intent(this, SaleManageActivity.class).putExtra("shopId", data.size() > 0 ? data.get(0).getShopId() : -1).putExtra("isMore", data.size()).putExtra("shopName", data.size() > 0 ? data.get(0).getName() : "销售团队"));
        }
    }

    @Override
    public void onHandle(String str) {
        // Keys matching no case are ignored. PRODUCT_BIND and SALE_INVITE start a presenter
        // request instead of navigating.
        switch (str) {
            case "UNION_JOIN":
                startActivity(new Intent(this, UnionSearchActivity.class));
                break;
            case "SHOP_CREATE":
                startActivity(new Intent(this, ShopAddActivity.class));
                break;
            case "PRODUCT_BIND":
                getMvpPresenter().getShopManage();
                break;
            case "SALE_INVITE":
                getMvpPresenter().getShopAvailable();
                break;
            case "ACCOUNT_UPDATE":
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the guide again each time the screen returns to the foreground, so steps
        // changed on other screens show up on return.
        getMvpPresenter().getOperationGuide();
    }
}
