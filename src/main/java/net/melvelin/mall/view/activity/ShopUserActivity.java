/*
 * Shows a paged list of shop users with pull-to-refresh and load-more. The first load and each
 * pull ask the presenter for data with true, and load-more asks with false. Results come back
 * through setShopUserData, which replaces the list when the page index is 0 and appends otherwise.
 * finishRefresh ends both animations, and finishLoadMore turns load-more off until the next pull
 * turns it back on.
 */
package net.melvelin.mall.view.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ShopUserAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopUserContract;
import net.melvelin.mall.model.bean.ShopUserBean;
import net.melvelin.mall.presenter.ShopUserPresenter;

@CreatePresenterAnnotation(ShopUserPresenter.class)
public class ShopUserActivity extends CommonMvpActivity<IShopUserContract.View, IShopUserContract.Presenter>
    implements IShopUserContract.View, OnRefreshLoadMoreListener {

  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  ShopUserAdapter mAdapter;
  List<ShopUserBean.ListBean> beans = new ArrayList<>();

  @Override
  public int setLayoutId() {
    return R.layout.activity_shop_user;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    initRecycleView();
    mRefreshLayout.setOnRefreshLoadMoreListener(this);
  }

  @Override protected void initData() {
    getMvpPresenter().getShopUserData(true);
  }

  private void initRecycleView() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
    // A footer is set because load-more stays enabled on this screen, unlike the coupon lists.
    mRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
    mAdapter = new ShopUserAdapter(R.layout.item_list_shopuser, beans);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The adapter shows layout_no_data itself when its data is empty, so this screen manages no
    // separate empty view.
    mAdapter.setEmptyView(R.layout.layout_no_data, mRecyclerView);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Turns load-more back on in case finishLoadMore turned it off after the last page.
    mRefreshLayout.setEnableLoadMore(true);
    getMvpPresenter().getShopUserData(true);
  }

  @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    // Passing false asks for the next page rather than a reload from the start.
    getMvpPresenter().getShopUserData(false);
  }

  @Override public void finishRefresh() {
    mRefreshLayout.finishRefresh();
    // Both animations are stopped because the same callback serves a refresh and a load-more.
    mRefreshLayout.finishLoadMore();
  }

  @Override public void finishLoadMore() {
    mRefreshLayout.setEnableLoadMore(false);
  }

  @Override public void setShopUserData(List<ShopUserBean.ListBean> beans, int pageIndex) {
    // Page index 0 replaces the shown data, as after a pull; any other index, such as 1 or 2,
    // appends to it.
    if (pageIndex == 0) {
      mAdapter.setNewData(beans);
    } else {
      mAdapter.addData(beans);
    }
  }
}
