/*
 * Lets the user pick coupon resources to attach to the event named by the event_id extra, then
 * reports success to the screen that started it. initData and each pull load the options from the
 * presenter, which returns them through setResourceOption. A pick in the adapter sends event_id
 * with the item's id and type to the presenter. The presenter's setResourceAppend callback then
 * sets RESULT_OK and closes the screen, and the caller uses that result to reload its own list.
 */
package net.melvelin.mall.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.mvp_senior.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import net.melvelin.mall.R;
import net.melvelin.mall.adapter.ResourceOptionAdapter;
import net.melvelin.mall.base.CommonMvpActivity;
import net.melvelin.mall.contract.IShopUnionResourceOptionContract;
import net.melvelin.mall.model.bean.ResourceOptionBean;
import net.melvelin.mall.presenter.ShopUnionResourceOptionPresenter;

/**
 * 卡券选择列表
 */
@CreatePresenterAnnotation(ShopUnionResourceOptionPresenter.class)
public class ShopUnionResourceOptionActivity
    extends CommonMvpActivity<IShopUnionResourceOptionContract.View, IShopUnionResourceOptionContract.Presenter>
    implements IShopUnionResourceOptionContract.View,
    OnRefreshListener,
    ResourceOptionAdapter.OnHandleListener {

  @BindView(R.id.txt_title) TextView mTxtTitle;
  @BindView(R.id.recyclerView) RecyclerView mRecyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout mRefreshLayout;
  @BindView(R.id.layout_empty) LinearLayout mLayoutEmpty;
  ResourceOptionAdapter mAdapter;
  List<ResourceOptionBean.ListBean> beans = new ArrayList<>();
  /**
   * Stays -1 if the extra is missing, and is still sent with every request.
   */
  private int event_id = -1;
  /**
   * Fixed at 1 for option requests; the type parameter of onHandle shadows it and is a separate
   * value.
   */
  private int type = 1;

  @Override
  public int setLayoutId() {
    return R.layout.activity_shop_union_resource_option;
  }

  @Override protected void initView(Bundle savedInstanceState) {
    event_id = getIntent().getIntExtra("event_id", -1);
    mTxtTitle.setText("选择");

    initRecycleView();
    mRefreshLayout.setOnRefreshListener(this);
  }

  private void initRecycleView() {
    mRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
    // Load-more is disabled, so only a pull refreshes the list.
    mRefreshLayout.setEnableLoadMore(false);
    mAdapter = new ResourceOptionAdapter(R.layout.item_list_resource_coupon_option, beans);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mAdapter.setOnHandleListener(this);
    mRecyclerView.setAdapter(mAdapter);
  }

  @Override protected void initData() {
    // The first load passes true while a pull passes false; the presenter decides what the flag
    // changes.
    getMvpPresenter().getResourceOption(event_id, type, true);
  }

  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    getMvpPresenter().getResourceOption(event_id, type, false);
  }

  @Override public void onHandle(int id, int type) {
    getMvpPresenter().getResourceAppend(event_id, id, type);
  }

  @Override
  public void setResourceOption(List<ResourceOptionBean.ListBean> beans) {
    // The pull animation is ended whenever options arrive, whether from the first load or from a
    // pull.
    mRefreshLayout.finishRefresh();
    mAdapter.setNewData(beans);
    // Follows the adapter's own data, so an empty result shows layout_empty and a non-empty one
    // hides it.
    mLayoutEmpty.setVisibility(mAdapter.getData().size() > 0 ? View.GONE
        : View.VISIBLE);
  }

  @Override public void setResourceAppend() {
    // RESULT_OK is what makes the list screen refresh for its request code 1.
    setResult(Activity.RESULT_OK);
    finish();
  }

  @OnClick(R.id.img_back)
  public void onViewClicked() {
    // Back closes without setting a result, so the list screen does not reload.
    finish();
  }
}
