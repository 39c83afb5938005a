/*
 * Shows a paged, pull-to-refresh list for one shop, whose id comes from the launching intent, with
 * a share action on entries. Every presenter request passes shopId, with true on first load and
 * refresh and false on load-more. setShopProductOneManageData replaces or appends rows,
 * finishRefresh ends both indicators, and finishLoadMore turns paging off. setProLineData and a
 * RESULT_OK return with request code 1 both reload the list through autoRefresh. An empty list is
 * shown by the adapter's own empty view rather than a separate layout.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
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

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopProductOneManageAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopProductOneManageContract;
import net.melvelin.mall.model.bean.CommonBean;
import net.melvelin.mall.model.bean.ShopProductOneManageBean;
import net.melvelin.mall.presenter.ShopProductOneManagePresenter;
import net.melvelin.mall.utils.DialogUtils;

@CreatePresenterAnnotation(ShopProductOneManagePresenter.class)
public class ShopProductOneManageActivity extends CommonMvpActivity<IShopProductOneManageContract.View, IShopProductOneManageContract.Presenter> implements IShopProductOneManageContract.View, OnRefreshLoadMoreListener, ShopProductOneManageAdapter.OnHandlerListener {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    ShopProductOneManageAdapter mAdapter;
    List<ShopProductOneManageBean.ListBean> beans = new ArrayList<>();
    /**
     * Stays -1 when the intent carries no shopId, and that -1 is then passed unchanged to every
     * presenter request.
     */
    private int shopId = -1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_product_one_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read once here; initData, onRefresh and onLoadMore all reuse this stored value.
        shopId = getIntent().getIntExtra("shopId", -1);
        mTxtTitle.setText("一元购");
        initRecycleView();
        mRefreshLayout.setOnRefreshLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getShopProductOneManageData(true, shopId);
    }

    private void initRecycleView() {
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new ShopProductOneManageAdapter(R.layout.item_list_shop_product_one_manage, beans);
        mAdapter.setOnHandlerListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter shows this layout itself when it has no rows, so setShopProductOneManageData
        // needs no visibility toggle.
        mAdapter.setEmptyView(R.layout.layout_no_data, mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Re-enables paging that finishLoadMore may have switched off, since a refresh starts the
        // list over.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getShopProductOneManageData(true, shopId);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        getMvpPresenter().getShopProductOneManageData(false, shopId);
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
    public void setShopProductOneManageData(List<ShopProductOneManageBean.ListBean> lists, int isRefresh) {
        // 0 replaces the rows and any other value appends them, as in the shop list screen.
        if (isRefresh == 0) {
            mAdapter.setNewData(lists);
        } else {
            mAdapter.addData(lists);
        }
    }

    @Override
    public void setProLineData(CommonBean commonBean) {
        // The commonBean content is not read; any result of this presenter call reloads the whole
        // list from the header.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 1 with RESULT_OK; every other result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            mRefreshLayout.autoRefresh();
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;

        }
    }

    @Override
    public void proShare(int proId) {
        // The id is passed as its decimal string, so 42 becomes "42"; the 0, 3 and true arguments
        // are the same for every share.
        DialogUtils.showShareDialog(this, 0, 3, proId + "", true);
    }
}
