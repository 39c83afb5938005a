/*
 * Shows a shop's staff list with pull-to-refresh and routes to the add, detail and shop-binding
 * screens. The presenter is asked for the list on start, on every pull, and whenever a child
 * screen returns RESULT_OK, through autoRefresh. It answers through setShopStaffManageData,
 * finishRefresh and setShopAvailable. Paging is switched off, so each load hands the adapter a
 * whole new list through setNewData. A tapped row arrives through onIntent as JSON and is passed
 * on to the detail screen.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.base.BaseApplication;
import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.common.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopStaffManageAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopStaffManageContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.model.bean.ShopStaffManageBean;
import net.melvelin.mall.presenter.ShopStaffManagePresenter;
import net.melvelin.mall.utils.DialogUtils;
import net.melvelin.mall.view.dialog.ShopListDialog;

/**
 * 员工管理
 */
@CreatePresenterAnnotation(ShopStaffManagePresenter.class)
public class ShopStaffManageActivity extends CommonMvpActivity<IShopStaffManageContract.View, IShopStaffManageContract.Presenter>
        implements IShopStaffManageContract.View, OnRefreshListener, ShopStaffManageAdapter.OnHandlerListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    ShopStaffManageAdapter mAdapter;
    /**
     * Empty backing list given to the adapter before the first load arrives.
     */
    List<ShopStaffManageBean.ListBean> beans = new ArrayList<>();
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    /**
     * Never changed in this class, so every staff request passes role 0.
     */
    private int shop_role = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("员工管理");
        initRecycleView();
        // Load-more is disabled here and again in finishLoadMore, so the list only ever reloads as
        // a whole.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // Same request as a manual pull, so the first screen and a refresh show the same data.
        getMvpPresenter().getShopStaffManageData(true, shop_role);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ShopStaffManageAdapter(R.layout.item_list_shop_staff_manage, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getMvpPresenter().getShopStaffManageData(true, shop_role);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setShopStaffManageData(List<ShopStaffManageBean.ListBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void setShopAvailable(List<ShopManageBean.ListBean> data) {
        // Three cases by shop count. With none, a toast is shown; with one, the user screen opens
        // directly for that shop; with two or more, a dialog lets the user pick first. For
        // example, with 3 shops the dialog opens, and the chosen shop's id and name are sent with
        // isMore = 3.
        if (data.size() > 0) {
            if (data.size() > 1) {
                DialogUtils.showShopListDialog(this, data, new ShopListDialog.OnItemClickCallback() {
                    @Override
                    public void onClick(int shopId, String name, boolean isClick) {
                        // isMore carries the shop count as an int, not a boolean; in the
                        // single-shop branch below it is 1.
                        startActivity(new Intent(ShopStaffManageActivity.this, ShopUserManageActivity.class)
                                .putExtra("shopId", shopId)
                                .putExtra("isMore", data.size())
                                .putExtra("shopName", name));
                    }
                });
            } else {
                startActivity(new Intent(ShopStaffManageActivity.this, ShopUserManageActivity.class)
                        .putExtra("shopId", data.get(0).getShopId())
                        .putExtra("isMore", data.size())
                        .putExtra("shopName", data.get(0).getName()));
            }
        } else {
            ToastUtil.showShort(BaseApplication.getInstance(), "暂无可用店铺，请先添加");
        }
    }

    @OnClick({R.id.img_back, R.id.txt_staff_add, R.id.txt_staff_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.txt_staff_add://添加员工
                // Request code 1 is shared with the detail screen opened in onIntent, and
                // onActivityResult treats both alike.
                startActivityForResult(new Intent(this, ShopStaffAddActivity.class), 1);
                break;
            case R.id.txt_staff_bind://员工绑定店铺
                // Only asks for the shops here; navigation happens later, when the presenter calls
                // setShopAvailable.
                getMvpPresenter().getShopAvailable();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // autoRefresh animates the header and fires onRefresh, which reloads the list
                    // from the presenter.
                    mRefreshLayout.autoRefresh();
                    break;
            }
        }
    }

    @Override
    public void onIntent(String json) {
        // Opens the detail screen with the given json as the mStaffInfo extra. It uses request
        // code 1, so a successful return refreshes the list.
        startActivityForResult(new Intent(this, ShopStaffDetailActivity.class)
                .putExtra("mStaffInfo", json), 1);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_staff_manage;
    }
}
