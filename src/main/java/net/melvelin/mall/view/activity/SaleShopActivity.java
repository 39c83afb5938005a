/*
 * Shows the sales-team list in a pull-to-refresh RecyclerView and fills it with data that the
 * presenter fetches. initView attaches an adapter over the beans list, turns load-more off and
 * registers this class for pull-down. Both initData and each pull-down call getSaleShopData(true),
 * so the first load and later refreshes take the same path. Results come back through
 * setSaleShopData, which replaces or appends rows, and then through finishRefresh/finishLoadMore.
 * A tap on a row reaches onIntent, which opens SaleManageActivity for that shop.
 */
package net.melvelin.mall.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.SaleShopAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.ISaleShopContract;
import net.melvelin.mall.model.bean.ShopManageBean;
import net.melvelin.mall.presenter.SaleShopPresenter;

@CreatePresenterAnnotation(SaleShopPresenter.class)
public class SaleShopActivity extends CommonMvpActivity<ISaleShopContract.View, ISaleShopContract.Presenter> implements ISaleShopContract.View, OnRefreshListener, SaleShopAdapter.OnHandleListener {
    @BindView(R.id.txt_title)
    TextView mTxtTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    SaleShopAdapter mAdapter;
    /**
     * This list starts as the adapter's data; after that, rows change only through the adapter's
     * setNewData and addData in setSaleShopData.
     */
    List<ShopManageBean.ListBean> beans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTxtTitle.setText("销售团队");
        initRecycleView();
        // Load-more starts off. onRefresh turns it on, and finishLoadMore turns it off again.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // This is the same request that onRefresh sends, so the list loads for the first time
        // without a pull gesture.
        getMvpPresenter().getSaleShopData(true);
    }


    private void initRecycleView() {
        // A footer is set even though load-more starts off, so it is ready once onRefresh turns
        // load-more on.
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        mAdapter = new SaleShopAdapter(R.layout.item_list_sale_shop, beans);
        mAdapter.setOnHandleListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Load-more is turned back on at each pull-down, because finishLoadMore may have turned it
        // off after an earlier load.
        mRefreshLayout.setEnableLoadMore(true);
        getMvpPresenter().getSaleShopData(true);
    }

    @Override
    public void finishRefresh() {
        // 刷新数据完成后要调用finishXXX方法
        mRefreshLayout.finishRefresh();
        // Both animations are stopped, so this call ends whichever one, refresh or load-more, is
        // running.
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMore() {
        // Here finishLoadMore does not stop an animation; it turns load-more off.
        mRefreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void setSaleShopData(List<ShopManageBean.ListBean> newData, int currentPage) {
        // Page 0 replaces the list and later pages append. For example, 10 rows on page 0 and 10
        // on page 1 show 20 rows, and a later page 0 resets the list to its own rows.
        if (currentPage == 0) {
            mAdapter.setNewData(newData);
        } else {
            mAdapter.addData(newData);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_sale_shop;
    }

    @OnClick(R.id.img_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onIntent(int shopId, String shopName, boolean isMore) {
        // The extras are keyed shopId, shopName and isMore; renaming a key changes what
        // SaleManageActivity receives.
        startActivity(new Intent(this, SaleManageActivity.class)
                .putExtra("shopId", shopId)
                .putExtra("shopName",shopName)
                .putExtra("isMore",isMore)
        );
    }
}
